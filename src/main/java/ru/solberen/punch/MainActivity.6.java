package ru.solberen.punch;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import ru.solberen.units.GAMES;

// Activity holding the player's saved profile fields and the nested graphics view, which
// frees its bitmaps, loads and saves champions, players and options through shared
// preferences, and scales coordinates.
@SuppressWarnings("deprecation")
public class MainActivity extends Activity {

   SharedPreferences sPref;

   String NewName="";String NewCity="";String NewCountry="";String NewSex="M";
   String NAME0 ="Newbie";
   String COUNTRY0 ="Russia";
   String CITY0 ="Moscow";
      byte W_L = 0;

   public class GraphicsView extends View {

	    Bitmap BMFirma;
	    Bitmap BMIcon;
	    Bitmap BMTitle;
	    Bitmap BMMyAdv;
	    Bitmap BMStat;
	    Bitmap BMMenu1;
	    Bitmap BMMenu2;
	    Bitmap BMMenu3;
	    Bitmap BMMenu4;
	    Bitmap BMMenu5;
	    Bitmap BMMenu6;
	    Bitmap BMMenu7;
	    Bitmap BMMenu8;
	    Bitmap BMSvitok;
	    Bitmap BMKeyL;
	    Bitmap BMAdv1;
	    Bitmap BMAdv2;
	    Bitmap BMAdv3;
	    Bitmap BMAdv4;
	    Bitmap BMMedal1;
	    Bitmap BMMedal2;
	    Bitmap BMMedal3;
	    Bitmap BMMedalBg;
	    Bitmap BMMedalBg1;
	    Bitmap BMMedalBg2;
	    Bitmap BMMedalBg3;
	    Bitmap BMCandlesA;
	    Bitmap BMCandles0;   //  Nakap
	    Bitmap BMCandles1;   //  1
	    Bitmap BMCandles2;   //  2
	    Bitmap BMCandles3;   //  3
	    Bitmap BMCandles4;   //  4
	    Bitmap BMCandles5;   //  5
	    Bitmap BMCandles6;   //  6
	    /**
	     * KK scales sizes, KKG scales horizontal positions and KKV scales vertical positions, as
	     * used by P, KKLeft and KKTops.
	     */
	    float KK;

	    float KKG;
	    float KKV;

	    boolean O_SoundW;
	    byte O_Speed;
	    byte O_CardSet;
	    byte O_CardBack;
	    byte O_BG;
	    boolean O_Short; // подчет до 9 или до 21
	    boolean O_Minus20; // правило -20
	    boolean O_Plus20; //  правило +20
	    int MaxDes;
	    boolean OWasRun;
	    boolean OWasLike;

	    String[][] Cham;
	    String[][] Players;
	    /**
	     * Only indexes 1 to 3 are filled from preferences.
	     */
	    int[] Scores,Sco,Kon;

	   /**
	    * Every bitmap listed must be non-null here, or a NullPointerException stops the remaining
	    * recycles. None may be drawn afterwards.
	    */
	   public void FreeMenu() {
		      BMCandlesA.recycle();   //  Свечи
		      BMCandles0.recycle();   //  Nakap
		      BMCandles1.recycle();
		      BMCandles2.recycle();
		      BMCandles3.recycle();
		      BMCandles4.recycle();
		      BMCandles5.recycle();
		      BMCandles6.recycle();
		      BMSvitok.recycle();
		      BMMedal1.recycle();
	          BMMedal2.recycle();
	          BMMedal3.recycle();
	          BMAdv1.recycle();
	          BMAdv2.recycle();
	          BMAdv3.recycle();
	          BMAdv4.recycle();
	          BMFirma.recycle();
	          BMIcon.recycle();
	          BMMedalBg.recycle();
			  BMMedalBg1.recycle();
		      BMMedalBg2.recycle();
	          BMMedalBg3.recycle();
		      BMMyAdv.recycle();
		      BMStat.recycle();
		      BMKeyL.recycle();
		      BMTitle.recycle();
		      BMMenu1.recycle();
		      // BMMenu2 to BMMenu8 are recycled only when GAMES.Slow is false. BMMenu1 is always
		      // recycled.
		      if (!GAMES.Slow) {
	          BMMenu2.recycle();
	    	  BMMenu3.recycle();
	    	  BMMenu4.recycle();
	    	  BMMenu5.recycle();
	    	  BMMenu6.recycle();
	    	  BMMenu7.recycle();
	    	  BMMenu8.recycle();
		      }
	   }

	 void LoadChampions() {
		sPref = getSharedPreferences("Champions",MODE_PRIVATE);

		// Rows and columns start at 1, so Cham needs at least 4x3 and Players at least 4x7.
		// Scores, Sco and Kon need length 4.
		Cham[1][1] = sPref.getString("Cham01_Name", "");
		Cham[1][2] = sPref.getString("Cham01_Score", "");
		Cham[2][1] = sPref.getString("Cham02_Name", "");
		Cham[2][2] = sPref.getString("Cham02_Score", "");
		Cham[3][1] = sPref.getString("Cham03_Name", "");
		Cham[3][2] = sPref.getString("Cham03_Score", "");

		Players[1][1] = sPref.getString("Play1_Name", "");
		Players[1][2] = sPref.getString("Play1_Score", "");
		Players[1][3] = sPref.getString("Play1_Kon", "");
		Players[1][4] = sPref.getString("Play1_Country", "");
		Players[1][5] = sPref.getString("Play1_City", "");
		Players[1][6] = sPref.getString("Play1_Sex", "");
		Players[2][1] = sPref.getString("Play2_Name", "");
		Players[2][2] = sPref.getString("Play2_Score", "");
		Players[2][3] = sPref.getString("Play2_Kon", "");
		Players[2][4] = sPref.getString("Play2_Country", "");
		Players[2][5] = sPref.getString("Play2_City", "");
		Players[2][6] = sPref.getString("Play2_Sex", "");
		Players[3][1] = sPref.getString("Play3_Name", "");
		Players[3][2] = sPref.getString("Play3_Score", "");
		Players[3][3] = sPref.getString("Play3_Kon", "");
		Players[3][4] = sPref.getString("Play3_Country", "");
		Players[3][5] = sPref.getString("Play3_City", "");
		Players[3][6] = sPref.getString("Play3_Sex", "");

		// Overwritten only by a non-empty stored value, so the existing GAMES.PHPPath stays on
		// first run.
		String Opti = sPref.getString("PHPPath", "");if (!Opti.equals("")) {GAMES.PHPPath = Opti;}
		Opti = sPref.getString("Lan", "");
		if (Opti.equals("1")) 	{W_L = 1;}
		if (Opti.equals("0")) 	{W_L = 0;}
		if (Opti.equals("2")) 	{W_L = 2;}

		// Only "1" to "15" are accepted. A missing or other value leaves O_Speed unchanged, which
		// is 0 on a fresh view. The Cards (1-7), Decks (1-21), BG (1-21) and Lan (0-2) blocks
		// follow the same rule.
		Opti = sPref.getString("Speed", "");
		if (Opti.equals("1")) 	{O_Speed = 1;}
		if (Opti.equals("2")) 	{O_Speed = 2;}
		if (Opti.equals("3")) 	{O_Speed = 3;}
		if (Opti.equals("4")) 	{O_Speed = 4;}
		if (Opti.equals("5")) 	{O_Speed = 5;}
		if (Opti.equals("6")) 	{O_Speed = 6;}
		if (Opti.equals("7")) 	{O_Speed = 7;}
		if (Opti.equals("8")) 	{O_Speed = 8;}
		if (Opti.equals("9")) 	{O_Speed = 9;}
		if (Opti.equals("10")) 	{O_Speed = 10;}
		if (Opti.equals("11")) 	{O_Speed = 11;}
		if (Opti.equals("12")) 	{O_Speed = 12;}
		if (Opti.equals("13")) 	{O_Speed = 13;}
		if (Opti.equals("14")) 	{O_Speed = 14;}
		if (Opti.equals("15")) 	{O_Speed = 15;}

		Opti = sPref.getString("Sound", "");
		if (Opti.equals("1")) 	{O_SoundW=true;}
		if (Opti.equals("0")) 	{O_SoundW=false;}

		Opti = sPref.getString("Cards", "");
		if (Opti.equals("1")) 	{O_CardSet = 1;}
		if (Opti.equals("2")) 	{O_CardSet = 2;}
		if (Opti.equals("3")) 	{O_CardSet = 3;}
		if (Opti.equals("4")) 	{O_CardSet = 4;}
		if (Opti.equals("5")) 	{O_CardSet = 5;}
		if (Opti.equals("6")) 	{O_CardSet = 6;}
		if (Opti.equals("7")) 	{O_CardSet = 7;}

		Opti = sPref.getString("Decks", "");
		if (Opti.equals("1")) 	{O_CardBack = 1;}
		if (Opti.equals("2")) 	{O_CardBack = 2;}
		if (Opti.equals("3")) 	{O_CardBack = 3;}
		if (Opti.equals("4")) 	{O_CardBack = 4;}
		if (Opti.equals("5")) 	{O_CardBack = 5;}
		if (Opti.equals("6")) 	{O_CardBack = 6;}
		if (Opti.equals("7")) 	{O_CardBack = 7;}
		if (Opti.equals("8")) 	{O_CardBack = 8;}
		if (Opti.equals("9")) 	{O_CardBack = 9;}
		if (Opti.equals("10")) 	{O_CardBack = 10;}
		if (Opti.equals("11")) 	{O_CardBack = 11;}
		if (Opti.equals("12")) 	{O_CardBack = 12;}
		if (Opti.equals("13")) 	{O_CardBack = 13;}
		if (Opti.equals("14")) 	{O_CardBack = 14;}
		if (Opti.equals("15")) 	{O_CardBack = 15;}
		if (Opti.equals("16")) 	{O_CardBack = 16;}
		if (Opti.equals("17")) 	{O_CardBack = 17;}
		if (Opti.equals("18")) 	{O_CardBack = 18;}
		if (Opti.equals("19")) 	{O_CardBack = 19;}
		if (Opti.equals("20")) 	{O_CardBack = 20;}
		if (Opti.equals("21")) 	{O_CardBack = 21;}

		Opti = sPref.getString("BG", "");
		if (Opti.equals("1")) 	{O_BG = 1;}
		if (Opti.equals("2")) 	{O_BG = 2;}
		if (Opti.equals("3")) 	{O_BG = 3;}
		if (Opti.equals("4")) 	{O_BG = 4;}
		if (Opti.equals("5")) 	{O_BG = 5;}
		if (Opti.equals("6")) 	{O_BG = 6;}
		if (Opti.equals("7")) 	{O_BG = 7;}
		if (Opti.equals("8")) 	{O_BG = 8;}
		if (Opti.equals("9")) 	{O_BG = 9;}
		if (Opti.equals("10")) 	{O_BG = 10;}
		if (Opti.equals("11")) 	{O_BG = 11;}
		if (Opti.equals("12")) 	{O_BG = 12;}
		if (Opti.equals("13")) 	{O_BG = 13;}
		if (Opti.equals("14")) 	{O_BG = 14;}
		if (Opti.equals("15")) 	{O_BG = 15;}
		if (Opti.equals("16")) 	{O_BG = 16;}
		if (Opti.equals("17")) 	{O_BG = 17;}
		if (Opti.equals("18")) 	{O_BG = 18;}
		if (Opti.equals("19")) 	{O_BG = 19;}
		if (Opti.equals("20")) 	{O_BG = 20;}
		if (Opti.equals("21")) 	{O_BG = 21;}

		Opti = sPref.getString("Opt1", "");
		if (Opti.equals("1")) 	{O_Short = true;}
		if (Opti.equals("0")) 	{O_Short = false;}
		Opti = sPref.getString("Opt2", "");
		if (Opti.equals("1")) 	{O_Minus20 = true;}
		if (Opti.equals("0")) 	{O_Minus20 = false;}
		Opti = sPref.getString("Opt3", "");
		if (Opti.equals("1")) 	{O_Plus20 = true;}
		if (Opti.equals("0")) 	{O_Plus20 = false;}
		// MaxDes must be recomputed whenever O_Short changes. It is only set here.
		if (O_Short) {MaxDes=9;} else {MaxDes=21;}

		Opti = sPref.getString("OWasRun", "");
		if (Opti.equals("1")) 	{OWasRun = true;}
		if (Opti.equals("0")) 	{OWasRun = false;}
		// Unlike the other options, an absent value resets the flag to false instead of keeping
		// the current value.
		if (Opti.equals(""))  	{OWasRun = false;}
		Opti = sPref.getString("OWasLike", "");
		if (Opti.equals("1")) 	{OWasLike = true;}
		if (Opti.equals("0")) 	{OWasLike = false;}
		if (Opti.equals(""))  	{OWasLike = false;}

		GAMES.DiDKey = sPref.getString("DiDKey", "");

		NewName = sPref.getString("WTName", "");
		NewCountry = sPref.getString("WTCountry", "");
		NewCity = sPref.getString("WTCity", "");
		NewSex = sPref.getString("WTSex", "");

		if (Cham[1][1]=="") {Cham[1][1]="Unknown";Cham[1][2]="0";}
		if (Cham[2][1]=="") {Cham[2][1]="Unknown";Cham[2][2]="0";}
		if (Cham[3][1]=="") {Cham[3][1]="Unknown";Cham[3][2]="0";}

		// The name is looked up by resource name at run time. If no string "novichok" exists,
		// getIdentifier returns 0 and getString throws. Country, city and sex are not defaulted
		// and may stay empty.
		if (Players[1][1].equals("")) {Players[1][1] = getString(getResources().getIdentifier("novichok","string", getPackageName()));Players[1][2]="0";Players[1][3] = "0";}
		if (Players[2][1].equals("")) {Players[2][1] = getString(getResources().getIdentifier("novichok","string", getPackageName()));Players[2][2]="0";Players[2][3] = "0";}
		if (Players[3][1].equals("")) {Players[3][1] = getString(getResources().getIdentifier("novichok","string", getPackageName()));Players[3][2]="0";Players[3][3] = "0";}

		if (NewName.equals("")) {NewName = NAME0;}
		if (NewCountry.equals("")) {NewCountry = COUNTRY0;}
		if (NewCity.equals("")) {NewCity = CITY0;}
		if (NewSex.equals("")) {NewSex = "M";}

		// anything other than "M" or "W" falls back to "M"
		int l = 0; l += (NewSex.equals("M") ? 0 : 1);l &= (NewSex.equals("W") ? 0 : 1);if (l != 0) {NewSex = "M";}

		// Score and Kon strings must hold decimal integers or parseInt throws. "0" is filled in
		// above only when the matching name is empty, so a stored name with an empty score still
		// fails here.
		Scores[1] = Integer.parseInt(Cham[1][2]);Scores[2] = Integer.parseInt(Cham[2][2]);Scores[3] = Integer.parseInt(Cham[3][2]);
		Sco[1] = Integer.parseInt(Players[1][2]);Kon[1] = Integer.parseInt(Players[1][3]);
		Sco[2] = Integer.parseInt(Players[2][2]);Kon[2] = Integer.parseInt(Players[2][3]);
		Sco[3] = Integer.parseInt(Players[3][2]);Kon[3] = Integer.parseInt(Players[3][3]);
	}

	 void SaveChampions() {
         // The keys and the string forms written here must match what LoadChampions compares
         // against. Numbers are written as decimal text and booleans as "1"/"0".
         sPref = getSharedPreferences("Champions", MODE_PRIVATE);
         SharedPreferences.Editor ed = sPref.edit();
         ed.putString("Cham01_Name", Cham[1][1]);
         ed.putString("Cham01_Score", Cham[1][2]);
         ed.putString("Cham02_Name", Cham[2][1]);
         ed.putString("Cham02_Score", Cham[2][2]);
         ed.putString("Cham03_Name", Cham[3][1]);
         ed.putString("Cham03_Score", Cham[3][2]);
         ed.putString("Play1_Name", Players[1][1]);
         ed.putString("Play1_Score", Players[1][2]);
         ed.putString("Play1_Kon", Players[1][3]);
         ed.putString("Play1_Country", Players[1][4]);
         ed.putString("Play1_City", Players[1][5]);
         ed.putString("Play1_Sex", Players[1][6]);
         ed.putString("Play2_Name", Players[2][1]);
         ed.putString("Play2_Score", Players[2][2]);
         ed.putString("Play2_Kon", Players[2][3]);
         ed.putString("Play2_Country", Players[2][4]);
         ed.putString("Play2_City", Players[2][5]);
     	 ed.putString("Play2_Sex", Players[2][6]);
         ed.putString("Play3_Name", Players[3][1]);
         ed.putString("Play3_Score", Players[3][2]);
         ed.putString("Play3_Kon", Players[3][3]);
         ed.putString("Play3_Country", Players[3][4]);
         ed.putString("Play3_City", Players[3][5]);
         ed.putString("Play3_Sex", Players[3][6]);
         ed.putString("WTName", NewName);ed.putString("WTCity", NewCity);
    	 ed.putString("WTCountry", NewCountry);ed.putString("WTSex", NewSex);

    	 ed.putString("PHPPath", GAMES.PHPPath);
    	 String Opti = ""+W_L; ed.putString("Lan", Opti);
    	 Opti = ""+O_Speed; ed.putString("Speed", Opti);
    	 if (O_SoundW) {Opti = "1";} else {Opti = "0";}; ed.putString("Sound", Opti);
    	 Opti = ""+O_CardSet; ed.putString("Cards", Opti);
    	 Opti = ""+O_CardBack; ed.putString("Decks", Opti);
    	 Opti = ""+O_BG; ed.putString("BG", Opti);
    	 if (O_Short) {Opti = "1";} else {Opti = "0";}; ed.putString("Opt1", Opti);
    	 if (O_Minus20) {Opti = "1";} else {Opti = "0";}; ed.putString("Opt2", Opti);
    	 if (O_Plus20) {Opti = "1";} else {Opti = "0";}; ed.putString("Opt3", Opti);

    	 if (OWasRun) {Opti = "1";} else {Opti = "0";}; ed.putString("OWasRun", Opti);
    	 if (OWasLike) {Opti = "1";} else {Opti = "0";}; ed.putString("OWasLike", Opti);

    	 Opti = GAMES.DiDKey; ed.putString("DiDKey", Opti);

         // commit() writes synchronously on the calling thread, and its result is ignored.
         ed.commit();
   }

   public boolean LoadAcc() {
	    boolean result=false;
		sPref = getSharedPreferences("Account",MODE_PRIVATE);
		String LNick = sPref.getString("Nick", "");
		String LPw = sPref.getString("Pw", "");
		// Returns true only when a nick is stored. The password is copied as it is, even if empty.
		if (!LNick.equals("")) {GAMES.AcUser.Nick=LNick;GAMES.AcUser.Pw=LPw;result=true;}
		return result;
	}

   public int KKLeft(int LLeft,int LWidth) {
	      // Maps a design x to screen x. The slot is stretched by KKG while the element is sized
	      // by KK, so half the width difference is added to keep the element centred. Example:
	      // KKG=2, KK=1.5, LLeft=10, LWidth=100 gives 20 + 100*0.5/2 = 45, and the cast truncates
	      // toward zero.
	      return (int) (LLeft*KKG+LWidth*(KKG-KK)/2f); 
	    }

	    public int KKTops(int LTop,int LHeight) {
	      // Same centring on the vertical axis, using KKV for the position and KK for the size.
	      return (int) (LTop*KKV+LHeight*(KKV-KK)/2f); 
	    }

   public int P(int x) {
       // Rounds half up, so with KK=1.5 an x of 10 gives 15 and an x of 3 gives 5 (from 4.5).
       return Math.round(x * KK);
   }

   }

}
