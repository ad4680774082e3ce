package ru.solberen.punch;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.view.View;

/**
 * W_L holds 0, 1 or 2. It selects the English, Russian or German caption image and is appended to
 * string resource names in GetStr.
 */
public class MainActivity extends Activity
{
	private SoundPool Sounds;
	byte W_L = 0;

//*-----------------------------ГРАФИКА-----------------------------------*//
	public class GraphicsView extends View
	{
		Bitmap BMCaption, BMElite;

		 int aCaption=200, bCaption=15;
		 int cCaption=600, dCaption=85;
		
		 int aElite=225, bElite=205;
		 int cElite=575, dElite=235;
		
		 /**
		  * Entries are used from index 1; the first and last slots hold 0.
		  */
		 int[] Ta = {0, 88, 558, 88, 0};
		 int[] Tb = {0, 136, 136, 235, 0};
		 int[] Tc = {0, 243, 713, 243, 0};
		 int[] Td = {0, 231, 231, 330, 0};

		 int Za=340,Zb=5;
		 int Zc=460,Zd=155;

		 int[] Ka = {0, 20,490,200, 0};
		 int[] Kb = {0, 5,5,337, 0};
		 int[] Kc = {0, 310,780,600, 0};
		 int[] Kd = {0, 101,101,433, 0};
		
		 int[] Sa = {0, 85,555,320, 0};
		 int[] Sb = {0, 110,110,310, 0};
		 int[] Sc = {0, 245,715,480, 0};
		 int[] Sd = {0, 130,130,330, 0};
		
		 int KnopL=160, KnopH=29;
		 /**
		  * This centres a button 160 wide on x = 635, so Knop_i = 555. Buttons 7, 8 and 9 stack
		  * KnopH apart, at y = 245, 274 and 303.
		  */
		 int Knop_i=635-KnopL/2, Knop_j=245;
		
		 int xBtn7 = Knop_i, yBtn7 = Knop_j;
		 int xBtn8 = Knop_i, yBtn8 = Knop_j + KnopH;
		 int xBtn9 = Knop_i, yBtn9 = Knop_j + KnopH*2;
		
		 int Xa=0, Xb=0, Xc=0, Xd=0;
		 int Ya=200, Yb=150, Yc=600, Yd=290;
		
		 int[] ihod = {0, 275, 454, 364, 0};
		 int[] jhod = {0, 165, 165, 207, 0};

		 int[] iPri = {0, 275,364,454};
		 int[] jPri = {0, 180,180,180};
		
		 /**
		  * Each clock box is offset 11 and 24 from its ihod/jhod point and is 48 square. For index
		  * 1 this is (286, 189)-(334, 237).
		  */
		 int[] aClock = {0, ihod[1]+11, ihod[2]+11, 0};
		 int[] bClock = {0, jhod[1]+24, jhod[2]+24, 0};
		 int[] cClock = {0, aClock[1]+48, aClock[2]+48, 0};
		 int[] dClock = {0, bClock[1]+48, bClock[2]+48, 0};

		 int[] aBtnZ = {0, 260, 260, 260, 460, 460, 460};
		 int[] bBtnZ = {0, 157, 200, 243, 157, 200, 243};
		 int[] cBtnZ = {0, 340, 340, 340, 540, 540, 540};
		 int[] dBtnZ = {0, 197, 240, 283, 197, 240, 283};

		 int aNewZ = 350, bNewZ = 157;
		 int cNewZ = 450, dNewZ = 283;

		 int aMast1 = 310, bMast1 = 240;
		 int cMast1 = 340, dMast1 = 270;
		
		 int aMast2 = 360, bMast2 = 240;
		 int cMast2 = 390, dMast2 = 270;

		 int aMast3 = 410, bMast3 = 240;
		 int cMast3 = 440, dMast3 = 270;

		 int aMast4 = 460, bMast4 = 240;
		 int cMast4 = 490, dMast4 = 270;

		 int Ha=365, Hb=172;
		 int Hc=436, Hd=268;

		//Popup-меню
		 int aPopupMenu1 = Ta[1] - 70, bPopupMenu1 = Tb[1];		//координаты углового квадрата (левый-верхний)
		 int cPopupMenu1 = aPopupMenu1 + 50, dPopupMenu1 = bPopupMenu1 + 44; //координаты углового квадрата (правый-нижний)
		
		 int aPopupMenu2 = aPopupMenu1 + 13, bPopupMenu2 = bPopupMenu1 + 10; //координаты углового квадрата для картинки (левый-верхний)
		 int cPopupMenu2 = aPopupMenu2 + 24, dPopupMenu2 = bPopupMenu2 + 24; //координаты углового квадрата для картинки (правый-нижний)
		
		 int aPopupClose1 = Tc[2] + 20, bPopupClose1 = Tb[2];
		 /**
		  * dPopupClose1 and dPopupClose2 are based on bPopupMenu1 and bPopupMenu2. They line up
		  * with the close box only while Tb[1] equals Tb[2], both 136 here.
		  */
		 int cPopupClose1 = aPopupClose1 + 50, dPopupClose1 = bPopupMenu1 + 44;
		
		 int aPopupClose2 = aPopupClose1 + 13, bPopupClose2 = bPopupClose1 + 10;
		 int cPopupClose2 = aPopupClose2 + 24, dPopupClose2 = bPopupMenu2 + 24;

		 int aAdv1Pic=168, bAdv1Pic=110;
		 int cAdv1Pic=232, dAdv1Pic=174;

		 int aAdv2Pic=168, bAdv2Pic=260;
		 int cAdv2Pic=232, dAdv2Pic=324;

		 int aAdv3Pic=568, bAdv3Pic=110;
		 int cAdv3Pic=632, dAdv3Pic=174;

		 int aAdv4Pic=568, bAdv4Pic=260;
		 int cAdv4Pic=632, dAdv4Pic=324;

		 int aAdv1But=20, bAdv1But=190;
		 int cAdv1But=380, dAdv1But=220;

		 int aAdv2But=20, bAdv2But=340;
		 int cAdv2But=380, dAdv2But=370;

		 int aAdv3But=420, bAdv3But=190;
		 int cAdv3But=780, dAdv3But=220;

		 int aAdv4But=420, bAdv4But=340;
		 int cAdv4But=780, dAdv4But=370;

		 /**
		  * Side icons are 40 square and placed 50 apart vertically: y = 10, 60 and 110.
		  */
		 int aHelp=10, bHelp=10;
		 int cHelp=aHelp+40, dHelp=bHelp+40;

		 int aStat=10, bStat=60;
		 int cStat=aStat+40, dStat=bStat+40;

		 int aKeyL=10, bKeyL=110;
		 int cKeyL=aKeyL+40, dKeyL=bKeyL+40;

		 int aMyAdv=750, bMyAdv=10;
		 int cMyAdv=aMyAdv+40, dMyAdv=bMyAdv+40;

		 int aEarth=750, bEarth=60;
		 int cEarth=aEarth+40, dEarth=bEarth+40;

		 int aAcc=750, bAcc=110;
		 int cAcc=aAcc+40, dAcc=bAcc+40;

		 int aWTSv=30, bWTSv=30, cWTSv=770, dWTSv=410;
		 int aBtnLike=250, bBtnLike=320;
		 int cBtnLike=550, dBtnLike=360;

		 int aBtnAc =0, bBtnAc =0;
		 int cBtnAc =0, dBtnAc =0;

		 int aBtnPr =20, bBtnPr =15;
		 int cBtnPr =aBtnPr +65, dBtnPr =bBtnPr +35;

		 int aBtnNe =0, bBtnNe =0;
		 int cBtnNe =0, dBtnNe =0;

		 int aAcDiDs1 =0, bAcDiDs1 =0;
		 int cAcDiDs1 =0, dAcDiDs1 =0;

		 int aAcDiDs2 =0, bAcDiDs2 =0;
		 int cAcDiDs2 =0, dAcDiDs2 =0;

		 int aReadWTAn =0, bReadWTAn =0;
		 int cReadWTAn =0, dReadWTAn =0;

		 int aReadWTAc =0, bReadWTAc =0;
		 int cReadWTAc =0, dReadWTAc =0;

		 int aReadWTLo =0, bReadWTLo =0;
		 int cReadWTLo =0, dReadWTLo =0;

		 float touchX = 0, touchY = 0;

		 boolean PleaseWait = true;

		 float KK = 1;
		 float KKG = 1;
		 float KKV = 1;

		 int WCard = 71, HCard = 96;

//*-----------------------------ПЕРЕМЕННЫЕ СЕРВЕРА----------------------------*\\
		 String Cham[][] = new String[4][3];

		 int Scores[] = new int[4];

		 String Players[][] = new String[4][7];

		 int Sco[] = new int[4];
		 int Kon[] = new int[4];


//*-----------------------------ПЕРЕМЕННЫЕ ИГРЫ-------------------------------*\\
		 int NPlayer = 0;

		 int xBtnEr=0, yBtnEr=0;
		 int xLink=0, yLink=0;
		 int xBtnAb=0, yBtnAb=0;
		 int xBtnOp=0, yBtnOp=0;
		 int xBtnP1=0,	yBtnP1=0;
		 int xBtnP2=0, yBtnP2=0;
		 int xBtnP3=0, yBtnP3=0;
		 int xBtnEx=0, yBtnEx=0;

		 int NSvechi = 1;
		 
		 boolean
		 First = true,
		 FirstInMenu = true,
		 FlagBeginGame = false;

//*-----------------------------ПЕРЕМЕННЫЕ РЕЗЕРВА----------------------------*//
		 int NewMesto = 0;

		 String Names[] = new String[5];
		 byte NOpt = 1;

		 int Geld[] = new int[5];
		 
		 String d[] = new String[65];
		 byte e[] = new byte[65];
		 byte q[] = new byte[65];

		 String[][] cards_i = new String[5][11];
		 byte[][]   cards_j = new byte  [5][11];
		 byte[][]   cards_k = new byte  [5][11];

		 byte[] Kol_Cards = new byte[5];

		 String[] Bito = new String[37];
		 String[] Karta_Hod = new String[5];
		 
		 byte[] Dost_Hod  = new byte[5];
		 byte[] Dost_HodQ = new byte[5];

		 byte[] Kol_Vz = new byte[5];
		
		 byte GLog = 0;

		 byte NMenu = 1;

		 byte NadoWait = 0;
		
		 int[] Des = new int[4];

		 String Test = "";

//*-----------------------------ПЕРЕМЕННЫЕ ИГРОВОГО СЕРВЕРА-------------------*\\


		 int mon[] = {
				 0,
				 100,
				 -150,
				 -200,
				 80,
				 60,
				 -100,
				 40,
				 20,
				 0,
				 100,
				 70,
				 40,
				 -20,
				 20 };

		 byte status[] =new byte  [4];	// Кто в игре, кто в прикупе
		 
		 byte Ochki[]  =new byte  [4];	//Очки в темке

		 byte Zay[]    =new byte  [4];	//заявки по очкам

		 byte OchPl[]  =new byte  [4];	//очки в игре (прогресс)

		 byte XKrug[]  =new byte  [4];	//количество кругов (прогресс)

		 int ResTemp[]  =new int  [4];	//результат в текущей сдаче (в игровых очках)

		 byte SkFirst[]  =new byte  [4];	//расклад

		 int MaxDes = 21;


		 byte[] qw    =new byte  [4];		//масть козыря
		 
		 
		 
		 
//*--------------ОПЦИИ--------------*\\
		 
		 boolean O_SoundW = true;
		 byte O_Speed = 10;
		 byte O_BG = 16;
		 byte O_CardSet = 1;
		 byte O_CardBack = 4;
		 
		 //ПРАВИЛА ИГРЫ
		 
		 byte O_MaxDes = 10;
		 boolean O_KingZ = true;
		 boolean O_Obyz1 = false;
		 boolean O_1000_500 = false;
		 byte O_1000_Bolt = 1;
		 boolean O_1000_Bochka = false;
		 boolean O_1000_To5 = false;
		 boolean O_Minus20 = false;
		 boolean O_Plus20 = false;
		 boolean O_Short = false;


		 
//*--------------/ОПЦИИ--------------*\\

		 
		 boolean OWasRun = false,
		 		 OWasLike = false;
		 
		 int CrushAc = 1000,
			 DeleteKey = 0;
	
		public GraphicsView(Context context)
		{
			super(context);
		 }

/*!
--------------------ЗВУКИ-----------------------
!*/

		public void Zv_Sound(int SoundIn)
		{
			// Both volumes are 1, priority 1, loop 0 (play once) and rate 1 (normal speed).
			// SoundIn must be an ID returned by SoundPool.load.
			if(O_SoundW)
				Sounds.play(SoundIn, 1, 1, 1, 0, 1);
		}

		public String GetStr(String SRes, byte WL)
		{
			// The resource name is SRes with the language number appended; for example, SRes
			// "title" with WL 1 looks up the string "title1". If no such string exists,
			// getIdentifier returns 0 and getString throws Resources.NotFoundException.
			return getString(getResources().getIdentifier(SRes+WL, "string", getPackageName()));
		}

/*!
--------------------ПОКАЗ АЧИВОК-----------------------
!*/

		public Bitmap ShowAcc(Bitmap BMIn, byte LAcOpen)
		{
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint();

			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
			c.drawBitmap(BM, null, new Rect(aAcc,                             bAcc ,   cAcc,                            dAcc   ), paint);

			if(LAcOpen == 1) BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampr);
			if(LAcOpen == 2) BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampy);
			if(LAcOpen == 3) BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampg);

			// The lamp covers the top-right quarter of the star box. With the values above this is
			// Rect(770, 110, 790, 130). If LAcOpen is not 1, 2 or 3, BM is still the star and the
			// star itself is drawn into that quarter.
			c.drawBitmap(BM, null, new Rect(aAcc+(cAcc-aAcc)/2, bAcc, cAcc, bAcc + (dAcc - bAcc)/2), paint);
			 
			return BMIn;
		}

	 	/**
	 	 * This must run before BMCaption or BMElite are drawn, because both stay null until here.
	 	 * W_L must be 0, 1 or 2; any other value leaves BM1 or BM2 null.
	 	 */
	 	public void LoadCaption()
	 	{
	 		Bitmap BM1 = null,
	 			   BM2 = null;

	 		BitmapFactory.Options ops = new BitmapFactory.Options();
	        ops.inScaled = false;

	 		Paint paint = new Paint();

			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);

			// The caption is 400 x 70 and the elite image is 350 x 30. Each source image is
			// stretched to fill its whole bitmap.
			BMCaption = Bitmap.createBitmap(cCaption - aCaption, dCaption - bCaption, Bitmap.Config.ARGB_8888);
			BMElite = Bitmap.createBitmap(cElite - aElite, dElite - bElite, Bitmap.Config.ARGB_8888);

			if(W_L == 0) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
			if(W_L == 1) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_rus);
			if(W_L == 2) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_deu);

			if(W_L == 0) BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_eng);
			if(W_L == 1) BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_rus);
			if(W_L == 2) BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_eng);

			 Canvas c = new Canvas(BMCaption);
			 c.drawBitmap(BM1, null, new Rect(0, 0, cCaption - aCaption, dCaption - bCaption), paint);

			 Canvas cb = new Canvas(BMElite);
			 cb.drawBitmap(BM2, null, new Rect(0, 0, cElite - aElite, dElite - bElite), paint);
	 	}
	}
}
