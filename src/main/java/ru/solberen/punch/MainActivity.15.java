package ru.solberen.punch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	/**
	 * Language index passed to GetStr and used to index L_Game, so it must stay within 0..2.
	 */
	byte W_L = 0;
	
	public class GraphicsView extends View {

		int Hi,Wi;
		String  []L_Game={"Punch","Пунш","Grog"};
		// Buttons
		int aBtnAc,bBtnAc,cBtnAc,dBtnAc,
		    aBtnPr,bBtnPr,cBtnPr,dBtnPr,
		    aBtnNe,bBtnNe,cBtnNe,dBtnNe;
		// DiDs-s
		int   aAcDiDs1,bAcDiDs1,cAcDiDs1,dAcDiDs1,
			  aAcDiDs2,bAcDiDs2,cAcDiDs2,dAcDiDs2;
		int []Kon;
		
		/**
		 * Paints one account screen over the given bitmap and returns it. screenACAC selects the
		 * page: 22 is game info, 23 is the top-10 table, 24 is the DiDs balance. The Ok button is
		 * drawn on every page.
		 */
		public Bitmap DrawAccount(Bitmap bitmap,int screenACAC) { // DrawAccount
			Canvas	canvas = new Canvas(bitmap); 

			Paint mPaint = new Paint();
			mPaint.setAntiAlias(true);  
			mPaint.setDither(true);  
			mPaint.setFilterBitmap(true);    
			int []aBtnMen=new int[10];
			
			int hBm1=P(90),
			    wBm1=P(55),
			    hBm2=P(38),
			    wBm2=P(55);
			Bitmap	bitmap3=Bitmap.createBitmap(Wi, Hi,Bitmap.Config.ARGB_8888);
			Bitmap	bitmap2=BitmapFactory.decodeResource(getResources(),R.drawable.bg);
			
			// The background goes first so every later shape and label is drawn over it.
			canvas.drawBitmap(bitmap2, null, new Rect(0,0,Wi,Hi), mPaint);
			bitmap=GAMES.MyWrite3D(bitmap, GetStr("L_AcClub1_",W_L),P(30), Color.YELLOW, 0, Wi, P(30), (byte) 4);
			// Стрелка назад
			if(screenACAC>=22){
				bitmap3=Bitmap.createBitmap(cBtnPr-aBtnPr, dBtnPr-bBtnPr,Bitmap.Config.ARGB_8888);
				bitmap2=BitmapFactory.decodeResource(getResources(),R.drawable.accl);
				canvas.drawBitmap(bitmap2, null, new Rect(aBtnPr,bBtnPr,cBtnPr,dBtnPr), mPaint);

			} 
			if(screenACAC<=23){
			// Стрелка вперёд
				bitmap3=Bitmap.createBitmap(cBtnNe-aBtnNe, dBtnNe-bBtnNe,Bitmap.Config.ARGB_8888);
				bitmap2=BitmapFactory.decodeResource(getResources(),R.drawable.accr);
				canvas.drawBitmap(bitmap2, null, new Rect(aBtnNe,bBtnNe,cBtnNe,dBtnNe), mPaint);
			}      	
			// First
			if(screenACAC==22) {
				aBtnMen[0]=P(10);
				aBtnMen[1]=Wi/2;
				aBtnMen[2]=Wi-P(10);
				int aP=P(70),hP=P(33),hT=P(23),xoffset=P(30);
				Boolean PlaceGood=false;
				Boolean PlaceRead=false;
				// Read from Api
				// Service&API functions
				String sPlace="-";
				// This network read runs on every redraw of page 22. PlaceGood only becomes true
				// when it reports success.
				CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
				if(CARDS0.WTGood)PlaceGood=true;
				
				if(PlaceGood){
					// sPlace stays "-" unless the card read succeeded. It is parsed into Place
					// only after the place read also reports success.
					sPlace=GAMES.UsersReadPlace(CARDS0.AcGame.Rating,GAMES.AcGameID);
					if(GAMES.WTGood){ CARDS0.AcGame.Place=Integer.parseInt(sPlace); PlaceRead=true;}
				}	
				bitmap=GAMES.MyWrite3D(bitmap,GetStr("L_AcInfoG_",W_L), P(24), Color.YELLOW, 0, Wi, P(55), (byte) 4);
				
				// Nine rows, 0..8, each hP high. Row yyy spans aP+hP*yyy to aP+hP*(yyy+1), and the
				// row colour alternates by parity.
				for(int yyy=0;yyy<=8;yyy++){
					int nC=255;
					if(yyy%2==1) GAMES.Gradient(bitmap,255,100,100, nC,nC,nC,aBtnMen[0],aP+hP*yyy,aBtnMen[2],aP+hP*(yyy+1));
					if(yyy%2==0) GAMES.Gradient(bitmap,255,255,100, nC,nC,nC,aBtnMen[0],aP+hP*yyy,aBtnMen[2],aP+hP*(yyy+1));

				    mPaint.setColor(Color.argb(255,128,0,0));
					mPaint.setStyle(Paint.Style.STROKE);
					for(int xxx=0;xxx<=1;xxx++)
						canvas.drawRect(aBtnMen[xxx],    aP+hP*yyy, aBtnMen[xxx+1]+1, 1+aP+hP*(yyy+1),       mPaint);
					mPaint.setStyle(Paint.Style.FILL);    
					if(yyy==0) bitmap=GAMES.MyWrite3D(bitmap, GetStr("L_AcGame_",W_L)+":",P(24), Color.RED, aBtnMen[0]+xoffset,	   aBtnMen[1], aP+hP*yyy+hT, (byte) 5);
					if(yyy==0) bitmap=GAMES.MyWrite3D(bitmap, L_Game[W_L],P(24), Color.RED, aBtnMen[1], aBtnMen[2]-xoffset, aP+hP*yyy+hT, (byte) 6);
				    if(yyy==1) bitmap=GAMES.MyWrite3D(bitmap, GetStr("L_AcPlayer_",W_L)+":",P(24), Color.RED, aBtnMen[0]+xoffset, aBtnMen[1], aP+hP*yyy+hT, (byte) 5);
				    if(yyy==2) bitmap=GAMES.MyWrite3D(bitmap, GetStr("L_AcRating_",W_L)+":",P(24), Color.RED, aBtnMen[0]+xoffset ,aBtnMen[1], aP+hP*yyy+hT, (byte) 5);
				    if(yyy==3) bitmap=GAMES.MyWrite3D(bitmap, GetStr("L_AcPlace_",W_L)+":", P(24), Color.RED, aBtnMen[0]+xoffset, aBtnMen[1], aP+hP*yyy+hT, (byte) 5);
				    if(yyy==4) bitmap=GAMES.MyWrite3D(bitmap, GetStr("L_AcKons_",W_L)+":", P(24), Color.RED, aBtnMen[0]+xoffset, aBtnMen[1], aP+hP*yyy+hT, (byte) 5);
				    if(yyy==5) bitmap=GAMES.MyWrite3D(bitmap, GetStr("L_AcBest_",W_L)+":", P(24), Color.RED, aBtnMen[0]+xoffset, aBtnMen[1], aP+hP*yyy+hT, (byte) 5);
				    if(yyy==6) bitmap=GAMES.MyWrite3D(bitmap, GetStr("L_AcZikls_",W_L)+":", P(24), Color.RED, aBtnMen[0]+xoffset, aBtnMen[1], aP+hP*yyy+hT, (byte) 5);
				    if(yyy==7) bitmap=GAMES.MyWrite3D(bitmap, GetStr("L_AcCurrKon_",W_L)+":",P(24), Color.RED, aBtnMen[0]+xoffset, aBtnMen[1], aP+hP*yyy+hT, (byte) 5);
				    if(yyy==8) bitmap=GAMES.MyWrite3D(bitmap, GetStr("L_AcCurrSco_",W_L)+":",P(24), Color.RED, aBtnMen[0]+xoffset, aBtnMen[1], aP+hP*yyy+hT, (byte) 5);
				     
				    // Values are shown only when AcOpen is at least 2, the card read succeeded and
				    // the nick is non-empty. The non-short-circuit & still calls Nick.equals when
				    // the other tests fail, so Nick must not be null.
				    if((GAMES.AcOpen>=2)&(PlaceGood&(!GAMES.AcUser.Nick.equals("")))){
				    	if(yyy==1) bitmap=GAMES.MyWrite3D(bitmap, GAMES.AcUser.Nick,P(24), Color.RED, aBtnMen[1], aBtnMen[2]-xoffset, aP+hP*yyy+hT, (byte) 6);
				    	if(yyy==2) bitmap=GAMES.MyWrite3D(bitmap, GAMES.PlusZero2(CARDS0.AcGame.Rating),P(24), Color.RED, aBtnMen[1], aBtnMen[2]-xoffset, aP+hP*yyy+hT, (byte) 6);
					    if(yyy==3) bitmap=GAMES.MyWrite3D(bitmap, sPlace, P(24), Color.RED,  aBtnMen[1], aBtnMen[2]-xoffset, aP+hP*yyy+hT, (byte) 6);
					    if(yyy==4) bitmap=GAMES.MyWrite3D(bitmap,  ""+CARDS0.AcGame.Kon, P(24), Color.RED,  aBtnMen[1], aBtnMen[2]-xoffset, aP+hP*yyy+hT, (byte) 6);
					    if(yyy==5) bitmap=GAMES.MyWrite3D(bitmap,  ""+CARDS0.AcGame.Best,P(24), Color.RED,  aBtnMen[1], aBtnMen[2]-xoffset, aP+hP*yyy+hT, (byte) 6);
					    if(yyy==6) bitmap=GAMES.MyWrite3D(bitmap,  ""+CARDS0.AcGame.Sessions,P(24), Color.RED,  aBtnMen[1], aBtnMen[2]-xoffset, aP+hP*yyy+hT, (byte) 6);
					    if(yyy==7) bitmap=GAMES.MyWrite3D(bitmap,  ""+CARDS0.AcGame.KonL,P(24), Color.RED,  aBtnMen[1], aBtnMen[2]-xoffset, aP+hP*yyy+hT, (byte) 6);
					    if(yyy==8) bitmap=GAMES.MyWrite3D(bitmap,  ""+CARDS0.AcGame.Score,P(24), Color.RED,  aBtnMen[1], aBtnMen[2]-xoffset, aP+hP*yyy+hT, (byte) 6);
				    }
				    // "No Connect" is written in the value column of rows 1..8 whenever the place
				    // was not read, even if the card read itself succeeded.
				    if(((yyy>0)&(PlaceRead==false))) bitmap=GAMES.MyWrite3D(bitmap, "No Connect", P(24), Color.RED, aBtnMen[1], aBtnMen[2]-xoffset, aP+hP*yyy+hT, (byte) 6);
				}  		 
			} // End of First
			// Top-10
			if(screenACAC==23) {
				aBtnMen[0]=P(10);
				aBtnMen[1]=P(50);
				aBtnMen[2]=P(220);
				aBtnMen[3]=P(400);
				aBtnMen[4]=P(440);
				aBtnMen[5]=P(620);
				aBtnMen[6]=Wi-P(10);
				int aP=P(70),hP=P(28),hT=P(20),xoffs=P(8);

				// Service&API functions
				Boolean PlaceGood=false;
            	// Read from Api
           		GAMES.UsersReadTop10(GAMES.AcGameID);
           		if(GAMES.WTGood)PlaceGood=true; else PlaceGood=false;
				// End of Read from Api				
				bitmap=GAMES.MyWrite3D(bitmap,GetStr("L_AcTop10R_",W_L), P(24), Color.YELLOW, 0, Wi, P(55), (byte) 4);
				// Row 0 is the header and rows 1..10 are ranks, so AcTop10 needs at least 11
				// entries. Index 0 is never read here.
				for(int yyy=0;yyy<=10;yyy++){
					if(yyy==0) GAMES.Gradient(bitmap,255,100,100,255,255,255,aBtnMen[0],aP+hP*yyy,aBtnMen[6],aP+hP*(yyy+1));
					if((yyy>0)&(yyy%2==1)) GAMES.Gradient(bitmap,100,255,100,255,255,255,aBtnMen[0],aP+hP*yyy,aBtnMen[6],aP+hP*(yyy+1));
					if((yyy>0)&(yyy%2==0)) GAMES.Gradient(bitmap,255,255,100,255,255,255,aBtnMen[0],aP+hP*yyy,aBtnMen[6],aP+hP*(yyy+1));
				    mPaint.setColor(Color.argb(255,128,0,0));
					mPaint.setStyle(Paint.Style.STROKE);
					// Seven boundaries in aBtnMen[0..6] give six columns.
					for(int xxx=0;xxx<=5;xxx++) canvas.drawRect(aBtnMen[xxx], aP+hP*yyy, aBtnMen[xxx+1]+1, 1+aP+hP*(yyy+1), mPaint);
					mPaint.setStyle(Paint.Style.FILL);    
				    if(yyy==0) bitmap=GAMES.MyWrite(bitmap, "№",P(20), Color.rgb(128,0,0), aBtnMen[0], aBtnMen[1], aP+hP*yyy+hT, (byte) 4);
				    if(yyy==0) bitmap=GAMES.MyWrite(bitmap, GetStr("L_Ac1Nick_",W_L),P(20), Color.rgb(128,0,0), aBtnMen[1], aBtnMen[2], aP+hP*yyy+hT, (byte) 4);
				    if(yyy==0) bitmap=GAMES.MyWrite(bitmap, "C",P(20), Color.rgb(128,0,0), aBtnMen[2], aBtnMen[3], aP+hP*yyy+hT, (byte) 4);
				    if(yyy==0) bitmap=GAMES.MyWrite(bitmap, GetStr("L_Ac1Sex_",W_L),P(20), Color.rgb(128,0,0),aBtnMen[3], aBtnMen[4], aP+hP*yyy+hT, (byte) 4);
				    if(yyy==0) bitmap=GAMES.MyWrite(bitmap, GetStr("L_Ac1City_",W_L),P(20), Color.rgb(128,0,0), aBtnMen[4], aBtnMen[5], aP+hP*yyy+hT, (byte) 4);
				    if(yyy==0) bitmap=GAMES.MyWrite(bitmap, GetStr("L_AcRating_",W_L),P(20),Color.rgb(128,0,0),aBtnMen[5],aBtnMen[6], aP+hP*yyy+hT, (byte) 4);
				     
				    // & binds tighter than &&, so for every yyy of 1 or more, AcTop10[yyy].Nick is
				    // read even when the read failed. Entries must exist and have non-null nicks
				    // either way.
				    if(yyy>=1 && (!GAMES.AcTop10[yyy].Nick.equals(""))&PlaceGood) bitmap=GAMES.MyWrite(bitmap,yyy+".",P(20), Color.RED,    aBtnMen[0],      aBtnMen[1], aP+hP*yyy+hT, (byte) 4);
				    if(yyy>=1 && (!GAMES.AcTop10[yyy].Nick.equals(""))&PlaceGood) bitmap=GAMES.MyWrite(bitmap,GAMES.AcTop10[yyy].Nick,P(20), Color.RED,aBtnMen[1]+xoffs, aBtnMen[2], aP+hP*yyy+hT, (byte) 5);
				    if(yyy>=1 && (!GAMES.AcTop10[yyy].Nick.equals(""))&PlaceGood) bitmap=GAMES.MyWrite(bitmap,GAMES.AcTop10[yyy].Country,P(20), Color.RED, aBtnMen[2]+xoffs, aBtnMen[3], aP+hP*yyy+hT, (byte) 5);
				    if(yyy>=1 && (!GAMES.AcTop10[yyy].Nick.equals(""))&PlaceGood) bitmap=GAMES.MyWrite(bitmap,GAMES.AcTop10[yyy].Sex,P(20), Color.RED, aBtnMen[3], aBtnMen[4], aP+hP*yyy+hT, (byte) 4);
				    if(yyy>=1 && (!GAMES.AcTop10[yyy].Nick.equals(""))&PlaceGood) bitmap=GAMES.MyWrite(bitmap,GAMES.AcTop10[yyy].City,P(20), Color.RED,aBtnMen[4]+xoffs, aBtnMen[5], aP+hP*yyy+hT, (byte) 5);
				    // The rating ends P(10) before the right edge.
				    if(yyy>=1 && (!GAMES.AcTop10[yyy].Nick.equals(""))&PlaceGood) bitmap=GAMES.MyWrite(bitmap,GAMES.PlusZero2(GAMES.AcTop10[yyy].Rating),P(20), Color.RED, aBtnMen[5], aBtnMen[6]-P(10), aP+hP*yyy+hT, (byte) 6);
				    
				    if((yyy>=1)&(PlaceGood==false)) bitmap=GAMES.MyWrite(bitmap,"No Connect",P(20), Color.RED, aBtnMen[1], aBtnMen[2], aP+hP*yyy+hT, (byte) 6);
				} 
			}
	        // DiDs
	        if(screenACAC==24){
	        bitmap=GAMES.MyWrite3D(bitmap, "DiDs", P(24), Color.YELLOW, 0, Wi, P(55), (byte) 4);
	        // 1 картинка
	        bitmap3=Bitmap.createBitmap(P(64), P(64),Bitmap.Config.ARGB_8888);
			bitmap2=BitmapFactory.decodeResource(getResources(),R.drawable.dids1);
			canvas.drawBitmap(bitmap2, null, new Rect(P(30),P(85),P(30)+P(64),P(85)+P(64)), mPaint);
	        
			// 2 картинка
			bitmap3=Bitmap.createBitmap(P(160), P(160),Bitmap.Config.ARGB_8888);
			bitmap2=BitmapFactory.decodeResource(getResources(),R.drawable.dids2);
			canvas.drawBitmap(bitmap2, null, new Rect(Wi/2-P(80),P(85),Wi/2+P(80),P(85)+P(160)), mPaint);
	        
			// число DiDs
    		bitmap=GAMES.MyWrite3D(bitmap, ""+GAMES.AcUser.R04, P(44), Color.YELLOW, 0, Wi, P(170), (byte) 4);
    		
    		// Popolnenie


			Boolean PopolOK=true,LicenseOK=true,LicenseOn=false;

			// The license can be afforded when the balance is at least the price.
			if(GAMES.AcUser.R04>=GAMES.Price) LicenseOK=true;else LicenseOK=false;
			// A price of 0 keeps the buy button off. An online license turns it off in any case.
			if(((GAMES.Price!=0)&LicenseOK)&(GAMES.AcOpen>=2))LicenseOn=true;else LicenseOn=false;
			if(GAMES.LicOnLine) LicenseOn=false;
			// Top-up is enabled only when AcOpen is at least 2, the same threshold used for the
			// account values.
			if((GAMES.AcOpen<2)) PopolOK=false; else PopolOK=true;
			bitmap=DrawButton(bitmap, aAcDiDs1, bAcDiDs1, cAcDiDs1, dAcDiDs1, GetStr("L_AcPopol_",W_L),"","","red",0,PopolOK);
			
			bitmap=DrawButton(bitmap, aAcDiDs2, bAcDiDs2, cAcDiDs2, dAcDiDs2, GetStr("L_AcBuyLic_",W_L),"","","red",0,LicenseOn);
			// At most one of these three lines is written at P(370). With LicOnLine false and a
			// negative price, none is written.
			if(GAMES.LicOnLine) bitmap=GAMES.MyWrite(bitmap, GetStr("L_AcDiDsBuyLic2_",W_L),P(24), Color.YELLOW, 0, Wi, P(370), (byte) 4);
			if((GAMES.LicOnLine!=true)&&(GAMES.Price>0))  bitmap=GAMES.MyWrite(bitmap, GetStr("L_AcDiDsLicSt_",W_L)+" "+GAMES.Price+" DiDs", P(24), Color.YELLOW, 0, Wi, P(370), (byte) 4);
		    if((GAMES.LicOnLine!=true)&&(GAMES.Price==0))bitmap=GAMES.MyWrite(bitmap,GetStr("L_AcDiDsLicRd_",W_L), P(24), Color.YELLOW, 0, Wi, P(370), (byte) 4);

	        }

	        // Definition Buttons
			bitmap=DrawButton(bitmap,aBtnAc,bBtnAc,cBtnAc,dBtnAc,"Ok", "","","red",0,true);

			return bitmap;
		} // DrawAccount

		} // public class GraphicsView
	
}
