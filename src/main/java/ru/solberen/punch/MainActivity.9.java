package ru.solberen.punch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	String NOCONNECT0="No Connect";
    byte W_L=0;
	/**
	 * Draw View
	 */
	public class GraphicsView extends View {
		  private  Paint paint;	
          int Wi,Hi;
          float KK;
          Bitmap BMBG;
     	  Bitmap  BMSayPl_B ,BMSayPl_G ,BMSayPl_R,BMSayPl_Y,BMSayPl_V ;
          Bitmap  BMWTMan, BMWTWoman,BMWTEarth,BMClock;
     	  Bitmap  BMSvitok;
     	 
     	  Bitmap BMR29R,BMR29L,BMR29T,BMR00B;
     	  Bitmap BMN29R,BMN29L,BMN29T;
     	  Bitmap BMV29R,BMV29L,BMV29T;
     	  Bitmap BMO29R,BMO29L,BMO29T;
     	  Bitmap BMA29R,BMA29L,BMA29T;
     	  Bitmap BMG29R,BMG29L,BMG29T;
     	  Bitmap BMY29R,BMY29L,BMY29T;
     	  Bitmap BMPopupMenu,BMPopupClose;
     	  
     	  int   [] Sa;
     	  int   [] Sb;
     	  int   [] Sc;
     	  int   [] Sd;
     	  int   aPopupMenu1,bPopupMenu1,cPopupMenu1,dPopupMenu1;
     	  int   aPopupMenu2,bPopupMenu2,cPopupMenu2,dPopupMenu2;
     	  int   aPopupClose1,bPopupClose1,cPopupClose1,dPopupClose1;
     	  int   aPopupClose2,bPopupClose2,cPopupClose2,dPopupClose2;
     	  int   aWTSv,bWTSv,cWTSv,dWTSv;
     	 int   aReadWTAn,bReadWTAn,cReadWTAn,dReadWTAn;
     	 int   aReadWTAc,bReadWTAc,cReadWTAc,dReadWTAc;
     	 int   aReadWTLo,bReadWTLo,cReadWTLo,dReadWTLo;
     	  
	    String[][] Cham;
 	    
	    
           /**
            * Draws a three-piece button: left cap, right cap and a stretched middle. x and y are
            * the top-left corner, while W1 and H1 are the right and bottom edges, not sizes. Flag
            * 0 centres S1, flag 1 puts S1 left and S2 right, and flag 2 puts S1 left and S2 and S3
            * right. Any other Flag draws only the frame.
            */
           public Bitmap DrawButton(Bitmap BMIn,int x,int y,int W1,int H1,String S1,String S2,String S3,String Col,int Flag,boolean Enabled){
        	   //button
        	   //Flag= 0-oneName  1-Name-Name   2-Name-Hod-Score
        	   
                    int W=W1-x;
                    int H=H1-y;
                    Canvas c = new Canvas(BMIn);     
                    // Red is the default, so an unrecognised Col still draws a red button.
                    Bitmap BMLL=BMR29L;
                    Bitmap BMRR=BMR29R;
                    Bitmap BMTT=BMR29T;
                    if(Col.equals("red"  ) )        { BMLL=BMR29L; BMRR=BMR29R; BMTT=BMR29T;};
                    if(Col.equals("navy"  ) )       { BMLL=BMN29L; BMRR=BMN29R; BMTT=BMN29T;};
                    if(Col.equals("violet")  )      { BMLL=BMV29L; BMRR=BMV29R; BMTT=BMV29T;};
                    if(Col.equals("aqua" )  )       { BMLL=BMA29L; BMRR=BMA29R; BMTT=BMA29T;};
                    if(Col.equals("orang" )  )      { BMLL=BMO29L; BMRR=BMO29R; BMTT=BMO29T;};
                    if(Col.equals("green" )  )      { BMLL=BMG29L; BMRR=BMG29R; BMTT=BMG29T; };
                    if(Col.equals("yellow")  )      { BMLL=BMY29L; BMRR=BMY29R; BMTT=BMY29T;};
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                 	paint.setDither(true);
                 	paint.setFilterBitmap(true);
               
                 	// The cap width is a third of the height, rounded up to even. For H=45 it is
                 	// 15, so j becomes 16. For H=48 it stays 16.
                 	int j=(int)(H/3);
                 	if(j%2==1) j=j+1;
                 	    c.drawBitmap(BMLL, null, new Rect(x  , y, x+j, y+H), paint);
              	        c.drawBitmap(BMRR, null, new Rect( x+W-j * 1, y, x+W, y+H), paint);
             	        c.drawBitmap(BMTT, null, new Rect( x+j , y, x+W-j  , y+H), paint);                                  
                   
                      paint.setAntiAlias(true); 
                      paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD) );
                      float F=(15*KK);
                 	  paint.setTextSize(F);
                 	 // F becomes 60% of the text size and is used as the glyph height for vertical
                 	 // centring. With KK=1 the size is 15 and F is 9, so for H=45 the baseline is
                 	 // y+18+9=y+27.
                 	 F=(float) (6*F/10);
                 	if(Enabled)  paint.setColor(Color.YELLOW);
                 	else         paint.setColor(Color.LTGRAY);
                 	  Rect bounds = new Rect(0, 0, 0, 0);
                 	  if(Flag==0) {  paint.getTextBounds(S1, 0, S1.length(), bounds);       
                 	                 c.drawText(S1,x+(W-bounds.width())/2,   y+(H-F)/2+F , paint);}
                 	
                 	// Flag 1 always draws in white, which overrides the Enabled colour.
                 	if(Flag==1) {  paint.setColor(Color.WHITE);
                 	   paint.getTextBounds(S2, 0, S2.length(), bounds);       
                       c.drawText(S1, x+P(40),   y+ (H-F)/2+F, paint);
                       c.drawText(S2, x+W-P(40)-bounds.width(),   y+ (H-F)/2+F, paint);};
                 	   
                 	if(Flag==2) {   
                 		// For flag 2, only aqua and navy change the colour. Other colours keep the
                 		// Enabled or disabled colour.
                 		if(   Col.equals("aqua" )  )       { paint.setColor(Color.WHITE);};
                 		 if(   Col.equals("navy" )  )       paint.setColor(Color.CYAN);;
                 		paint.getTextBounds(S2, 0, S2.length(), bounds);       
                        c.drawText(S1,x+30*KK,    y+ (H-F)/2+F, paint);
                        c.drawText(S2,x+W-100*KK- bounds.width() ,   y+ (H-F)/2+F, paint);
                        paint.getTextBounds(S3, 0, S3.length(), bounds);   
                        c.drawText(S3,x+W-30*KK-bounds.width() ,    y+ (H-F)/2+F, paint);
                        
                 		};
                 	   
                   return   BMIn;
               }
           
           
           
           /**
            * An empty WSay draws nothing, not even the bubble. Wh must be a valid index into Sa,
            * Sb, Sc and Sd.
            */
           public Bitmap SayPlayers(Bitmap BMIn,String WSay,String WColor,int  Wh ){
        	  if (!WSay.equals(""))  {      
                   Canvas c = new Canvas(BMIn);     
                   Paint paint = new Paint();
                   paint.setAntiAlias(true);
                	         	paint.setDither(true);
                	        	paint.setFilterBitmap(true);
                 if (WColor.equals("b")) c.drawBitmap(BMSayPl_B, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint);
                 if (WColor.equals("g")) c.drawBitmap(BMSayPl_G, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint);
                 if (WColor.equals("r")) c.drawBitmap(BMSayPl_R, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint);
                 if (WColor.equals("y")) c.drawBitmap(BMSayPl_Y, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint);
                 // "o" selects BMSayPl_V. An unmatched WColor still draws the text, but without a
                 // bubble.
                 if (WColor.equals("o")) c.drawBitmap(BMSayPl_V, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint);
                 paint.setAntiAlias(true);
    	                paint.setTypeface(Typeface .defaultFromStyle(Typeface.BOLD));
    	          paint.setTextSize(12*KK);
    	           paint.setColor(Color.WHITE);
    	  	                Rect bounds = new Rect(0, 0, 0, 0);
    	  	                paint.getTextBounds(WSay, 0, WSay.length(), bounds);
    	  	                       
   	                       // The text size shrinks in two steps, 12, 10 and then 8 times KK, while
   	                       // the text is wider than 150*KK. At 8 it is drawn even if still too
   	                       // wide.
   	                       if(bounds .width()>150*KK)
    	                              {paint.setTextSize(10*KK);
    	    	                    	    paint.getTextBounds(WSay, 0, WSay.length(), bounds);
    	                              }
   	                       if(bounds .width()>150*KK)
    	                              {paint.setTextSize(8*KK);
    	    	                    	    paint.getTextBounds(WSay, 0, WSay.length(), bounds);
    	                              }
    	                              
    	                 		
    	              	   // The text is centred in the box. Adding bounds.height() turns the top
    	              	   // offset into a baseline.
    	              	   c.drawText(WSay,  Sa[Wh]+(Sc[Wh]-Sa[Wh]-bounds.width())/2 , 
    		                      Sb[Wh]+(Sd[Wh]-Sb[Wh]-bounds.height())/2+ bounds.height()-1, paint); 
                         }
                   return   BMIn;

              }
            
           
           public Bitmap Popup( Bitmap  BMIn){
                 Canvas c = new Canvas(BMIn);     
                 Paint paint = new Paint();
                 paint.setAntiAlias(true);
              	paint.setDither(true);
              	paint.setFilterBitmap(true);
            
               // The BMR00B backgrounds go first so the menu and close icons are painted over
               // them.
               c.drawBitmap(BMR00B, null, new Rect (aPopupMenu1,bPopupMenu1,cPopupMenu1,dPopupMenu1), paint);
               c.drawBitmap(BMR00B, null, new Rect (aPopupClose1,bPopupClose1,cPopupClose1,dPopupClose1), paint);
               c.drawBitmap(BMPopupMenu, null, new Rect (aPopupMenu2,bPopupMenu2,cPopupMenu2,dPopupMenu2), paint);
               c.drawBitmap(BMPopupClose, null, new Rect (aPopupClose2,bPopupClose2,cPopupClose2,dPopupClose2), paint);
               return   BMIn;
            }
        //end Popup

           public Bitmap DrawMW(Bitmap BMIn,String S,int x1,int y1,int x2,int y2){
	                 Canvas c = new Canvas(BMIn);     
	                 Paint paint = new Paint();
	                 paint.setAntiAlias(true);
	              	paint.setDither(true);
	              	paint.setFilterBitmap(true);
	            
	                   // Only "M" and "W" draw an icon. Any other value leaves the area untouched.
	                   if (S.equals("M")) 
	                   c.drawBitmap(BMWTMan, null, new Rect (x1,y1,x2,y2), paint);
	                   if (S.equals("W")) 
		               c.drawBitmap(BMWTWoman, null, new Rect (x1,y1,x2,y2), paint);
                   return   BMIn;
	            }
	            
	  
           /**
            * Redraws the whole top-list screen. It starts from the background, so nothing drawn
            * earlier on BMIn survives. State 1 draws the clock and headers only. State 2 reads the
            * server list for the selected tab. Tab 1 shows the local top three whatever State is.
            */
           public Bitmap DrawReadWT(Bitmap BMIn ,byte State){
                 Canvas c = new Canvas(BMIn);     
                 Paint paint = new Paint();
                 paint.setAntiAlias(true);
              	 paint.setDither(true);
              	 paint.setFilterBitmap(true);
              	 c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), paint);
              	
              	
            
               
               	Matrix mat = new Matrix();
               	mat.postRotate(90);
               	// The scroll image is drawn rotated by 90 degrees. The rotated copy is recycled
               	// right after drawing.
               	Bitmap Sv=Bitmap.createBitmap(BMSvitok,0,0,BMSvitok .getWidth(), BMSvitok.getHeight(),mat,true);
              	 c.drawBitmap(Sv, null, new Rect(aWTSv, bWTSv, cWTSv, dWTSv), paint);
              	 Sv.recycle();
              	 
              	 
              
              	 
           	// fall back to the world list when no valid tab is selected
           	int ShowBut=0;
           	if (GAMES.ShowWindows==1) ShowBut=1;
           	if (GAMES.ShowWindows==2) ShowBut=1;
           	if (GAMES.ShowWindows==3) ShowBut=1;
           	
           	if (ShowBut==0) {GAMES.ShowWindows=2;}
           

           	// The three tab icons are P(40) squares in one row at bWTSv+P(50). The Lo icon ends at
           	// aWTSv+P(175), An ends at cWTSv-P(175), and Ac ends at cWTSv-P(125).
           	aReadWTLo=aWTSv+P(175)-P(40);
           	bReadWTLo=bWTSv+P(50);
           	cReadWTLo=aWTSv+P(175);
           	dReadWTLo=bWTSv+P(50)+P(40);

           	aReadWTAn=cWTSv -P(175)-P(40);
           	bReadWTAn=bWTSv+P(50);
           	cReadWTAn=cWTSv -P(175);
           	dReadWTAn=bWTSv+P(50)+P(40);

           	aReadWTAc=cWTSv -P(125)-P(40);
           	bReadWTAc=bWTSv+P(50);
           	cReadWTAc=cWTSv -P(125);
           	dReadWTAc=bWTSv+P(50)+P(40);
           	
           	Bitmap BM;
           	
           // Each icon is decoded, drawn and recycled at once, so BM must not be used after its
           // recycle call.
           BM = BitmapFactory.decodeResource(getResources(),R.drawable.medal3);
           c.drawBitmap(BM, null, new Rect(aReadWTLo,bReadWTLo,cReadWTLo,dReadWTLo), paint);                			  
           BM.recycle();
           
          BM = BitmapFactory.decodeResource(getResources(),R.drawable.and128);
          c.drawBitmap(BM, null, new Rect(aReadWTAn,bReadWTAn,cReadWTAn,dReadWTAn), paint);                			  
          BM.recycle();

          BM = BitmapFactory.decodeResource(getResources(),R.drawable.starac128);
          c.drawBitmap(BM, null, new Rect(aReadWTAc,bReadWTAc,cReadWTAc,dReadWTAc), paint);                			  
          BM.recycle();

          paint.setStyle(Style.STROKE);
           paint.setColor(Color.RED);
           paint.setStrokeWidth(P(2));

    	   // The selected tab gets a red rounded outline, P(3) outside its icon box.
    	   if (GAMES.ShowWindows==1)
           c.drawRoundRect(new RectF(aReadWTLo-P(3),bReadWTLo-P(3),cReadWTLo+P(3),dReadWTLo+P(3))
           			, P(5), P(5), paint);
    	   if (GAMES.ShowWindows==2)
           c.drawRoundRect(new RectF(aReadWTAn-P(3),bReadWTAn-P(3),cReadWTAn+P(3),dReadWTAn+P(3))
           			, P(5), P(5), paint);	
    	   if (GAMES.ShowWindows==3)
           c.drawRoundRect(new RectF(aReadWTAc-P(3),bReadWTAc-P(3),cReadWTAc+P(3),dReadWTAc+P(3))
        			, P(5), P(5), paint);
    	   
           // The server list is only for tabs 2 and 3. Tab 1 is drawn further below from Cham.
           if (GAMES.ShowWindows!=1)
        	   {
               if (State==1) 
           			{
            	   c.drawBitmap(BMClock, null, new Rect(Wi/2-P(15),P(200),Wi/2+P(15),P(200)+P(30)), paint);
           	       c.drawBitmap(BMWTEarth, null, new Rect(aWTSv+P(20),bWTSv+P(20),
           	    		   aWTSv+P(20)+P(60),bWTSv+P(20)+P(60)), paint);
           	       BMIn =MyWrite3D(BMIn,"WORLD TOP TEN",P(30),Color.BLUE ,0,Wi,P(110), (byte)4);
           			                 	      
           			}
               if (State==2) 
    			{
            	   // K is read before WTGood is tested. It is shown only when WTGood is true.
            	   String K=GAMES.ServerReadKols(GAMES.ShowWindows);	            	  
            	   if ( GAMES.WTGood)
            		BMIn =MyWrite(BMIn,getString(getResources().getIdentifier("L_WTAll_"+(int)W_L, "string",  getPackageName()))
            				    +" "+K,P(20),Color.MAGENTA,0,Wi,bWTSv+P(320), (byte)1);
            	   if ( !GAMES.WTGood)
                  		BMIn =MyWrite(BMIn,NOCONNECT0,P(20),Color.MAGENTA,0,Wi,bWTSv+P(320), (byte)1);
           			  
           			  
           			  c.drawBitmap(BMWTEarth, null, new Rect(aWTSv+P(20),bWTSv+P(20),
           					                      aWTSv+P(20)+P(60),bWTSv+P(20)+P(60)), paint);
           			  BMIn =MyWrite3D(BMIn,"WORLD TOP TEN",P(30),Color.BLUE ,0,Wi,bWTSv+P(80), (byte)4);
           			  GAMES.ServerReadTop10(GAMES.ShowWindows);
           			if ( GAMES.WTGood){
						   // Rows use indexes 1 to 10, so every WT array needs at least 11
						   // entries. A nick of "#" leaves that row blank.
						   for(int i2=1;i2<=10;i2++)	
					   if (!GAMES.WTNick[i2].equals("#"))
			               {  
						   // The row baseline is bWTSv+P(i2*22+90), which is P(112) for row 1 and
						   // P(310) for row 10. The status line at P(320) sits just below the last
						   // row.
						   BMIn =MyWrite(BMIn,GAMES.WTPlace[i2]+".",P(16),Color.RED,aWTSv+P(90), Wi,bWTSv+P(i2*22+90), (byte)5);    
			               // The gender icon box starts 15 above the row baseline and is 18 tall.
			               BMIn =DrawMW(BMIn,GAMES.WTR07[i2],aWTSv+P(120),bWTSv+P(i2*22+90-15)
				                  ,aWTSv+P(138),bWTSv+P(i2*22+90-15+18));
						   BMIn =MyWrite(BMIn,GAMES.WTNick[i2]+" ",P(16),Color.RED,aWTSv+P(140), Wi,bWTSv+P(i2*22+90), (byte)5);
					       BMIn =MyWrite(BMIn,GAMES.WTCountry[i2]+" ",P(16),Color.RED,aWTSv+P(280), Wi,bWTSv+P(i2*22+90), (byte)5);
					       BMIn =MyWrite(BMIn,GAMES.WTCity[i2]+" ",P(16),Color.RED,aWTSv+P(440), Wi,bWTSv+P(i2*22+90), (byte)5);			               
						   BMIn =MyWrite(BMIn,GAMES.WTScore[i2]+" ",P(16),Color.RED,P(0), cWTSv-P(95),bWTSv+P(i2*22+90), (byte)6);
			                   
			               }					   
           			}
           			else {				   
  			                BMIn =MyWrite(BMIn,NOCONNECT0,P(20),Color.RED,0,Wi,bWTSv+P(170), (byte)1);	 
                           }
    			}               	   
        	   
        	   }	  
           	if (GAMES. ShowWindows==1)
           	{
           		
           		BMIn =MyWrite3D(BMIn,"LOCAL TOP 3",P(30),Color.BLUE ,0,Wi,P(110), (byte)4);

           		 // Cham is read at rows 1 to 3 and columns 1 and 2, so it needs at least 4 rows of
           		 // 3 entries. Rows are spaced P(70) apart.
           		 BMIn =MyWrite(BMIn,Cham[1][1],P(32),Color.RED,aWTSv+P(120), 0,bWTSv+P(160), (byte)5);    
                 BMIn =MyWrite(BMIn,Cham[2][1],P(32),Color.RED,aWTSv+P(120), 0,bWTSv+P(230), (byte)5);
                 BMIn =MyWrite(BMIn,Cham[3][1],P(32),Color.RED,aWTSv+P(120), 0,bWTSv+P(300), (byte)5);   
           		 BMIn =MyWrite(BMIn,Cham[1][2],P(32),Color.RED,0,cWTSv-P(120),bWTSv+P(160), (byte)6);    
               	 BMIn =MyWrite(BMIn,Cham[2][2],P(32),Color.RED,0,cWTSv-P(120),bWTSv+P(230), (byte)6);
               	 BMIn =MyWrite(BMIn,Cham[3][2],P(32),Color.RED,0,cWTSv-P(120),bWTSv+P(300), (byte)6);   
           	}
               return   BMIn;
                 
              }
		    
      	}
}
