package ru.solberen.punch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import ru.solberen.units.CARDS;

public class MainActivity extends Activity {	
		  
    public class GraphicsView extends View {  
    private Paint paint; 
  byte  MaxDostE=9	;
	byte MaxCardsHand=10;
    int[] Ka;  int[] Kb;  int[] Kc; float KK; int WCard; 
    
    String[] d; byte[] e; byte[] q; 
	
      /**
       * Parallel 1-based arrays for the card, its e value and its points; KolC is the number of
       * filled slots.
       */
      class TCards1{
        public String[] CaI; public byte[] CaJ; public byte[] CaK; 
        public byte KolC;
        } 
    
     /**
      * Fills d, e and q at 1..36 with a shuffled 36-card deck.
      */
     void b1(){
    	 int SkolkoC=36; 
    	 int [] deck= new int[73]; 
    	 int [] def_hlp= new int[73]; 
    	 int i3=1;
    	 //введён массив def_hlp, потому как рандом может повторяться:
    	 //повтор не берём и выбираем число заново
    	 for(i3=1;i3<=SkolkoC;i3++){deck[i3]=0;}// обнуление случ чисел
     
		 // Slots 1..36 stay zero and draws are 1..36, so a zero never matches; each draw is
		 // checked against the 36 slots before it and redrawn on a repeat. Slots 37..72 therefore
		 // end up as a permutation of 1..36.
		 i3=SkolkoC+1;//заполнение колоды
		 do{
		 deck[i3]=(int)(Math.random()*SkolkoC+1);
		 if(!(	    deck[i3] ==deck[i3-1]  | deck[i3] ==deck[i3-2]  |deck[i3] ==deck[i3-3]  |deck[i3] ==deck[i3-4] 	    		
         |deck[i3] ==deck[i3-5]  |deck[i3] ==deck[i3-6]   |deck[i3] ==deck[i3-7]  |deck[i3] ==deck[i3-8] 	    		
		 |deck[i3] ==deck[i3-9]  |deck[i3] ==deck[i3-10]  |deck[i3] ==deck[i3-11] |deck[i3] ==deck[i3-12] 	    		
	     |deck[i3] ==deck[i3-13] |deck[i3] ==deck[i3-14]  |deck[i3] ==deck[i3-15] |deck[i3] ==deck[i3-16] 
		 |deck[i3] ==deck[i3-17] |deck[i3] ==deck[i3-18]  |deck[i3] ==deck[i3-19]   
		 |deck[i3] ==deck[i3-20] |deck[i3] ==deck[i3-21]  |deck[i3] ==deck[i3-22] |deck[i3] ==deck[i3-23] 	    		
		 |deck[i3] ==deck[i3-24] |deck[i3] ==deck[i3-25]  |deck[i3] ==deck[i3-26] |deck[i3] ==deck[i3-27] 	    		
	     |deck[i3] ==deck[i3-28] |deck[i3] ==deck[i3-29]  |deck[i3] ==deck[i3-30] |deck[i3] ==deck[i3-31] 
		 |deck[i3] ==deck[i3-32] |deck[i3] ==deck[i3-33]  |deck[i3] ==deck[i3-34]  
		 |deck[i3] ==deck[i3-35] |deck[i3] ==deck[i3-36] ))
		  {	 	 
		 def_hlp[i3]=deck[i3];  
		 i3++;
	      }	
		  }while(i3<=72);	
	     // Only accepted draws reach def_hlp, so slots 37..72 are copied down to make deck[1..36]
	     // the shuffled deck.
	     for(i3=1;i3<=SkolkoC;i3++){deck[i3]=def_hlp[i3+SkolkoC];}// заполнение колоды
	 
	     // Each group of four codes shares a rank: e = (code-1)/4+1, in suit order ч,б,к,п. For
	     // example, 21 gives "Вч", e=6, q=2. Index 0 of d, e and q is never written.
	     for (i3=1;i3<=SkolkoC;i3++)  {
	    	 if (deck[i3]==1)  {d[ i3] ="6ч"; e[ i3]=1; q[ i3]=6;};   	
	         if (deck[i3]==2)  {d[ i3]="6б"; e[ i3]=1; q[ i3]=6;};  	
			 if (deck[i3]==3)  {d[ i3]="6к"; e[ i3]=1; q[ i3]=6;};  	
	         if (deck[i3]==4)  {d[ i3]="6п"; e[ i3]=1; q[ i3]=6;};
		     if (deck[i3]==5)  {d[ i3]="7ч"; e[ i3]=2; q[ i3]=7;};   	
	         if (deck[i3]==6)  {d[ i3]="7б"; e[ i3]=2; q[ i3]=7;};  	
	         if (deck[i3]==7)  {d[ i3]="7к"; e[ i3]=2; q[ i3]=7;};  	
	         if (deck[i3]==8)  {d[ i3]="7п"; e[ i3]=2; q[ i3]=7;};  	
	         if (deck[i3]==9)  {d[ i3]="8ч"; e[ i3]=3; q[ i3]=8;};  	
	         if (deck[i3]==10) {d[ i3]="8б"; e[ i3]=3; q[ i3]=8;};  	
		     if (deck[i3]==11) {d[ i3]="8к"; e[ i3]=3; q[ i3]=8;};  	
		     if (deck[i3]==12) {d[ i3]="8п"; e[ i3]=3; q[ i3]=8;};  	
		     if (deck[i3]==13) {d[ i3]="9ч"; e[ i3]=4; q[ i3]=9;};  	
		     if (deck[i3]==14) {d[ i3]="9б"; e[ i3]=4; q[ i3]=9;};  	
		     if (deck[i3]==15) {d[ i3]="9к"; e[ i3]=4; q[ i3]=9;};  	
		     if (deck[i3]==16) {d[ i3]="9п"; e[ i3]=4; q[ i3]=9;};
		     if (deck[i3]==17) {d[ i3]="1ч"; e[ i3]=5; q[ i3]=10;};  	
		     if (deck[i3]==18) {d[ i3]="1б"; e[ i3]=5; q[ i3]=10;};  	
		     if (deck[i3]==19) {d[ i3]="1к"; e[ i3]=5; q[ i3]=10;};  	
		     if (deck[i3]==20) {d[ i3]="1п"; e[ i3]=5; q[ i3]=10;};  	   	
		     if (deck[i3]==21) {d[ i3]="Вч"; e[ i3]=6; q[ i3]=2;};  	
		     if (deck[i3]==22) {d[ i3]="Вб"; e[ i3]=6; q[ i3]=2;};  	
		     if (deck[i3]==23) {d[ i3]="Вк"; e[ i3]=6; q[ i3]=2;};  	
		     if (deck[i3]==24) {d[ i3]="Вп"; e[ i3]=6; q[ i3]=2;};  	
		     if (deck[i3]==25) {d[ i3]="Дч"; e[ i3]=7; q[ i3]=3;};  	
		     if (deck[i3]==26) {d[ i3]="Дб"; e[ i3]=7; q[ i3]=3;};  	
		     if (deck[i3]==27) {d[ i3]="Дк"; e[ i3]=7; q[ i3]=3;};  	
		     if (deck[i3]==28) {d[ i3]="Дп"; e[ i3]=7; q[ i3]=3;};     
		     if (deck[i3]==29) {d[ i3]="Кч"; e[ i3]=8; q[ i3]=4;};  	
		     if (deck[i3]==30) {d[ i3]="Кб"; e[ i3]=8; q[ i3]=4;};  	
		     if (deck[i3]==31) {d[ i3]="Кк"; e[ i3]=8; q[ i3]=4;};  	
		     if (deck[i3]==32) {d[ i3]="Кп"; e[ i3]=8; q[ i3]=4;};
		     if (deck[i3]==33) {d[ i3]="Тч"; e[ i3]=9; q[ i3]=11;};  	
		     if (deck[i3]==34) {d[ i3]="Тб"; e[ i3]=9; q[ i3]=11;};  	
		     if (deck[i3]==35) {d[ i3]="Тк"; e[ i3]=9; q[ i3]=11;};  		   		    	
		     if (deck[i3]==36) {d[ i3]="Тп"; e[ i3]=9; q[ i3]=11;};  		        	
	     }	
		 }
    
    /**
     * Sorts a 1-based hand into a new TCards1 by Kak (1..4); any other Kak returns empty arrays
     * with KolC=0.
     */
    public TCards1 Porydok(String[] CardsPl,byte[] DostPl,byte[] DostPlq, 
    		byte Chi, byte Kak, String  LKoz){
    	//CaI<=>d_hlp, CaJ <=>e_hlp, CaK <=>q_hlp
    	 TCards1 Cards1 = new TCards1(); //упорядоченные карты  
         Cards1.CaI=new String[37];Cards1.CaJ=new byte[37];
         Cards1.CaK=new byte[37]; Cards1.KolC=0;//карты, достоинства, очки
         // CaJ- достоинство, CaI- полная карта
         
         String[] d_hlp = new String[65]; //карты
     	 byte[] e_hlp = new byte[65]; //достоинство
     	 byte[] q_hlp = new byte[65]; //очки
     	 byte n_n=0;
     	 byte m_m=1;
     	 String m_a="";
     	 
     	 if (Kak==1)//сначала некозырные карты, потом козыри
       	 {m_m=1;
       	 for ( byte ii_=1; ii_<=MaxDostE; ii_++)
         	for (byte i_=1; i_<=MaxCardsHand;i_++)
         	if ((!(CardsPl[i_].substring(1, 2).equals(LKoz))&
         			(DostPl[i_]==ii_)))
         	{d_hlp[m_m]=CardsPl[i_];e_hlp[m_m]=DostPl[i_];q_hlp[m_m]=DostPlq[i_];
         	m_m++;} // отсортировали с достоинствами
         	// затем козыри по достоинствам заносим в конец
         	for ( byte ii_=1; ii_<=MaxDostE; ii_++)
            	for (byte i_=1; i_<=MaxCardsHand;i_++)
            	if  (((CardsPl[i_].substring(1, 2).equals(LKoz))&
                 			(DostPl[i_]==ii_)))
                 {d_hlp[m_m]=CardsPl[i_];e_hlp[m_m]=DostPl[i_];q_hlp[m_m]=DostPlq[i_];
                 m_m++;} // отсортировали с достоинствами
                 
           	// The unfilled tail gets "##" so that KolC can be found as the slot before the first
           	// "##".
           	for (byte i_=m_m;i_<=MaxCardsHand;i_++)
         		{d_hlp[i_]="##";e_hlp[i_]=99;q_hlp[i_]=0;} //надо заполнить дырку 
         		
       	 for (byte i_=1; i_<=MaxCardsHand;i_++)
         	 {Cards1.CaI[i_]=d_hlp[i_];Cards1.CaJ[i_]=e_hlp[i_];
       	 Cards1.CaK[i_]=q_hlp[i_];}
    	 
      	 boolean MFlag=false;
      	 for (byte i_=1; i_<=MaxCardsHand;i_++)if 
      			 (Cards1.CaI[i_].equals("##")&(!MFlag))
      		{Cards1.KolC=(byte) (i_-1);	 MFlag=true; } 
      	 // A full hand has no "##" slot, so the count falls back to MaxCardsHand.
      	 if (!MFlag){Cards1.KolC=MaxCardsHand;}
       	 }
    	 
    	 // The trump suit is placed last in m_a; "#" and "п" give the same order.
    	 if (Kak==2) //перестановка массива
 		{m_a="чкбп";
 		if (LKoz.equals("#"))   m_a="чкбп";
     	if (LKoz.equals("п"))   m_a="чкбп";
    	if (LKoz.equals("к"))   m_a="чпбк";
     	if (LKoz.equals("б"))   m_a="кчпб";
    	if (LKoz.equals("ч"))   m_a="кбпч";
    	n_n=1;
       for (byte i_o=1; i_o<=4;i_o++)//1-4 масть
       {	 		
       for ( byte ii_=1; ii_<=MaxDostE; ii_++)
       for (byte i_=1; i_<=MaxCardsHand;i_++)
     	  if ((CardsPl[i_].substring(1, 2).equals(m_a.substring(i_o-1, i_o))&
     		  (DostPl[i_]==ii_)))
    	  {
    		d_hlp[n_n]=CardsPl[i_];
    		e_hlp[n_n]=DostPl[i_];
    		q_hlp[n_n]=DostPlq[i_];
    		
    		// Taken cards are overwritten in the caller's arrays, so that no pass picks them
    		// twice; with Kak 2..4 the input hand is consumed.
    		CardsPl[i_]  ="##" ;
    		DostPl[i_]   =99 ;
    		DostPlq[i_]  =99 ;
    		
    		n_n++;
    	  } 
       }
         Cards1.KolC=(byte) (n_n-1); 
       	 for (byte i_=1; i_<=n_n-1;i_++)
     	 {Cards1.CaI[i_]=d_hlp[i_];Cards1.CaJ[i_]=e_hlp[i_];
       	 Cards1.CaK[i_]=q_hlp[i_];}
       	 // Here the padding gets 99 points, while Kak 1 pads with 0.
       	 for (byte i_=n_n;i_<=MaxCardsHand;i_++){Cards1.CaI[i_]="##";
       		Cards1.CaJ[i_]=99;Cards1.CaK[i_]=99;}
         }	
       
       if (Kak==3) //по мастям кчпб, внутри масти по достоинству
     	{  n_n=1;
       		 m_a="кчпб";
       		 for ( byte i_o=1; i_o<=4;i_o++)//1-4 масть
               {		
               for ( byte ii_=1; ii_<=MaxDostE; ii_++)
               for (byte i_=1; i_<=MaxCardsHand;i_++)
            	   if ((CardsPl[i_].substring(1, 2).equals(m_a.substring(i_o-1, i_o))&
             		  (DostPl[i_]==ii_)))
            	  {
            		d_hlp[n_n]=CardsPl[i_];e_hlp[n_n]=DostPl[i_];q_hlp[n_n]=DostPlq[i_];
            		CardsPl[i_]="##" ;
            		DostPl[i_]=99 ;
            		DostPlq[i_]=99 ;
            		n_n++;
            	  } 
               }  
               
               // Only a "6к" still left after the suit passes is appended here, at the end.
               for (byte i_=1; i_<=MaxCardsHand;i_++)
            	   if ((CardsPl[i_].equals("6к")))
            	  {
            		d_hlp[n_n]=CardsPl[i_];e_hlp[n_n]=DostPl[i_];q_hlp[n_n]=DostPlq[i_];
            		CardsPl[i_]="##" ;
            		DostPl[i_]=99 ;
            		DostPlq[i_]=99 ;
            		n_n++;
            	  }  	
                 
               Cards1.KolC=(byte) (n_n-1);
             	 for (byte i_=1; i_<=n_n-1;i_++)
             	 {Cards1.CaI[i_]=d_hlp[i_];Cards1.CaJ[i_]=e_hlp[i_];
               	 Cards1.CaK[i_]=q_hlp[i_];}
               	 for (byte i_=n_n;i_<=MaxCardsHand;i_++){Cards1.CaI[i_]="##";
               		Cards1.CaJ[i_]=99;Cards1.CaK[i_]=99;} 
     	 }
       
       if (Kak==4) //перестановка массива кбпч
    	{m_a="кбпч";
    	 n_n=1;
    		for (byte i_o=1; i_o<=4;i_o++)//1-4 масть
            {		
            for ( byte ii_=1; ii_<=MaxDostE; ii_++)
            for (byte i_=1; i_<=MaxCardsHand;i_++)
            if ((CardsPl[i_].substring(1, 2).equals(m_a.substring(i_o-1, i_o))&
          		  (DostPl[i_]==ii_)))
         	  {
         		d_hlp[n_n]=CardsPl[i_];e_hlp[n_n]=DostPl[i_];q_hlp[n_n]=DostPlq[i_];
         		CardsPl[i_]="##" ;
         		DostPl[i_]=99 ;
         		DostPlq[i_]=99 ;
         		n_n++;
         	  } 
            }  
            Cards1.KolC=(byte) (n_n-1);
          	 for (byte i_=1; i_<=n_n-1;i_++)
          	 {Cards1.CaI[i_]=d_hlp[i_];Cards1.CaJ[i_]=e_hlp[i_];
            	 Cards1.CaK[i_]=q_hlp[i_];}
            	 for (byte i_=n_n;i_<=MaxCardsHand;i_++){Cards1.CaI[i_]="##";
            		Cards1.CaJ[i_]=99;Cards1.CaK[i_]=99;} 
    	 }
       return Cards1; 
      }
  

     /**
      * Returns the left x of card i at index i; all entries are zero when Kolich is 0.
      */
     public int[] DrawCardsHelp(int Left1, int Left2, int Up1, byte Kolich){     
    	 int[] LKoIm= new int[37];//возвращаемый массив 
   			for (int i_=1;i_<=36 ;i_++){LKoIm[i_]=0;}
   	    
   	     int Cen= Left1+ (Left2-Left1)/2; //центр
 	     int Len= Left2-Left1; //длина под карты
 	     int X= WCard+3; //ширина карты с промежутком
    	
    	if (Kolich!=0){
   		 // If every card fits at full width X, the row is centred. X/2 is an integer, so with
   		 // Left1=0, Left2=400, WCard=50 and Kolich=4 the start is 200-26*4=96, giving
   		 // 96,149,202,255.
   		 if ((Left2-Left1)/Kolich>=X)
   		  {     
   		   for (int i_=1;i_<=Kolich ;i_++)
   	         	{LKoIm[i_]=Cen-X/2*Kolich+ (i_-1)*X; }
   	    }    	
   		 else 
   		 {
   	      // Otherwise cards overlap with integer arithmetic. With Len=200, X=53 and Kolich=10:
   	      // Len/Kolich=20, Khvost=33, Shag1=20-33/9=17, giving 0,17,...,153.
   	      int Khvost=X-(Len/Kolich); //  лишняя ширина d/x карты
   	      double Shag1= Len/Kolich-Khvost/(Kolich-1); 
   	  	  int Shag2=(int) Math.round(Shag1);
   	  
   	      for (int i_=1;i_<=Kolich ;i_++)
   	      {LKoIm[i_]= (int) ((i_-1)*Shag2+Left1 );}
   	      
   	      }
   	}
    	    	
    	 return LKoIm;
    	 
     }
  
     
     public Bitmap DrawCards(Bitmap BMIn, String[] CardsI,
    		 boolean Open, boolean Test, int Wh, byte KolC){
    			 // Wh selects a seat: Ka and Kc give the horizontal span and Kb the top.
    			 int[] LKoIm =	DrawCardsHelp(Ka[Wh],Kc[Wh], Kb[Wh],KolC);
    			 
    			 // Cards are drawn face up when either Test or Open is set, otherwise face down.
    			 if  (Test | Open)	
           	     for (int i_=1;i_<=KolC ;i_++)
           	     	{  BMIn=CARDS.Card_W(BMIn,CardsI[i_],LKoIm[i_],Kb[Wh]); }
    			 	else 
    			 	{		
    			 	for (int i_=1;i_<=KolC;i_++)
      		       	   {BMIn =CARDS.Card_B(BMIn, LKoIm[i_],Kb[Wh] ); }  	
    			 	}  			 
    		        	return  BMIn; 
    		        } 
     
     public Bitmap DrawCardsI(Bitmap BMIn, String[] CardsI,
    		 boolean Open, boolean Test, int Wh, byte KolC, byte[] Inv){
    			 int[] LKoIm =	DrawCardsHelp(Ka[Wh],Kc[Wh], Kb[Wh],KolC);
           	    	    
    			for (int i_=1;i_<=KolC ;i_++)		  { 
   	     			 int f=0;
    			 	 // Cards at positions Inv[1] and Inv[2] are raised by 20*KK pixels.
    			 	 if (((i_== Inv[1])|(i_== Inv[2])))// помеченные карты
    			 	 {f=(int) (-20*KK);}
    			 	 else f=0;
    	   	 		 // "##" slots are skipped, but they keep their place in the row.
    	   	 		 if  (!CardsI[i_].equals("##")){
    	   	 		 BMIn=CARDS.Card_W(BMIn,CardsI[i_],LKoIm[i_],Kb[Wh]+f); }
    			  }
    			
    		        	return  BMIn; 
    		        } 
    
     
     public Bitmap MyWrite(Bitmap BMIn, String S,  int Size, int MyColor,
			 int x1,   int x2, int y, byte Kak)
	   {	 	
  	    Canvas canvas = new Canvas(BMIn );

			// The shared paint field is replaced on every call.
			paint = new Paint();  
		    paint.setAntiAlias(true);
			paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  
			paint.setTextSize(Size);  
		    paint.setColor(MyColor); 
	
			Rect bounds = new Rect(0, 0, 0, 0); 
			paint.getTextBounds(S, 0, S.length(), bounds); 
		 	// For Kak 1..3, y is the top of the text: 1 is centred, 2 left-aligned and 3
		 	// right-aligned. For Kak 4..6, y is the baseline. Any other Kak draws nothing.
		 	if (Kak==1)	 	
			{canvas.drawText(S, (x2-x1-bounds.width())/2+x1, bounds.height()+y,  paint);}
			
		 	if (Kak==2)	
			{canvas.drawText(S, x1,bounds.height()+y, paint); }
			
		 	if  (Kak==3)	
			{canvas.drawText(S, x2-bounds.width(), bounds.height()+y,  paint);}

		 	if (Kak==4)	 	
			{canvas.drawText(S, (x2-x1-bounds.width())/2+x1, y,  paint);}
			
		 	if  (Kak==5)	
			{canvas.drawText(S, x1,y, paint); }
			
		 	if  (Kak==6)	
			{ canvas.drawText(S, x2-bounds.width(), y,  paint); }
		       				
		 	return BMIn;
	
	   }


     
     
     public Bitmap MyWrite3D(Bitmap BMIn, String S,  int Size, int MyColor,
			 int x1,   int x2, int y, byte Kak)
	   {	 	
	 int Col=Color.argb(255, 128, 0, 0);
			if (MyColor==Color.RED)  	Col=Color.argb(255, 128, 0, 0);
			if (MyColor==Color.GREEN)  	Col=Color.argb(255, 0, 128, 0);
	        if (MyColor==Color.YELLOW)  Col=Color.argb(255, 128, 128, 0);
	        if (MyColor==Color.CYAN)    Col=Color.argb(255, 0, 128, 128);
			if (MyColor==Color.BLUE)  	Col=Color.argb(255, 0, 64, 128);
			 
	
	   // The shadow is drawn first, 2 px down and right, so that the main text covers it; colours
	   // not listed get a dark red shadow.
	   BMIn=	MyWrite( BMIn, S,  Size, Col,	 x1+2,   x2+2,  y+2,  Kak);
		 
		 	BMIn=	MyWrite( BMIn, S,  Size, MyColor,	 x1,   x2,  y,  Kak);
		 		return BMIn;
	
	   }
     
      
    }// *****************CLASS GraphicsView***********END
}
