package ru.solberen.punch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	
	byte W_L = 0;
	
	public class GraphicsView extends View  {
		
		Bitmap BMAdv1,BMAdv2,BMAdv3,BMAdv4;
		Bitmap BMBG;
		Bitmap BMHandR, BMHandU;
		Bitmap BMRamka;
		Bitmap BMTablo;
		byte Pula;
		boolean RedItog;
		int Wi;
		byte MaxKons=25;
		/**
		 * Sentinel for "nothing to show": TabPlayers skips any value equal to M1.
		 */
		int  M1=-1000000;
		
		int aBtnExit=325;
		int bBtnExit=400;
		int cBtnExit=475;
		int dBtnExit=429;
		int[] Ta;
		int[] Tb;
		int[] Tc;
		int Za;
		int Zb;
		int Zc;
		int Zd;
		int aAdv1Pic,bAdv1Pic,cAdv1Pic,dAdv1Pic;
		int aAdv2Pic,bAdv2Pic,cAdv2Pic,dAdv2Pic;
		int aAdv3Pic,bAdv3Pic,cAdv3Pic,dAdv3Pic;
		int aAdv4Pic,bAdv4Pic,cAdv4Pic,dAdv4Pic;
		int aAdv1But,bAdv1But,cAdv1But,dAdv1But;
		int aAdv2But,bAdv2But,cAdv2But,dAdv2But;
		int aAdv3But,bAdv3But,cAdv3But,dAdv3But;
		int aAdv4But,bAdv4But,cAdv4But,dAdv4But;
		
		float KK;
		
		int[] Kon;
		int NPlayer;
		byte[] SkFirst;
		int MaxDes;
		
		boolean O_Plus20;
		
		public Bitmap DrawAdvR(Bitmap BM1)
		{
			
			Canvas cc=new Canvas(BM1);
			Paint pp=new Paint();
			pp.setAntiAlias(true);
			pp.setDither(true);
			pp.setFilterBitmap(true);
			// The background is drawn first so the pictures and buttons end up on top of it.
			cc.drawBitmap(BMBG, 0, 0, null);
			// String names end with W_L, so each W_L value needs its own L_..._n resources.
			// getIdentifier returns 0 for a missing name, and getString then throws
			// Resources.NotFoundException.
			Bitmap BMCur=MyWrite3D(BM1,getString(getResources().getIdentifier("L_AdvR_"+W_L, "string", getPackageName())),(int)(30*KK),Color.YELLOW, 0, Wi, P(20),(byte)1);	
			
			cc.drawBitmap(BMAdv1, null, new Rect(aAdv1Pic,bAdv1Pic,cAdv1Pic,dAdv1Pic), pp);
			BMCur=DrawButton(BMCur, aAdv1But,bAdv1But, cAdv1But,dAdv1But,getString(getResources().getIdentifier("L_Adv1_"+W_L, "string", getPackageName())), "", "", "red",0,true);
			
			cc.drawBitmap(BMAdv2, null, new Rect(aAdv2Pic,bAdv2Pic,cAdv2Pic,dAdv2Pic), pp);
			BMCur=DrawButton(BMCur, aAdv2But,bAdv2But, cAdv2But,dAdv2But,getString(getResources().getIdentifier("L_Adv2_"+W_L, "string", getPackageName())), "", "", "red",0,true);
			
			cc.drawBitmap(BMAdv3, null,new Rect(aAdv3Pic,bAdv3Pic,cAdv3Pic,dAdv3Pic), pp);
			BMCur=DrawButton(BMCur, aAdv3But,bAdv3But, cAdv3But,dAdv3But,getString(getResources().getIdentifier("L_Adv3_"+W_L, "string", getPackageName())), "", "", "red",0,true);	
			
			cc.drawBitmap(BMAdv4, null, new Rect(aAdv4Pic,bAdv4Pic,cAdv4Pic,dAdv4Pic), pp);
			BMCur=DrawButton(BMCur, aAdv4But,bAdv4But, cAdv4But,dAdv4But,getString(getResources().getIdentifier("L_Adv4_"+W_L, "string", getPackageName())), "", "", "red",0,true);	
			
			BMCur=DrawButton(BMCur, aBtnExit,bBtnExit, cBtnExit,dBtnExit,"Ok", "", "", "red",0,true);			
			return BMCur;
		}
		
		
		public Bitmap TablizaN1(Bitmap BMCurrent1) {
			Canvas cc=new Canvas(BMCurrent1);
			Paint pp=new Paint();
			pp.setAntiAlias(true);
			pp.setDither(true);
			pp.setFilterBitmap(true);
			
			String MS;
			Bitmap BM2;
			cc.drawBitmap(BMRamka, null, new Rect(Za,Zb,Zc,Zd), pp);
			MS= getString(getResources().getIdentifier("L_KonM_"+W_L, "string", getPackageName()));
			BM2=MyWrite(BMCurrent1, MS, (int)(KK*16),Color.RED, Za, Zc, (int)(Zb+KK*30),(byte)1);
			
			MS=Integer.toString(Kon[NPlayer]);
			// KonL is shown plus one, so a KonL of 0 appears as 1.
			if (GAMES.AcGameOn) MS=Integer.toString(CARDS0.AcGame.KonL+1);	
			MS=MS+" / "+MaxKons;
			BM2=MyWrite(BM2, MS, (int)(KK*16),Color.RED, Za, Zc, (int)(Zb+KK*50),(byte)1);
			
			MS=getString(getResources().getIdentifier("L_Pula_"+W_L, "string", getPackageName()));
			BM2=MyWrite(BM2, MS, (int)(KK*16),Color.BLUE, Za, Zc, (int)(Zb+KK*90),(byte)1);
			MS=Pula+" / "+MaxDes;
			BM2=MyWrite(BM2, MS, (int)(KK*16),Color.BLUE, Za, Zc, (int)(Zb+KK*110),(byte)1);		
			
			
			return BM2;
		}	
		

		public Bitmap TabPlayers(Bitmap BMCurrent1,byte wh,boolean Ruka,int Verh1, int Niz1,int Niz21,int Niz22) {
			Canvas cc=new Canvas(BMCurrent1);
			Paint pp=new Paint();
			pp.setAntiAlias(true);
			pp.setDither(true);
			pp.setFilterBitmap(true);
			
			
			
			cc.drawBitmap(BMTablo, Ta[wh],Tb[wh],null);
			// Seats 1 and 3 get an upright 20x30 hand and seats 2 and 4 a sideways 30x20 one. All
			// sizes are scaled by KK.
			if (wh==1 & Ruka) cc.drawBitmap(BMHandU,null,new Rect(Ta[wh]+(int)(KK*22),Tb[wh]+(int)(KK*50),Ta[wh]+(int)(KK*22)+(int)(KK*20),Tb[wh]+(int)(KK*50)+(int)(KK*30)),pp);
			if (wh==2 & Ruka) cc.drawBitmap(BMHandR,null,new Rect(Ta[wh]+(int)(KK*17),Tb[wh]+(int)(KK*55),Ta[wh]+(int)(KK*17)+(int)(KK*30),Tb[wh]+(int)(KK*55)+(int)(KK*20)),pp);
			if (wh==3 & Ruka) cc.drawBitmap(BMHandU,null,new Rect(Ta[wh]+(int)(KK*22),Tb[wh]+(int)(KK*50),Ta[wh]+(int)(KK*22)+(int)(KK*20),Tb[wh]+(int)(KK*50)+(int)(KK*30)),pp);
			if (wh==4 & Ruka) cc.drawBitmap(BMHandR,null,new Rect(Ta[wh]+(int)(KK*17),Tb[wh]+(int)(KK*55),Ta[wh]+(int)(KK*17)+(int)(KK*30),Tb[wh]+(int)(KK*55)+(int)(KK*20)),pp);
			
			
			
			
			String T = "";
			
			// Positive totals get an explicit "+" only in red mode. The magenta branch prints the
			// raw number.
			if (Verh1 != M1 ) {	

				if (Verh1>0) T ="+"+Verh1; else T=Integer.toString(Verh1); 
				if (RedItog==true) BMCurrent1=MyWrite(BMCurrent1,  T, (int)(KK*20),Color.argb(255,255,0, 0),Ta[wh],Tc[wh],Tb[wh]+(int)(KK*22),(byte)1);
				if (RedItog==false) BMCurrent1=MyWrite(BMCurrent1,  Integer.toString(Verh1), (int)(KK*20),Color.argb(255,255,0, 255),Ta[wh],Tc[wh],Tb[wh]+(int)(KK*22),(byte)1);
			}
			
			
			if (Niz1!=M1) 
			{
				BMCurrent1=MyWrite(BMCurrent1, Integer.toString(Niz1), (int)(KK*18),Color.argb(255,0, 0, 255),Ta[wh],Tc[wh],Tb[wh]+(int)(KK*58),(byte)1);
			}
	
			T="";
			// Zero is hidden like M1. If only Niz22 is set, the text starts with ":".
			if ((Niz21!=0) & (Niz21!=M1)) 
				T=Integer.toString(Niz21);
			
			if ((Niz22!=0) & (Niz22!=M1)) 
				T=T+":"+Niz22;
		
			BMCurrent1=MyWrite(BMCurrent1, T, (int)(KK*18),Color.argb(255,0, 0, 128),Ta[wh]+(int)(KK*105),Ta[wh]+(int)(KK*140),Tb[wh]+(int)(KK*58),(byte)1);

			// This column is drawn only when O_Plus20 is on and the seat has a nonzero SkFirst
			// value.
			if (O_Plus20 &&  SkFirst[wh]!=0) BMCurrent1=MyWrite(BMCurrent1,   Integer.toString((int)SkFirst[wh]), (int)(KK*16),Color.argb(255,0, 0, 255),Ta[wh]+P(100),Tc[wh],Tb[wh]+P(20),(byte)1);
		
		
		return BMCurrent1;
				
		}

		
		
		// Returns the player who takes the trick: highest trump if any, else highest card of the lead suit
		public byte Who_Take(String[] LKarta_Hod,byte[] LDost_Hod,String LKoz, byte LHod,byte Sk) {
			byte bb,bm=0, vv, mm,rr=0;
			byte Res=0;
			String MyKost,MKost;
		
			MyKost=LKarta_Hod[1].substring(1,2);

			
			mm=0; vv=0;
			if (!LKoz.equals("#")) {
			for ( bb=1; bb<=Sk;bb++) {  
				MKost=(LKarta_Hod[bb]).substring(1,2); 
						if (LDost_Hod[bb]>mm & MKost.equals(LKoz)) {
							mm=LDost_Hod[bb];bm=bb;
						}  
						
					}
			for ( bb=1; bb<=Sk;bb++) {  
				MKost=(LKarta_Hod[bb]).substring(1,2); 
				if (LDost_Hod[bb]>vv & MKost.equals(MyKost)) {
					vv=LDost_Hod[bb];rr=bb;
				}  
				
			}	
			
			// bm is still 0 when nobody played trump, so the winner falls back to the highest card
			// of the lead suit.
			if (bm != (byte)0) rr=bm;			
			
			// rr is a slot counted from the leader; this turns it into a seat number from 1 to 3.
			// For example, LHod=3 and rr=2 give 4, which wraps to seat 1.
			if (LHod==1) Res=rr;
			if (LHod==2) {  Res=(byte) (rr+1);  if (Res==4) Res=1; } 
			if (LHod==3) {  Res=(byte) (rr+2);  if (Res==4) Res=1; if (Res==5) Res=2;}
			if (LHod==4) {  Res=(byte) (rr+3);  if (Res==4) Res=1; if (Res==5) Res=2;if (Res==6) Res=3;}
			}
			
			
		
			
			// With no trump, only the lead suit can win.
			if (LKoz.equals("#")) {
				
			mm=0;  bm=0;
			for ( bb=1; bb<=Sk;bb++) {  
				MKost=(LKarta_Hod[bb]).substring(1,2); 
						if (LDost_Hod[bb]>mm & MKost.equals(MyKost)) {
							mm=LDost_Hod[bb];bm=bb;
						}  
						
					}
	
			rr=bm;			
			if (LHod==1) Res=rr;
			if (LHod==2) { Res=(byte) (rr+1);  if (Res==4) Res=1; } 
			if (LHod==3) {  Res=(byte) (rr+2);  if (Res==4) Res=1; if (Res==5) Res=2;}
			if (LHod==4) {  Res=(byte) (rr+3);if (Res==4) Res=1; if (Res==5) Res=2;if (Res==6) Res=3;}
						
			}	
			
		
			return Res;	
		}
		
		
	} // graphics view
	
}
