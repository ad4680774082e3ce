/*
 * Runs a three-player card game in which the human sits at seat 3 against two computer seats.
 * Around it sit menus, options, local and online score tables and account screens. MainActivity
 * loads the sounds, hosts one GraphicsView, and handles the XML-layout forms (name, key, account)
 * through button callbacks that swap the content view and hand control back by setting Mode.
 * GraphicsView scales every element from an 800x440 design to the measured view once, keeps all
 * bitmaps and game state in fields, and paints each frame into an off-screen bitmap. In onDraw it
 * picks the screen by Mode, while onTouchEvent changes Mode, ModeMenu, XX and YY. Settings and
 * local scores persist in SharedPreferences; licensing, online tables and accounts go through the
 * static GAMES, CARDS and CARDS0 classes.
 */
package ru.solberen.punch;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint.Style;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import ru.solberen.units.CARDS0;
import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

/**
 * Hosts GraphicsView. Mode is set to 0 once the view turns out smaller than 800x440 in either
 * dimension.
 * Activity holding the player's saved profile fields and the nested graphics view, which
 * frees its bitmaps, loads and saves champions, players and options through shared
 * preferences, and scales coordinates.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends Activity
{
     /**
      * Mode that the account icon in the main menu switches to. 21 opens the XML account form
      * (R.layout.macc); 22 to 24 are the account pages drawn by DrawAccount. The page arrows and
      * OnMyButtonClickA2 keep it equal to Mode, so the icon reopens the last page shown.
      */
     byte ModeAcc = 21;

     /**
      * Profile being entered or submitted. LoadChampions fills it and OnMyButtonClick edits it;
      * Mode 5 copies it into the chosen Players slot, and the ModeMenu 5 screen sends it with the
      * result. SaveChampions stores it under the WT keys.
      */
     String NewName = "";
     String NewCity = "";
     String NewCountry = "";

     /**
      * Pause flag that onDraw reads only while Mode is 1. At 0 DrawGame advances the game; at 1
      * (set in onPause) and 2 (set in onResume during a game) the last frame in BMDraw is only
      * repainted. Any touch on the view, and the callbacks that close a layout, set it back to 0.
      */
     byte MyStop = 0;


     /**
      * The single GraphicsView instance. Layout callbacks pass it back to setContentView, so the
      * view, its loaded bitmaps and the game state survive a trip to a form.
      */
     GraphicsView myview2;

     /**
      * One pool for every effect. The S_ fields below hold the IDs returned by load and are played
      * through GraphicsView.Zv_Sound, which honours the sound option. The pool is released in
      * onDestroy.
      */
     private SoundPool Sounds;

     private int S_Ding_1;
     private int S_FiBads;
     private int S_FiBest;
     private int S_FiGood;
     private int S_HodsDo;
     private int S_KoBads;
     private int S_KoGood;
     private int S_OpenFo;
     private int S_TasoKo;
     private int S_Wrongs;

     private int S_DiPass;
     private int S_DiPlay;
     private int S_KoloNo;
     private int S_PlMore;
     private int S_ToMenK;


     private int S_DemoLi;

     /**
      * Passed to UnityAds.initialize. All four callbacks are empty, so ad state is polled with
      * UnityAds.isReady at the moments an ad may be shown.
      */
     private final UnityAdsListener unityAdsListener = new UnityAdsListener();

    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {
        }

        @Override
        public void onUnityAdsStart(String placementId) {
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // At most 10 streams play at once, on the music stream; the last argument is the
        // sample-rate quality, where 0 is the default.
        Sounds = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

        // Each load returns the ID that play needs later. SoundPool loads asynchronously, so a
        // sound played before its load finishes is not heard.
        S_Ding_1 = Sounds.load(this, R.raw.ding11, 1);
        S_FiBads = Sounds.load(this, R.raw.fibads, 1);
        S_FiBest = Sounds.load(this, R.raw.fibest, 1);
        S_FiGood = Sounds.load(this, R.raw.figood, 1);
        S_HodsDo = Sounds.load(this, R.raw.hodsdo, 1);
        S_KoBads = Sounds.load(this, R.raw.kobads, 1);
        S_KoGood = Sounds.load(this, R.raw.kogood, 1);
        S_OpenFo = Sounds.load(this, R.raw.openfo, 1);
        S_TasoKo = Sounds.load(this, R.raw.tasoko, 1);
        S_Wrongs = Sounds.load(this, R.raw.wrongs, 1);

        S_DiPass = Sounds.load(this, R.raw.dipass, 1);
        S_DiPlay = Sounds.load(this, R.raw.diplay, 1);
        S_KoloNo = Sounds.load(this, R.raw.kolono, 1);
        S_PlMore = Sounds.load(this, R.raw.plmore, 1);
        S_ToMenK = Sounds.load(this, R.raw.tomenk, 1);

        S_DemoLi = Sounds.load(this, R.raw.demoli, 1);


        // Ads are initialised once with this activity. The show calls in onTouchEvent run only
        // after isReady returns true.
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);


        // Landscape is forced because every coordinate in GraphicsView is designed for an 800x440
        // landscape frame.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // requestWindowFeature must come before the first setContentView; called later, Android
        // throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // создаем объект для рисования и устанавливаем его
        // в качестве содержимого
        GraphicsView myview = new GraphicsView(this);
        // GraphicsView is the content view. The layouts main, mkey and macc replace it only while
        // their forms are open.
        setContentView(myview);

        myview2 = myview;

        // Each button callback looks its widgets up again after setContentView has switched to its
        // layout, because a widget reference belongs to the layout it was taken from.
        button1 = findViewById(R.id.button1);
        Edit1 = findViewById(R.id.EditText01);
        Edit2 = findViewById(R.id.EditText02);
        Edit3 = findViewById(R.id.EditText03);

        Radio = findViewById(R.id.radioGroup1);
        Radio1 = findViewById(R.id.radio0);
        Radio2 = findViewById(R.id.radio1);

        ImageView1 = findViewById(R.id.imageView1);
        TextView1 = findViewById(R.id.TextView01);
        TextView2 = findViewById(R.id.TextView02);
        TextView3 = findViewById(R.id.TextView03);
        TextView4 = findViewById(R.id.TextView04);
    }

	@Override
    public void onStart() {
      super.onStart();
	}
	
	@Override
    public void onStop(){
      super.onStop(); 
	}
	
	@Override
    public void onDestroy() {
      super.onDestroy();
      // Frees the loaded samples; Sounds must not be played after this.
      Sounds.release();
	}
	
	@Override
    public void onPause(){
      super.onPause();

      // Stops the game from advancing: onDraw skips DrawGame until a touch or a closing layout
      // callback clears MyStop.
      MyStop = 1;
	}
	
	@Override
	public void onResume(){
	  super.onResume();

	  // Only an ongoing game (Mode 1) is marked. Outside a game MyStop keeps its onPause value,
	  // which has no effect because onDraw reads it only in Mode 1.
	  if ((Mode == 1))
		   MyStop = 2;
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and ignored, so the app is left through its own exit buttons or the
        // system.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        }
        else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Tells whether one character, given as a one-letter string, appears in any of the allowed
     * sets WTSymbols1 to WTSymbols3. Each character is compared with equals on a one-letter
     * substring, so a longer string never matches and yields false, and so does an empty one.
     * OnMyButtonClick uses it to replace characters with '_'.
     */
    public boolean GoodSymbol(String S){
        boolean B = false;


        for (int j = 1; j <= WTSymbols1.length(); j++){
            if ( S.equals(WTSymbols1.substring(j-1,j))) {
                B = true;
            }
        }

        for (int j = 1; j <= WTSymbols2.length(); j++){
            if ( S.equals(WTSymbols2.substring(j-1,j))) {
                B = true;
            }
        }

        for (int j = 1; j <= WTSymbols3.length(); j++){
            if ( S.equals(WTSymbols3.substring(j-1,j))) {
                B = true;
            }
        }

        return B;
    }

    /**
     * Returns the set a one-letter string belongs to: 1 Latin letters, 2 Cyrillic letters, 3
     * digits and the listed signs, 0 none. The three sets share no character, so at most one
     * assignment fires. CheckSA and the Like handler use the value to tell Cyrillic input from
     * forbidden input.
     */
    public byte GoodSymbol2(String S){
        byte B = 0;

        for (int j = 1; j <= WTSymbols1.length(); j++){
            if ( S.equals(WTSymbols1.substring(j-1,j))) {
                B = 1;
            }
        }

        for (int j = 1; j <= WTSymbols2.length(); j++){
            if ( S.equals(WTSymbols2.substring(j-1,j))) {
                B = 2;
            }
        }

        for (int j = 1; j <= WTSymbols3.length(); j++){
            if ( S.equals(WTSymbols3.substring(j-1,j))) {
                B = 3;
            }
        }

        return B;
    }

    /**
     * Widget fields are reused across the three layouts: the same field points at a view of main,
     * mkey or macc depending on which callback last ran. Each callback therefore reassigns every
     * widget it touches before using it.
     */
    EditText Edit1;
    EditText Edit2;
    EditText Edit3;
    EditText Edit4;
    EditText Edit5;
    EditText Edit6;
    Button   button1;

    RadioGroup Radio;
    RadioButton Radio1;
    RadioButton Radio2;


    ImageView ImageView1;
    TextView TextView1;
    TextView TextView2;
    TextView TextView3;
    TextView TextView4;

    /**
     * Handles button1 of the name form (layout main) in two presses tracked by Ok12. With Ok12 at
     * 1 it shows the fields filled from NewName, NewCountry, NewCity and NewSex. With Ok12 at 2 it
     * reads them back, cleans them and hides the form. After the second press control returns to
     * GraphicsView with a Mode chosen by ModeMenu.
     */
    public void OnMyButtonClick(View view) {
  	  Edit1 = findViewById(R.id.EditText01);
  	  Edit2 = findViewById(R.id.EditText02);
  	  Edit3 = findViewById(R.id.EditText03);
  	  Radio = findViewById(R.id.radioGroup1);
  	  Radio1 = findViewById(R.id.radio0);
  	  Radio2 = findViewById(R.id.radio1);
  	  TextView1 = findViewById(R.id.TextView01);
      TextView2 = findViewById(R.id.TextView02);
      TextView3 = findViewById(R.id.TextView03);
      TextView4 = findViewById(R.id.TextView04);
  	  
	  if (Ok12 == 1) {
		   TextView1.setVisibility(View.VISIBLE);
		   TextView2.setVisibility(View.VISIBLE);
		   TextView3.setVisibility(View.VISIBLE);
		   TextView4.setVisibility(View.VISIBLE);
		   Edit1.setVisibility(View.VISIBLE);
		   Edit2.setVisibility(View.VISIBLE);
		   Edit3.setVisibility(View.VISIBLE);
		   Radio.setVisibility(View.VISIBLE);

		   Edit1.setText(NewName);
		   Edit2.setText(NewCountry);
		   Edit3.setText(NewCity);

		   // Any value other than "M" checks the second radio button.
		   if (NewSex.equals("M")) {
			   Radio1.setChecked(true);
		   } else {
			   Radio2.setChecked(true);
		   };

	   };

	   if (Ok12 == 2){
         NewName = Edit1.getText().toString();
		 Edit1.setInputType(InputType.TYPE_CLASS_TEXT);
         NewCountry = Edit2.getText().toString();
         NewCity = Edit3.getText().toString();

         // The first radio button stores "M", anything else "W"; DrawMenu and DrawMW pick the face
         // icon by these two values.
         if (Radio1.isChecked())  {
        	 NewSex = "M";
		 } else {
        	 NewSex ="W";
		 };

         // Hides the soft keyboard before the fields disappear; otherwise it would stay open over
         // GraphicsView.
         InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
         imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

         TextView1.setVisibility(View.INVISIBLE);
		 TextView2.setVisibility(View.INVISIBLE);
		 TextView3.setVisibility(View.INVISIBLE);
		 TextView4.setVisibility(View.INVISIBLE);
		 Edit1.setVisibility(View.INVISIBLE);
		 Edit2.setVisibility(View.INVISIBLE);
		 Edit3.setVisibility(View.INVISIBLE);
         Radio.setVisibility(View.INVISIBLE);

        // Cleaning: a buffer of blanks of the same length is built, then each character is written
        // back, or '_' where GoodSymbol rejects it. Example: "Bob$" becomes "Bob_". A name of zero
        // or one character is replaced by NAME0 instead.
        String T1 = "";
        for (int i = 1; i<= NewName.length(); i++) {
               T1 = T1 + " ";
        }
        StringBuffer S1 = new StringBuffer(T1);

        if (NewName.length() <= 1)
               NewName = NAME0;
		else {

               for (int i = 1; i<= NewName.length(); i++) {
            	   if (!GoodSymbol(NewName.substring(i-1,i)))
                          S1.setCharAt(i-1,'_');
                   else
                          S1.setCharAt(i-1,NewName.charAt(i-1));

               }

               NewName = S1.substring(0,S1.length());
        };

        // Country and city are cleaned the same way, falling back to COUNTRY0 and CITY0 when
        // shorter than two characters.
        String T2 = "";
        for (int i = 1; i<= NewCountry.length(); i++) {
               T2 = T2 + " ";
        }
        StringBuffer S2 = new StringBuffer(T2);

        if (NewCountry.length() <= 1)
               NewCountry = COUNTRY0;
		else {

               for (int i = 1; i<= NewCountry.length(); i++) {
            	   if (!GoodSymbol(NewCountry.substring(i-1,i)))
                          S2.setCharAt(i-1,'_');
                   else
                          S2.setCharAt(i-1,NewCountry.charAt(i-1));

               }

               NewCountry = S2.substring(0,S2.length());
        };


        String T3 = "";
        for (int i = 1; i<= NewCity.length(); i++) {
    	       T3 = T3  + " ";
        }
        StringBuffer S3 = new StringBuffer(T3);

        if (NewCity.length() <= 1)
                  NewCity = CITY0;
		else {

                  for (int i = 1; i<= NewCity.length(); i++) {
                	  if (!GoodSymbol(NewCity.substring(i-1,i)))
                             S3.setCharAt(i-1,'_');
                      else
                             S3.setCharAt(i-1,NewCity.charAt(i-1));

                  }

                  NewCity = S3.substring(0,S3.length());
           };

       };


	   // Ok12 alternates: the press that showed the form leaves 2, the press that read it leaves
	   // 1, and only then is the layout closed below.
	   if (Ok12 == 1) Ok12 = 2; else Ok12 = 1;

	   if (Ok12 == 1) {
		   // ModeMenu tells where the form was opened. From a player slot in the main menu (1) it
		   // continues with Mode 5, which copies the profile into the slot and starts the game.
		   // From the result screen (5) it returns to Mode 6, which shows that screen again with
		   // the new profile.
		   if (ModeMenu == 1) Mode = 5;
		   if (ModeMenu == 5) Mode = 6;

		   setContentView(myview2);
	   };
	   
              
       // Releases a pause left by onPause or onResume so the game loop runs again.
       MyStop = 0;
  }

  Button button2;
  Button buttonA1;
  Button buttonA2;
  Button buttonA3;
  Button buttonA4;
  TextView TextView5;
  TextView TextView6;
  TextView TextViewA;
  TextView TextViewB;

  /**
   * Handles the key form (layout mkey) with the same two-press toggle. The first press shows a
   * code computed by GAMES.IMEIToCode1 from GAMES.imei beside the stored key, and locks the key
   * field when GAMES.Cod1ToCode2 of that code already equals the key. The second press stores the
   * typed key in GAMES.DiDKey and returns with Mode 12, where onDraw compares it again and sets
   * LicStat.
   */
  public void OnMyButtonClickK1(View view) {

	  Edit1 = findViewById(R.id.EditText01);
  	  Edit2 = findViewById(R.id.EditText02);

  	  button2 = findViewById(R.id.button2);
  	  TextView1 = findViewById(R.id.TextView01);

      TextView2 = findViewById(R.id.TextView02);
      TextView3 = findViewById(R.id.TextView03);

	  if (Ok12 == 1) {
		   TextView1.setVisibility(View.VISIBLE);
		   TextView2.setVisibility(View.VISIBLE);
		   TextView3.setVisibility(View.VISIBLE);

		   button2.setVisibility(View.VISIBLE);

		   Edit1.setVisibility(View.VISIBLE);
		   Edit2.setVisibility(View.VISIBLE);

		   Edit1.setText( GAMES.IMEIToCode1     (GAMES.imei ) );
		   Edit2.setText( GAMES.DiDKey        );

		   // The code field is made read-only: disabled, no cursor, no key listener and not
		   // focusable in touch mode.
		   Edit1.setEnabled(false);
		   Edit1.setCursorVisible(false);
		   Edit1.setKeyListener(null);
		   Edit1.setFocusableInTouchMode(false);

		   if (GAMES.Cod1ToCode2( GAMES.IMEIToCode1(GAMES.imei)  ).equals(GAMES.DiDKey) ) {
			   Edit2.setEnabled(false);
			   Edit2.setCursorVisible(false);
			   Edit2.setKeyListener(null);
			   Edit2.setFocusableInTouchMode(false);

		   }

		   // button2, which copies the code, is hidden when LicStat is 0.
		   if (GAMES.LicStat == 0 )
			   button2.setVisibility(View.INVISIBLE);

		   // Exactly one of the six labels applies: LicStat is split into 0, 1 and 2-or-more,
		   // crossed with LicOnLine true or false.
		   if ((GAMES.LicStat == 0)&(GAMES.LicOnLine))
			   TextView3.setText("License: Online+Full");

		   if ((GAMES.LicStat == 1)&(GAMES.LicOnLine))
			   TextView3.setText("License: Online+FreeWare");

		   if ((GAMES.LicStat >= 2)&(GAMES.LicOnLine))
			   TextView3.setText("License: Online");


		   if ((GAMES.LicStat == 0)&(!GAMES.LicOnLine))
			   TextView3.setText("License: Full");

		   if ((GAMES.LicStat == 1)&(!GAMES.LicOnLine))
			   TextView3.setText("License: FreeWare");

		   if ((GAMES.LicStat >= 2)&(!GAMES.LicOnLine))
			   TextView3.setText("Demo-version");



	   };

	   if (Ok12 == 2){
		  GAMES.DiDKey = Edit2.getText().toString();

          InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

		  TextView1.setVisibility(View.INVISIBLE);
		  TextView2.setVisibility(View.INVISIBLE);
		  TextView3.setVisibility(View.INVISIBLE);

		  button2.setVisibility(View.INVISIBLE);

		  Edit1.setVisibility(View.INVISIBLE);
		  Edit2.setVisibility(View.INVISIBLE);

	   };

	   if (Ok12 == 1) Ok12 = 2; else Ok12 = 1;

	   if (Ok12 == 1) {
		   Mode = 12;
		   setContentView(myview2);
	   };
	   
              
       MyStop = 0;
  }
 
  /**
   * Copies the same device code shown in the first field to the clipboard through the older
   * android.text.ClipboardManager; the class suppresses its deprecation warnings.
   */
  public void OnMyButtonClickK2(View view) {
	  ClipboardManager clipboard =
			  (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
			  clipboard.setText(GAMES.IMEIToCode1(GAMES.imei ));
  }




  /**
   * Defaults used when a profile field is shorter than two characters or empty.
   */
  String NAME0        = "Newbie";
  String COUNTRY0     = "Russia";
  String CITY0        = "Moscow";


  /**
   * Allowed characters for profile input. The order of the sets matters, since GoodSymbol2 reports
   * 1, 2 or 3 by set.
   */
  String WTSymbols1 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
  String WTSymbols2 = "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";
  String WTSymbols3 = "0123456789_-().,?!@";

  /**
   * Validates one form field and returns 1 (rejected), 2 (accepted but containing Cyrillic) or 3
   * (accepted, only sets 1 and 3). Length limits come from GAMES per kind, and the password also
   * has a minimum. The character test starts at 3. Any Cyrillic character lowers it to 2. Any
   * character outside all sets then forces 1, because that loop runs second. Kinds 1, 3 and 4 turn
   * 2 into 1, so only city and country may hold Cyrillic.
   */
  public byte CheckSA (String S, int Kak){
  	//Kak == 1 -- Имя
	//Kak == 2 -- Город
	//Kak == 3 -- Пароль
	//Kak == 4 -- EMail
	//Kak == 5 -- Страна
    //CheckSA = 1 - Недопустимые символы или длина
    //CheckSA = 2 - Есть русские буквы
    //CheckSA = 3 - Только латиница, цифры и разрешённые знаки

    byte CheckSA;

  	if      (  (S.equals(""))  )     CheckSA = 1;
  	else
    if      (  (Kak == 1) & (S.length() > GAMES.MaxNick)    )  CheckSA = 1;
    else
    if      (  (Kak == 2) & (S.length() > GAMES.MaxCity)    )  CheckSA = 1;
    else
	if      (  (Kak == 3) & (S.length() > GAMES.MaxPw)      )  CheckSA = 1;
	else
	if      (  (Kak == 3) & (S.length() < GAMES.MinPw)      )  CheckSA = 1;
	else
	if      (  (Kak == 4) & (S.length() > GAMES.MaxMail)    )  CheckSA = 1;
	else
	if      (  (Kak == 5) & (S.length() > GAMES.MaxCountry) )  CheckSA = 1;
    else
	{
 	   // A one-character value is rejected for every kind.
 	   if (  (Kak >=1 ) & (S.length() == 1 )  ) CheckSA = 1;
 	   else
 	   {
 		   CheckSA = 3;
 		 for (int p = 1; p <= S.length(); p++){
   		    if ((GoodSymbol2(S.substring(p-1,p)) == 2)  )  CheckSA = 2;
 		}

 		for (int p = 1; p <= S.length(); p++){
		    if ((GoodSymbol2(S.substring(p-1,p)) == 0) )  CheckSA = 1;
		}

 		if ((Kak == 1)&(CheckSA == 2) ) CheckSA = 1;
 		if ((Kak <= 4)&(CheckSA == 2)&(Kak >= 3)) CheckSA = 1;

 		// For an e-mail the first '@' must exist, must not be the first character and must leave
 		// at least one character after it. For "a@b" indexOf gives 1 and 1 > 3-2 is false, so it
 		// passes; "ab@" gives 2 > 1 and fails.
 		if ((Kak == 4)&(CheckSA == 3) )
 		{
 			int p = S.indexOf("@");
 			if ((p <= 0)|( p> S.length() - 2   )  )
 				CheckSA = 1;

 		}


 	   };

	};


 return CheckSA;

  }

  CheckBox CheckBox1;
  /**
   * Shared by every load and save method; each reassigns it to the preferences file it needs
   * ("Account" or "Champions") before use.
   */
  SharedPreferences sPref;

  /**
   * Stores the nick and password of GAMES.AcUser in the "Account" preferences; mode 0 is the value
   * of MODE_PRIVATE. commit writes synchronously, so the file matches the AcIsOnDisk flag that
   * OnMyButtonClickSave sets after this call.
   */
  void SaveAcc() {
	// сохраняем введенное имя/пароль

	  sPref = getSharedPreferences("Account", 0);
	  SharedPreferences.Editor ed = sPref.edit();
	  ed.putString("Nick", GAMES.AcUser.Nick);
	  ed.putString("Pw", GAMES.AcUser.Pw);

	  ed.commit();
  }

  /**
   * Blanks both keys rather than removing them; LoadAcc treats an empty nick as no stored account.
   */
  void DeleteAcc() {
	// очищаем сохранённое имя/пароль

	  sPref = getSharedPreferences("Account", 0);
	  SharedPreferences.Editor ed = sPref.edit();

	  ed.putString("Nick", "");
	  ed.putString("Pw", "");

	  ed.commit();
  }
	


	/**
	 * Handles the account form (layout macc) with the same Ok12 two-press toggle. The first press
	 * shows every field and enables the buttons by state: create only when logged out (AcOpen 1),
	 * save when logged in and not yet stored, delete when stored. The second press hides the form
	 * and returns to the menu (Mode 6), reading the online game record first when AcOpen is 3.
	 */
	public void OnMyButtonClickA1(View view)
	{
		
		
		Edit1 = (EditText) findViewById(R.id.EditTextA1);
		Edit2 = (EditText) findViewById(R.id.EditTextA2);
		Edit3 = (EditText) findViewById(R.id.EditTextA3);
		Edit4 = (EditText) findViewById(R.id.EditTextA4);
		Edit5 = (EditText) findViewById(R.id.EditTextA5);
		Edit6 = (EditText) findViewById(R.id.EditTextA6);
        button2 = (Button) findViewById(R.id.buttonA2);

		buttonA1 = (Button) findViewById(R.id.buttoncreate);
		buttonA2 = (Button) findViewById(R.id.buttonexit);
		buttonA3 = (Button) findViewById(R.id.buttonsave);
		buttonA4 = (Button) findViewById(R.id.buttondelete);
		TextView1 = (TextView) findViewById(R.id.TextViewA01);
		TextView2 = (TextView) findViewById(R.id.TextViewA02);
		TextView3 = (TextView) findViewById(R.id.TextViewA03);
		TextView4 = (TextView) findViewById(R.id.TextViewA04);
		TextView5 = (TextView) findViewById(R.id.TextViewA05);
		TextView6 = (TextView) findViewById(R.id.TextViewA06);
		TextViewA = (TextView) findViewById(R.id.TextViewA1);
		TextViewB = (TextView) findViewById(R.id.TextViewMes);
		Radio = (RadioGroup) findViewById(R.id.radioGroupA1);
		Radio1 = (RadioButton) findViewById(R.id.radioA0);
		Radio2 = (RadioButton) findViewById(R.id.radioA1);
		CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
		if (Ok12 == 1)
		{
			   TextView1.setVisibility(View.VISIBLE);
		       	TextView2.setVisibility(View.VISIBLE);
				TextView3.setVisibility(View.VISIBLE);
				TextView4.setVisibility(View.VISIBLE);
				TextView5.setVisibility(View.VISIBLE);
				TextView6.setVisibility(View.VISIBLE);
				TextViewA.setVisibility(View.VISIBLE);
				TextViewB.setVisibility(View.VISIBLE);
			   button2.setVisibility(View.VISIBLE);
				buttonA1.setVisibility(View.VISIBLE);
				buttonA2.setVisibility(View.VISIBLE);
				buttonA3.setVisibility(View.VISIBLE);
				buttonA4.setVisibility(View.VISIBLE);
				Edit1.setVisibility(View.VISIBLE);
				Edit2.setVisibility(View.VISIBLE);
				Edit3.setVisibility(View.VISIBLE);
				Edit4.setVisibility(View.VISIBLE);
				Edit5.setVisibility(View.VISIBLE);
				Edit6.setVisibility(View.VISIBLE);
				CheckBox1.setVisibility(View.VISIBLE);
				Radio.setVisibility(View.VISIBLE);
				
			// When logged out the profile is reset to empty values, with "1-000" as country code
			// and a zero date, so a new registration starts blank.
			if (GAMES.AcOpen == 1) {GAMES.AcUser.City = ""; GAMES.AcUser.Country2="1-000"; GAMES.AcUser.Country1="";
			                 GAMES.AcUser.Sex = "M"; GAMES.AcUser.EMail = ""; GAMES.AcUser.DateR="00.00.0000";}
			Edit1.setText(GAMES.AcUser.Nick);   Edit2.setText(GAMES.AcUser.Pw);  Edit3.setText(GAMES.AcUser.EMail);
			Edit4.setText(GAMES.AcUser.City);   Edit5.setText(GAMES.AcUser.Country1); Edit6.setText(GAMES.AcUser.DateR);
			if (GAMES.AcUser.Sex.equals("M")) Radio1.setChecked(true); else Radio2.setChecked(true);
			// The online-game checkbox works only when logged in and either the online license is
			// held or LicStat is at most 1. It shows checked exactly when AcOpen is 3.
			CheckBox1.setEnabled((GAMES.AcOpen >= 2) & (GAMES.LicOnLine | (GAMES.LicStat <= 1))); CheckBox1.setChecked(GAMES.AcOpen == 3);
			// The member count is a server read; "?" is shown when GAMES.WTGood reports that the
			// read failed.
			String M = GAMES.UsersReadKolAc(); if (!GAMES.WTGood)  M="?";TextViewA.setText("Members: " + M);
			buttonA1.setEnabled(GAMES.AcOpen == 1);	buttonA2.setEnabled(true);	buttonA3.setEnabled((!GAMES.AcIsOnDisk) & (GAMES.AcOpen >= 2));	buttonA4.setEnabled(GAMES.AcIsOnDisk);
			if (GAMES.AcOpen == 1) {buttonA2.setText("Log In"); }
			else {buttonA2.setText("Log Out");	}
	        // While logged in, the profile fields and the sex choice are read-only; logging out in
	        // OnMyButtonClickExit makes them editable again.
	        if (GAMES.AcOpen >= 2)
			{
		    Edit1.setEnabled(false);Edit1.setCursorVisible(false);	Edit1.setKeyListener(null);Edit1.setFocusableInTouchMode(false);
		    Edit2.setEnabled(false);Edit2.setCursorVisible(false);	Edit2.setKeyListener(null);Edit2.setFocusableInTouchMode(false);
		    Edit3.setEnabled(false);Edit3.setCursorVisible(false);	Edit3.setKeyListener(null);Edit3.setFocusableInTouchMode(false);
		    Edit4.setEnabled(false);Edit4.setCursorVisible(false);	Edit4.setKeyListener(null);Edit4.setFocusableInTouchMode(false);
		    Edit5.setEnabled(false);Edit5.setCursorVisible(false);	Edit5.setKeyListener(null);Edit5.setFocusableInTouchMode(false);
		    Edit6.setEnabled(false);Edit6.setCursorVisible(false);	Edit6.setKeyListener(null);Edit6.setFocusableInTouchMode(false);
	        Radio1.setEnabled(false);Radio2.setEnabled(false);
			}
	        // The registration date field is never editable; OnMyButtonClickCreate sets it.
	        Edit6.setEnabled(false);Edit6.setCursorVisible(false);	Edit6.setKeyListener(null);Edit6.setFocusableInTouchMode(false);
		
		
		}
		if (Ok12 == 2)
		{
		
		 InputMethodManager imm = (InputMethodManager)this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
		  imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
		   TextView1.setVisibility(View.INVISIBLE);
	       	TextView2.setVisibility(View.INVISIBLE);
			TextView3.setVisibility(View.INVISIBLE);
			TextView4.setVisibility(View.INVISIBLE);
			TextView5.setVisibility(View.INVISIBLE);
			TextView6.setVisibility(View.INVISIBLE);
			TextViewA.setVisibility(View.INVISIBLE);
			TextViewB.setVisibility(View.INVISIBLE);
		   button2.setVisibility(View.INVISIBLE);
			buttonA1.setVisibility(View.INVISIBLE);
			buttonA2.setVisibility(View.INVISIBLE);
			buttonA3.setVisibility(View.INVISIBLE);
			buttonA4.setVisibility(View.INVISIBLE);
			Edit1.setVisibility(View.INVISIBLE);
			Edit2.setVisibility(View.INVISIBLE);
			Edit3.setVisibility(View.INVISIBLE);
			Edit4.setVisibility(View.INVISIBLE);
			Edit5.setVisibility(View.INVISIBLE);
			Edit6.setVisibility(View.INVISIBLE);
			CheckBox1.setVisibility(View.INVISIBLE);
			Radio.setVisibility(View.INVISIBLE);
		}
		if (Ok12 == 1) {Ok12 = 2;} else {Ok12 = 1;}
		
		if (Ok12 == 1) 
		{
		
		Mode = 6;
		
		
        if (GAMES.AcOpen == 3) 
        {	
	    CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
        }
        setContentView(myview2);	    	
		}
        MyStop = 0;		
	}

	/**
	 * Phase of the open two-press form. At 1 the next press fills and shows the fields; at 2 it
	 * reads and closes them. It is reset to 1 whenever a form is opened from GraphicsView.
	 */
	byte Ok12 = 1;
    
	/**
	 * Closes the account form without reading any field and shows the first drawn account page.
	 * Mode and ModeAcc both become 22, so the account icon reopens that page next time. Ok12 is
	 * reset so the form starts in its show phase when reopened.
	 */
	public void OnMyButtonClickA2(View view)
	{
		Edit1 = (EditText) findViewById(R.id.EditTextA1);
		Edit2 = (EditText) findViewById(R.id.EditTextA2);
		Edit3 = (EditText) findViewById(R.id.EditTextA3);
		Edit4 = (EditText) findViewById(R.id.EditTextA4);
		Edit5 = (EditText) findViewById(R.id.EditTextA5);
		Edit6 = (EditText) findViewById(R.id.EditTextA6);
        button2 = (Button) findViewById(R.id.buttonA2);

		buttonA1 = (Button) findViewById(R.id.buttoncreate);
		buttonA2 = (Button) findViewById(R.id.buttonexit);
		buttonA3 = (Button) findViewById(R.id.buttonsave);
		buttonA4 = (Button) findViewById(R.id.buttondelete);
		TextView1 = (TextView) findViewById(R.id.TextViewA01);
		TextView2 = (TextView) findViewById(R.id.TextViewA02);
		TextView3 = (TextView) findViewById(R.id.TextViewA03);
		TextView4 = (TextView) findViewById(R.id.TextViewA04);
		TextView5 = (TextView) findViewById(R.id.TextViewA05);
		TextView6 = (TextView) findViewById(R.id.TextViewA06);
		TextViewA = (TextView) findViewById(R.id.TextViewA1);
		TextViewB = (TextView) findViewById(R.id.TextViewMes);
		Radio = (RadioGroup) findViewById(R.id.radioGroupA1);
		Radio1 = (RadioButton) findViewById(R.id.radioA0);
		Radio2 = (RadioButton) findViewById(R.id.radioA1);
		CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
		
			
		InputMethodManager imm = (InputMethodManager)this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
        imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
        TextView1.setVisibility(View.INVISIBLE);
       	TextView2.setVisibility(View.INVISIBLE);
		TextView3.setVisibility(View.INVISIBLE);
		TextView4.setVisibility(View.INVISIBLE);
		TextView5.setVisibility(View.INVISIBLE);
		TextView6.setVisibility(View.INVISIBLE);
		TextViewA.setVisibility(View.INVISIBLE);
		TextViewB.setVisibility(View.INVISIBLE);
	   button2.setVisibility(View.INVISIBLE);
		buttonA1.setVisibility(View.INVISIBLE);
		buttonA2.setVisibility(View.INVISIBLE);
		buttonA3.setVisibility(View.INVISIBLE);
		buttonA4.setVisibility(View.INVISIBLE);
		Edit1.setVisibility(View.INVISIBLE);
		Edit2.setVisibility(View.INVISIBLE);
		Edit3.setVisibility(View.INVISIBLE);
		Edit4.setVisibility(View.INVISIBLE);
		Edit5.setVisibility(View.INVISIBLE);
		Edit6.setVisibility(View.INVISIBLE);
		CheckBox1.setVisibility(View.INVISIBLE);
		Radio.setVisibility(View.INVISIBLE);
		Ok12 = 1;
		Mode = 22; ModeAcc = 22;
        setContentView(myview2);
        MyStop = 0;
	}
	
	/**
	 * Registers a new account from the form. All five checks must pass: nick, password and e-mail
	 * need code 3, while city and country may be 2 or 3. On success the profile gets today's date
	 * and default reserved values and goes to GAMES.UsersCreateAc. GAMES.ResultPOST then selects
	 * the message and the new AcOpen.
	 */
	public void OnMyButtonClickCreate(View view)
	{
		
		
		Edit1 = (EditText) findViewById(R.id.EditTextA1);
		Edit2 = (EditText) findViewById(R.id.EditTextA2);
		Edit3 = (EditText) findViewById(R.id.EditTextA3);
		Edit4 = (EditText) findViewById(R.id.EditTextA4);
		Radio1 = (RadioButton) findViewById(R.id.radioA0);
		Radio2 = (RadioButton) findViewById(R.id.radioA1);
		CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
		TextViewA = (TextView) findViewById(R.id.TextViewA1);

		buttonA1 = (Button) findViewById(R.id.buttoncreate);
		buttonA2 = (Button) findViewById(R.id.buttonexit);
		buttonA3 = (Button) findViewById(R.id.buttonsave);
		buttonA4 = (Button) findViewById(R.id.buttondelete);
		
		byte B1 = CheckSA(Edit1.getText().toString(), 1);byte B2 = CheckSA(Edit4.getText().toString(),2);
		byte B3 = CheckSA(Edit2.getText().toString(), 3);byte B4 = CheckSA(Edit3.getText().toString(), 4);
		byte B5 = CheckSA(Edit5.getText().toString(), 5);
		boolean Bo = (B1==  3) & (B2 >=  2) & (B3 ==  3) & (B4 ==  3) & (B5 >=  2);
		TextViewB.setText("");

		
		if (Bo) 
		{
		// Registration date in day.month.year form, the same shape as the "00.00.0000"
		// placeholder.
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
		String Date1 = sdf.format(new Date());
		
		GAMES.AcUser.DateR=Date1;GAMES.AcUser.R01="xxx";GAMES.AcUser.R02="xxx"; GAMES.AcUser.R03="xxx";
		GAMES.AcUser.R04=0;GAMES.AcUser.R05=0;GAMES.AcUser.R06=0;
		
		GAMES.AcUser.Nick=Edit1.getText().toString(); GAMES.AcUser.Pw=Edit2.getText().toString();
		GAMES.AcUser.EMail=Edit3.getText().toString();
		GAMES.AcUser.City=Edit4.getText().toString();GAMES.AcUser.Country1=Edit5.getText().toString();
		// Country2 is derived from the typed country by GAMES.CountryToN.
		GAMES.AcUser.Country2 = GAMES.CountryToN(GAMES.AcUser.Country1);
		
		GAMES.AcUser.Sex = "M";
		if (Radio1.isChecked()) {GAMES.AcUser.Sex = "M";} else {GAMES.AcUser.Sex = "W";}
		GAMES.UsersCreateAc(GAMES.AcUser);
		// ResultPOST "0" means created. "1" and "2" show their own messages, keep the user logged
		// out (AcOpen 1) and restore the placeholder date.
		if (GAMES.ResultPOST.equals("0"))
		{ TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateY_" + W_L,"string", getPackageName())));}
		if (GAMES.ResultPOST.equals("1"))
		{TextViewB.setText(getString(getResources().getIdentifier("L_AcEstNick_" + W_L,"string", getPackageName())));}
		if (GAMES.ResultPOST.equals("2"))
		{ TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateN_" + W_L,"string", getPackageName())));}
		// After a successful create the checkbox decides whether the online game starts on (AcOpen
		// 3) or off (AcOpen 2).
		if ((GAMES.ResultPOST.equals("0"))&(CheckBox1.isChecked())) GAMES.AcOpen=3;
		if ((GAMES.ResultPOST.equals("0"))&(!CheckBox1.isChecked())) GAMES.AcOpen=2;
		if ((GAMES.ResultPOST.equals("1") )| (GAMES.ResultPOST.equals("2"))) GAMES.AcOpen=1;

		if ((GAMES.ResultPOST.equals("1") )| (GAMES.ResultPOST.equals("2"))) GAMES.AcUser.DateR="00.00.0000";
		
		if (GAMES.ResultPOST.equals("0"))	{ buttonA2.setText("Log Out"); }
			
		if (GAMES.ResultPOST.equals("0"))	{
		Edit1.setEnabled(false);Edit1.setCursorVisible(false);	Edit1.setKeyListener(null);Edit1.setFocusableInTouchMode(false);       
		Edit2.setEnabled(false);Edit2.setCursorVisible(false);	Edit2.setKeyListener(null);Edit2.setFocusableInTouchMode(false);       
		Edit3.setEnabled(false);Edit3.setCursorVisible(false);	Edit3.setKeyListener(null);Edit3.setFocusableInTouchMode(false);       
		Edit4.setEnabled(false);Edit4.setCursorVisible(false);	Edit4.setKeyListener(null);Edit4.setFocusableInTouchMode(false);       
		Edit5.setEnabled(false);Edit5.setCursorVisible(false);	Edit5.setKeyListener(null);Edit5.setFocusableInTouchMode(false);          
		Radio1.setEnabled(false);Radio2.setEnabled(false);
		CheckBox1.setEnabled(!GAMES.Demo);
		buttonA1.setEnabled(false);	buttonA2.setEnabled(true);	buttonA3.setEnabled(true);	buttonA4.setEnabled(false);
        }
		
		if (GAMES.ResultPOST.equals("0"))
		{
		String M = GAMES.UsersReadKolAc(); if (!GAMES.WTGood)  M="?"; 
		TextViewA.setText("Members: " + M);
		}
		}
		
		// Each failed field overwrites the message, so the last matching line wins. A nick error
		// is shown first, then password, e-mail, city and country.
		if (!Bo) {
			if (B5 == 1) {TextViewB.setText(getString(getResources().getIdentifier("L_AcWr1_" + W_L,"string", getPackageName())));}
		    if (B2 == 1) {TextViewB.setText(getString(getResources().getIdentifier("L_AcWr2_" + W_L,"string", getPackageName())));}
		    if (B4 <= 2) {TextViewB.setText(getString(getResources().getIdentifier("L_AcWr3_" + W_L,"string", getPackageName())));}
		    if (B3 <= 2) {TextViewB.setText(getString(getResources().getIdentifier("L_AcWr4_" + W_L,"string", getPackageName())));}
		    if (B1 <= 2) {TextViewB.setText(getString(getResources().getIdentifier("L_AcWr5_" + W_L,"string", getPackageName())));}
		} 	

	}

    /**
     * Log In / Log Out button; both nick and password must first pass CheckSA with code 3. When
     * logged out it backs up the whole profile and tries GAMES.UsersReadAc with the typed nick and
     * password. On ResultPOST "0" it shows the read profile, locks the fields and recomputes the
     * online license and Demo; on failure it restores the backup, so a wrong password leaves
     * AcUser unchanged. When logged in it returns to AcOpen 1 and unlocks the form.
     */
    public void OnMyButtonClickExit(View v) {
        Edit1 = (EditText) findViewById(R.id.EditTextA1);
        Edit2 = (EditText) findViewById(R.id.EditTextA2);
        Edit3 = (EditText) findViewById(R.id.EditTextA3);
        Edit4 = (EditText) findViewById(R.id.EditTextA4);
        Edit5 = (EditText) findViewById(R.id.EditTextA5);
        Edit6 = (EditText) findViewById(R.id.EditTextA6);

        Radio1 = (RadioButton) findViewById(R.id.radioA0);      //M
        Radio2 = (RadioButton) findViewById(R.id.radioA1);      //F

        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

        TextViewA = (TextView) findViewById(R.id.TextViewA1);
        TextViewB = (TextView) findViewById(R.id.TextViewMes);

        buttonA1 = (Button) findViewById(R.id.buttoncreate);
        buttonA2 = (Button) findViewById(R.id.buttonexit);
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);

        TextViewB.setText("");

        boolean BB = (CheckSA(Edit1.getText().toString(), 1) == 3) & (CheckSA(Edit2.getText().toString(), 3) == 3);

        if (BB) {
            if (GAMES.AcOpen == 1) {

                // Field-by-field copy: UsersReadAc overwrites GAMES.AcUser, so the old values are
                // needed to undo a failed login.
                GAMES.TDiDUser AcUserTemp = new GAMES.TDiDUser();
                AcUserTemp.City = GAMES.AcUser.City;
                AcUserTemp.Country1 = GAMES.AcUser.Country1;
                AcUserTemp.Country2 = GAMES.AcUser.Country2;
                AcUserTemp.DateR = GAMES.AcUser.DateR;
                AcUserTemp.EMail = GAMES.AcUser.EMail;
                AcUserTemp.Nick = GAMES.AcUser.Nick;
                AcUserTemp.Pw = GAMES.AcUser.Pw;
                AcUserTemp.Sex = GAMES.AcUser.Sex;
                AcUserTemp.R01 = GAMES.AcUser.R01;
                AcUserTemp.R02 = GAMES.AcUser.R02;
                AcUserTemp.R03 = GAMES.AcUser.R03;
                AcUserTemp.R04 = GAMES.AcUser.R04;
                AcUserTemp.R05 = GAMES.AcUser.R05;
                AcUserTemp.R06 = GAMES.AcUser.R06;

                GAMES.AcUser.Nick = Edit1.getText().toString();
                GAMES.AcUser.Pw = Edit2.getText().toString();
                GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);

                if (GAMES.ResultPOST.equals("0")) {

                    GAMES.AcOpen = 2;

                    Edit3.setText(GAMES.AcUser.EMail);
                    Edit4.setText(GAMES.AcUser.City);
                    Edit5.setText(GAMES.AcUser.Country1);
                    Edit6.setText(GAMES.AcUser.DateR);

                    if (GAMES.AcUser.Sex.equals("M")) {
                        Radio1.setChecked(true);
                    } else {
                        Radio2.setChecked(true);
                    }

                    Edit1.setEnabled(false);
                    Edit1.setCursorVisible(false);
                    Edit1.setKeyListener(null);
                    Edit1.setFocusableInTouchMode(false);

                    Edit2.setEnabled(false);
                    Edit2.setCursorVisible(false);
                    Edit2.setKeyListener(null);
                    Edit2.setFocusableInTouchMode(false);

                    Edit3.setEnabled(false);
                    Edit3.setCursorVisible(false);
                    Edit3.setKeyListener(null);
                    Edit3.setFocusableInTouchMode(false);

                    Edit4.setEnabled(false);
                    Edit4.setCursorVisible(false);
                    Edit4.setKeyListener(null);
                    Edit4.setFocusableInTouchMode(false);

                    Edit5.setEnabled(false);
                    Edit5.setCursorVisible(false);
                    Edit5.setKeyListener(null);
                    Edit5.setFocusableInTouchMode(false);

                    Radio1.setEnabled(false);
                    Radio2.setEnabled(false);

                    // LicOnLine is taken from GAMES.IsOnLineLic for this game number. Demo then
                    // holds only without an online license and with LicStat 2 or more.
                    GAMES.LicOnLine = GAMES.IsOnLineLic(GAMES.N_G, (GAMES.N_G <= 80));

                    GAMES.Demo = ((!GAMES.LicOnLine) & (GAMES.LicStat >= 2));
                    CheckBox1.setEnabled(!GAMES.Demo);

                    buttonA1.setEnabled(false);
                    buttonA2.setEnabled(true);
                    buttonA3.setEnabled(true);
                    buttonA4.setEnabled(false);

                    buttonA2.setText("Log Out");
                } else {

                    TextViewB.setText(getResources().getIdentifier("L_AcEnterErr_" + W_L, "string", getPackageName()));

                    GAMES.AcUser.City = AcUserTemp.City;
                    GAMES.AcUser.Country1 = AcUserTemp.Country1;
                    GAMES.AcUser.Country2 = AcUserTemp.Country2;
                    GAMES.AcUser.DateR = AcUserTemp.DateR;
                    GAMES.AcUser.EMail = AcUserTemp.EMail;
                    GAMES.AcUser.Nick = AcUserTemp.Nick;
                    GAMES.AcUser.Pw = AcUserTemp.Pw;
                    GAMES.AcUser.Sex = AcUserTemp.Sex;
                    GAMES.AcUser.R01 = AcUserTemp.R01;
                    GAMES.AcUser.R02 = AcUserTemp.R02;
                    GAMES.AcUser.R03 = AcUserTemp.R03;
                    GAMES.AcUser.R04 = AcUserTemp.R04;
                    GAMES.AcUser.R05 = AcUserTemp.R05;
                    GAMES.AcUser.R06 = AcUserTemp.R06;
                }

            } else {
                GAMES.AcOpen = 1;

                Edit1.setEnabled(true);
                Edit1.setCursorVisible(true);
                // Locking removed the key listener with setKeyListener(null), so a fresh EditText
                // lends its default listener to make each field editable again.
                Edit1.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                Edit1.setFocusableInTouchMode(true);

                Edit2.setEnabled(true);
                Edit2.setCursorVisible(true);
                Edit2.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                Edit2.setFocusableInTouchMode(true);

                Edit3.setEnabled(true);
                Edit3.setCursorVisible(true);
                Edit3.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                Edit3.setFocusableInTouchMode(true);

                Edit4.setEnabled(true);
                Edit4.setCursorVisible(true);
                Edit4.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                Edit4.setFocusableInTouchMode(true);

                Edit5.setEnabled(true);
                Edit5.setCursorVisible(true);
                Edit5.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
                Edit5.setFocusableInTouchMode(true);

                Radio1.setEnabled(true);
                Radio2.setEnabled(true);
                CheckBox1.setEnabled(false);
                CheckBox1.setChecked(false);

                buttonA1.setEnabled(true);
                buttonA2.setEnabled(true);
                buttonA3.setEnabled(true);
                buttonA4.setEnabled(false);

                buttonA2.setText("Log In");

                // Logging out drops the online license and zeroes the DiDs balance shown on
                // account page 24.
                GAMES.LicOnLine = false;
                GAMES.Demo = ((!GAMES.LicOnLine) & (GAMES.LicStat >= 2));

                GAMES.AcUser.R04 = 0;
            }

        } else {
            TextViewB.setText(getResources().getIdentifier("L_AcWr6_" + W_L, "string", getPackageName()));
        }
    }


    /**
     * Writes the account to preferences and flips the save and delete buttons, so only the
     * opposite action is offered.
     */
    public void OnMyButtonClickSave(View v) {
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);

        //сохранение файла учётки
        SaveAcc();

        GAMES.AcIsOnDisk = true;
        buttonA3.setEnabled(false);
        buttonA4.setEnabled(true);
    }

    public void OnMyButtonClickDelete(View v) {
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);

        DeleteAcc();

        GAMES.AcIsOnDisk = false;

        buttonA3.setEnabled(true);
        buttonA4.setEnabled(false);
    }

    /**
     * Follows the checkbox between AcOpen 2 and 3. In any other state (logged out) the click
     * changes nothing.
     */
    public void CheckBoxClick(View view) {

        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

        boolean B = CheckBox1.isChecked();
        if ((GAMES.AcOpen == 2) & B) {
            GAMES.AcOpen = 3;
        }

        B = !CheckBox1.isChecked();
        if ((B & (GAMES.AcOpen == 3))) {
            GAMES.AcOpen = 2;
        }
    }

    /**
     * Sub-screen of the menu mode (Mode 6): 1 main menu, 2 about, 3 options, 4 local result with
     * medal, 5 world result submission. DrawMenu draws by it and onTouchEvent checks it in each
     * menu hit test.
     */
    int ModeMenu = 1;
    String NewSex = "M";

    /**
     * Text shown when a server read fails. It is also stored in GAMES.WTPlaceX, where the Send
     * button treats it like "-1", a result not yet placed.
     */
    String NOCONNECT0="No Connect";
    /**
     * W_L holds 0, 1 or 2. It selects the English, Russian or German caption image and is appended to
     * string resource names in GetStr.
     * Language index passed to GetStr and used to index L_Game, so it must stay within 0..2.
     */
    byte W_L=0;

    /**
     * Top-level screen chosen in onDraw: -1 startup choice, 0 view too small, 1 game, 4 name form
     * open, 5 name just entered, 6 menu, 7 world tables, 8 the page drawn by DrawAdvR, 9
     * statistics, 11 key form open, 12 key just entered, 21 account form open, 22 to 24 account
     * pages. It starts at 6, but the first draw overwrites it with -1.
     */
    int Mode = 6;



    //*-----------------------------ГРАФИКА-----------------------------------*//
    /**
     * основной вью
     * A custom view that holds every sprite as a field. Each sprite is loaded or rescaled once by
     * the Load methods, not on each draw.
     * GraphicsView keeps every screen element as four ints: a is the left edge, b the top, c the
     * right and d the bottom. The right and bottom are always derived from the left and top plus a
     * size.
     * GraphicsView is an inner class, not a static one, so each view holds a reference to its
     * enclosing MainActivity.
     * Custom view whose onDraw is a state machine on Mode: PleaseWait shows a placeholder, Mode -1
     * runs setup and draws the start screen, and other values draw the menu or game screens.
     */
    public class GraphicsView extends View {

        TelephonyManager telephonyManager = (TelephonyManager) MainActivity.this.getSystemService(Context.TELEPHONY_SERVICE);


        /**
         * Human result of the last finished series (twice own total minus the other two). The end
         * handler adds it to the slot score and the result screens show it. It is also the exit
         * code passed to System.exit.
         */
        int Res;

        /**
         * Copied to GAMES.N_G on first setup. It also selects the character of the online license
         * string: position N_G, or N_G-80 in the second string for numbers above 80.
         */
        byte N_G = 2;      // код игры
        byte V_G = 9;

        /**
         * Version text shared by Version_G and the license key string below, so both follow one
         * change.
         */
        String VGT = "5.0S";

        // лог. переменные / тестовые /
        boolean TestOpenX = false;

        // размерность
        byte MaxDostE = 9;
        /**
         * Hand capacity assumed by Porydok; the cards_* arrays have 11 slots, so indices 1 to 10
         * are valid.
         */
        byte MaxCardsHand = 10;

        // размерность игры и версии для ключа
        String Version_G = "V " + VGT;
        /**
         * Indexed by W_L. L_Game supplies the game name on account page 22, L_Date the date on the
         * about page.
         */
        String[] L_Date = {"December 4, 2022", "4 Декабря, 2022", "4. Dezember 2022"};
        String[] L_Game = {"Punch", "Пунш", "Grog"};
        //    Ключ актив.
        String LicKeyYYY = "LicCardGames" + VGT + "Yes";

        // размерность в режиме он-лайн
        byte MaxKons = 25;
        /**
         * MaxKons is the session length in rounds: when a finished series leaves the local Kon, or
         * the online KonL plus MaxNet, at or above it, the result goes to the champion or world
         * table. MaxNet is what each started or finished series adds to the online counters.
         */
        byte MaxNet = 1;

        int M2 = -2000000;

        /**
         * For each element, a, b, c and d are the left, top, right and bottom of a Rect. A lone a,
         * b pair is the top-left corner of an unscaled draw.
         * Each a/b/c/d group reads as left, top, right, bottom, with c above a and d above b.
         */
        // исходные координаты свечей
        // ЛЕВЫЙ / ПРАВЫЙ
        int aSvechiL = 50;
        /**
         * Candle frames are 100x200 design units. RecountXY moves them with the screen but keeps
         * that size unless KK reaches 1.6.
         */
        int bSvechiL = 3;
        int cSvechiL = 150;
        int dSvechiL = 253;

        int aSvechiR = 650;
        int bSvechiR = 3;
        int cSvechiR = 750;
        int dSvechiR = 253;

        int aBtnAb = 25;
        int bBtnAb = 206;
        int cBtnAb = 175;
        int dBtnAb = 235;

        int aBtnOp = 625;
        int bBtnOp = 206;
        int cBtnOp = 775;
        int dBtnOp = 235;
        int bMenuL = 238;
        int cMenuL = 180;
        int dMenuL = 438;

        int aMenuR = 620;
        int bMenuR = 238;
        int cMenuR = 780;
        int dMenuR = 438;

        // заголовок
        int aCaption = 200;
        int bCaption = 15;
        int cCaption = 600;
        int dCaption = 85;

        // кнопки 1-го вью
        int aBtnCh1 = 200;
        int bBtnCh1 = 100;
        int cBtnCh1 = 600;
        int dBtnCh1 = 129;

        int aBtnCh2 = 200;
        int bBtnCh2 = 130;
        int cBtnCh2 = 600;
        int dBtnCh2 = 159;

        int aBtnCh3 = 200;
        int bBtnCh3 = 160;
        int cBtnCh3 = 600;
        int dBtnCh3 = 189;

        int aElite = 225;
        int bElite = 205;
        int cElite = 575;
        int dElite = 235;

        int aBtnPl0 = 200;
        int bBtnPl0 = 250;
        int cBtnPl0 = 600;
        int dBtnPl0 = 279;

        int aBtnPl1 = 200;
        int bBtnPl1 = 295;
        int cBtnPl1 = 600;
        int dBtnPl1 = 324;

        int aBtnPl2 = 200;
        int bBtnPl2 = 325;
        int cBtnPl2 = 600;
        int dBtnPl2 = 354;

        int aBtnPl3 = 200;
        int bBtnPl3 = 355;
        int cBtnPl3 = 600;
        int dBtnPl3 = 384;

        int aBtnExit = 325;
        int bBtnExit = 400;
        int cBtnExit = 475;
        int dBtnExit = 429;
        // свиток
        int aSvitok = 250;                   // координаты свитка
        int bSvitok = 20;
        int cSvitok = 550;
        int dSvitok = 400;

        // об игре - кнопки
        int aAbCap = 302;
        int bAbCap = 80;
        int cAbCap = 502;
        int dAbCap = 115;

        int bAbVer = 125;
        int bAbDate = 150;
        int bAbMe = 185;

        int bAbLink1 = 215;

        int aAbLink3 = 288;
        int bAbLink3 = 215;
        int cAbLink3 = 513;
        int dAbLink3 = 233;

        int aAbFirma = 300;
        int bAbFirma = 275;
        int cAbFirma = 364;
        int dAbFirma = 339;

        int aAbIcon = 440;
        int bAbIcon = 275;
        int cAbIcon = 504;
        int dAbIcon = 339;

        // кнопка темы
        int aBtnTh = 300;
        int bBtnTh = 240;
        int cBtnTh = 500;
        int dBtnTh = 270;

        // настройки
        int bOpCap = 85;

        int bOpKat = 115;

        int aOpItm11 = 335;
        int bOpItm11 = 145;
        int cOpItm11 = 383;
        int dOpItm11 = 193;

        int aOpItm12 = 335;
        int bOpItm12 = 169;
        int cOpItm12 = 359;
        int dOpItm12 = 193;

        int aOpItm13 = 385;
        int bOpItm13 = 145;

        int aOpItm14 = 385;
        int bOpItm14 = 170;

        int aOpItm21 = 335;
        int bOpItm21 = 200;
        int cOpItm21 = 383;
        int dOpItm21 = 248;

        int aOpItm22 = 335;
        int bOpItm22 = 224;
        int cOpItm22 = 359;
        int dOpItm22 = 248;

        int aOpItm23 = 385;
        int bOpItm23 = 200;

        int aOpItm24 = 385;
        int bOpItm24 = 225;

        int aOpItm31 = 335;
        int bOpItm31 = 255;
        int cOpItm31 = 383;
        int dOpItm31 = 303;

        int aOpItm32 = 335;
        int bOpItm32 = 279;
        int cOpItm32 = 359;
        int dOpItm32 = 303;

        int aOpItm33 = 385;
        int bOpItm33 = 255;

        int aOpItm34 = 385;
        int bOpItm34 = 280;

        int bOpNiz = 315;

        int aOpArL = 290;
        int bOpArL = 285;
        int cOpArL = 338;
        int dOpArL = 333;

        int aOpArR = 470;
        int bOpArR = 285;
        int cOpArR = 518;
        int dOpArR = 333;

        int aOpCard1 = 305;
        int bOpCards = 145;

        int aOpCard2 = 344;

        int aOpCard3 = 383;

        int aOpCard4 = 422;

        int aOpBtn = 342;
        int bOpBtn = 255;
        int cOpBtn = 462;
        int dOpBtn = 284;

        int aOpBtnN = 392;
        int bOpBtnN = 257;
        int cOpBtnN = 416;
        int dOpBtnN = 281;

        int aOpDeck = 365;

        int aMedalBg = 349;
        int bMedalBg = 210;
        int cMedalBg = 454;
        int dMedalBg = 330;

        int aKrest = 389;
        int bKrest = 247;
        int cKrest = 413;
        int dKrest = 271;

        // кнопки свитка общие
        int aBtnSend = aSvitok + 50;
        /**
         * Send and Passport buttons are derived from the unscaled scroll rectangle at
         * construction, 50 units inside it and 10 units apart, then RecountXY scales them on their
         * own.
         */
        int bBtnSend = dSvitok - 125;
        int cBtnSend = cSvitok - 50;
        int dBtnSend = bBtnSend + 29;

        int aBtnPasp = aBtnSend;
        int bBtnPasp = dBtnSend + 10;
        int cBtnPasp = cBtnSend;
        int dBtnPasp = bBtnPasp + 29;

        /**
         * картинки внешнего вида
         */
        Bitmap BMBG;
        Bitmap BMRamka;
        Bitmap BMMyAdv;

        Bitmap BMCaption;
        Bitmap BMTitle;
        Bitmap BMWellcome;
        Bitmap BMO29L, BMO29R, BMO29T;
        Bitmap BMY29L, BMY29R, BMY29T;
        Bitmap BMMenuL, BMMenuR;

        Bitmap BMIcon;
        Bitmap BMFirma;
        Bitmap BMCandlesA;
        Bitmap BMTablo;
        Bitmap BMPopupMenu;
        Bitmap BMPopupClose;

        Bitmap BMEndGood, BMEndBest, BMEndBads;
        Bitmap BMElite;

        Bitmap BMHelp;

        Bitmap BMClock;
        Bitmap BMDraw;
        Bitmap BMKeyL;
        Bitmap BMKing_No;
        Bitmap BMNext;
        Bitmap BMR00B;
        Bitmap BMStat;
        Bitmap BMSvitok;

        Bitmap BMOpt;
        Bitmap BMOptMan;


        /**
         * Seat that opens the current hand (1 to 3), copied from FHod at the deal. StepXX,
         * IZM_MONEY tie-breaking and the hand markers of TabPlayers depend on it.
         */
        byte Hod;

        // первый ли ход сейчас
        byte FHod;

        /**
         * Card flight: the card moves from (x_FlyFrom, y_FlyFrom) towards (x_FlyTo, y_FlyTo), and
         * x_FlyCard, y_FlyCard is its current spot. CardFly is the face to draw, or "00" for a
         * face-down card.
         */
        int x_FlyFrom;
        int y_FlyFrom;

        int x_FlyTo;
        int y_FlyTo;

        String CardFlyI;
        String CardFly;

        byte CardFlyJ;
        int x_FlyCard, y_FlyCard;

        /**
         * Deck card taken at d[Och], held while it flies and written into the hand on arrival.
         */
        String ChooseI;
        byte ChooseJ;
        byte ChooseK;

        /**
         * True only on the final table of a series, where TabPlayers shows positive totals with a
         * '+' in red.
         */
        boolean RedItog;

        /**
         * Hand counter within a series: 1 at the first deal and one more at each following deal.
         * The series can end once it reaches MaxDes.
         */
        byte Pula;
        byte Num_h;
        byte Num_Click;

        /**
         * Index of the next card to take from the shuffled deck. It is 7 after a deal because d[1]
         * to d[6] went to the three hands.
         */
        byte Och;

        byte Och_Bito;

        byte Number_Hod;

        byte HodWas;

        String Koz;

        /**
         * CanToMenu is true once Pula has reached MaxDes; it switches the end-of-hand buttons from
         * next hand to back to menu. Settled keeps IZM_MONEY from running again when the same
         * end-of-hand frame is redrawn.
         */
        boolean CanToMenu;
        boolean Settled;


        /**
         * True while a card is flying. DrawGame then only animates, and onDraw resumes the loop
         * even after a pause.
         */
        boolean Move;


        /**
         * Game state for DrawGame. XX is the phase or acting seat: 0 deal, 11 to 13 bidding seat,
         * 1 to 3 drawing seat, 4 reveal, 6 settlement. YY is the step inside it. For the deal, 1
         * starts a new series and 2 the next hand; elsewhere 0 waits for a tap, 1 acts, and 2 or 3
         * carry the human's choice.
         */
        byte XX;
        byte YY;
        /**
         * Measured view width in pixels, set in LoadBitmaps. With Hi it sizes BMDraw and BMBG and
         * centres many items.
         */
        int Wi;

        String Mast_Hod;

        boolean O_ShowCards;

        private Paint paint;
        /**
         * Indexed per rectangle. LoadBitmaps reads entry 1 for the tablo, so each array needs at
         * least two elements by then.
		  * Entries are used from index 1; the first and last slots hold 0.
		  */
		 int[] Ta = {0, 88, 558, 88, 0};
		 int[] Tb = {0, 136, 136, 235, 0};
		 int[] Tc = {0, 243, 713, 243, 0};
		 int[] Td = {0, 231, 231, 330, 0};

		 /**
		  * Centre frame of the game screen, drawn by TablizaN1.
		  */
		 int Za=340,Zb=5;
		 int Zc=460,Zd=155;

		 /**
		  * Hand area per seat: cards are spread between Ka and Kc with tops at Kb. RecountXY sets
		  * Kd to Kb plus the card height.
		  */
		 int[] Ka = {0, 20,490,200, 0};
		 int[] Kb = {0, 5,5,337, 0};
		 int[] Kc = {0, 310,780,600, 0};
		 int[] Kd = {0, 101,101,433, 0};
		
		 /**
		  * Speech bubble per seat, used by SayPlayers.
		  */
		 int[] Sa = {0, 85,555,320, 0};
		 int[] Sb = {0, 110,110,310, 0};
		 int[] Sc = {0, 245,715,480, 0};
		 int[] Sd = {0, 130,130,330, 0};
		
		 /**
		  * Design width and height of the three stacked action buttons 7, 8 and 9; the left edge
		  * is 635-80 = 555. RecountXY rescales them and restacks 8 and 9 under 7.
		  */
		 int KnopL=160, KnopH=29;
		 int Knop_i=635-KnopL/2, Knop_j=245;
		
		 int xBtn7 = Knop_i, yBtn7 = Knop_j;
		 int xBtn8 = Knop_i, yBtn8 = Knop_j + KnopH;
		 int xBtn9 = Knop_i, yBtn9 = Knop_j + KnopH*2;
		
		 int Xa=0, Xb=0, Xc=0, Xd=0;
		 int Ya=200, Yb=150, Yc=600, Yd=290;

        // порядок (где кто)
		
		 int[] ihod = {0, 275, 454, 364, 0};
		 int[] jhod = {0, 165, 165, 207, 0};

		 int[] iPri = {0, 275,364,454};
		 int[] jPri = {0, 180,180,180};
		
		 /**
		  * Clock spots are derived at construction from the unscaled ihod and jhod; RecountXY
		  * scales them separately.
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

		 /**
		  * Spot of the deck. DrawKo stacks backs upward from (Ha, Hb), and flying cards start
		  * P(12) above it.
		  */
		 int Ha=365, Hb=172;
		 int Hc=436, Hd=268;

		//Popup-меню
		 int aPopupMenu1 = Ta[1] - 70, bPopupMenu1 = Tb[1];		//координаты углового квадрата (левый-верхний)
		 int cPopupMenu1 = aPopupMenu1 + 50, dPopupMenu1 = bPopupMenu1 + 44; //координаты углового квадрата (правый-нижний)
		
		 int aPopupMenu2 = aPopupMenu1 + 13, bPopupMenu2 = bPopupMenu1 + 10; //координаты углового квадрата для картинки (левый-верхний)
		 int cPopupMenu2 = aPopupMenu2 + 24, dPopupMenu2 = bPopupMenu2 + 24; //координаты углового квадрата для картинки (правый-нижний)
		
		 int aPopupClose1 = Tc[2] + 20, bPopupClose1 = Tb[2];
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
		  * Menu icons of 40x40 design units near the corners; RecountXY keeps them square at scale
		  * KK.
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
		//Свиток рисунок

		 int aWTSv=30, bWTSv=30, cWTSv=770, dWTSv=410;
		//Координаты кнопки Like и кнопки ошибки
		 int aBtnLike=250, bBtnLike=320;
		 int cBtnLike=550, dBtnLike=360;
		// Buttons

		 int aBtnAc =0, bBtnAc =0;
		 /**
		  * Set only by RecountXY: the Ok bar along the bottom of the account pages, and the back
		  * (Pr) and forward (Ne) arrows mirrored about the vertical centre line.
		  */
		 int cBtnAc =0, dBtnAc =0;

		 int aBtnPr =20, bBtnPr =15;
		 int cBtnPr =aBtnPr +65, dBtnPr =bBtnPr +35;

		 int aBtnNe =0, bBtnNe =0;
		 int cBtnNe =0, dBtnNe =0;
		// DiDs-s

		 int aAcDiDs1 =0, bAcDiDs1 =0;
		 /**
		  * Buttons of the DiDs page, placed by RecountXY around the horizontal centre.
		  */
		 int cAcDiDs1 =0, dAcDiDs1 =0;

		 int aAcDiDs2 =0, bAcDiDs2 =0;
		 int cAcDiDs2 =0, dAcDiDs2 =0;

		 /**
		  * Tab icons of the world-table screen. DrawReadWT sets them on each draw and onTouchEvent
		  * tests them, so they stay 0 until that screen has been drawn once.
		  */
		 int aReadWTAn =0, bReadWTAn =0;
		 int cReadWTAn =0, dReadWTAn =0;

		 int aReadWTAc =0, bReadWTAc =0;
		 int cReadWTAc =0, dReadWTAc =0;

		 int aReadWTLo =0, bReadWTLo =0;
		 int cReadWTLo =0, dReadWTLo =0;

		 float touchX = 0, touchY = 0;

		 /**
		  * True for the first onDraw only, which paints a waiting screen before the slower startup
		  * work runs on the next frame.
		  */
		 boolean PleaseWait = true;
		 /**
		  * Scale factors from the 800x440 design: KKG horizontal, KKV vertical, KK the smaller of
		  * the two. Sizes use KK, so items never stretch.
		  */
		 float KK = 1;
		 float KKG = 1;
		 float KKV = 1;

		 /**
		  * Card size in pixels. LoadBitmaps recomputes it as half of a 146x198 source times KK.
		  */
		 int WCard = 71, HCard = 96;

//*-----------------------------ПЕРЕМЕННЫЕ СЕРВЕРА----------------------------*\\
		 String Cham[][] = new String[4][3];

		 /**
		  * Cham holds the local top three in rows 1 to 3 (row 0 unused): [i][1] the name and
		  * [i][2] the score as text. Scores keeps the same scores as ints for comparisons.
		  */
		 int Scores[] = new int[4];

		 /**
		  * Three local player slots, rows 1 to 3: name, score, round count, country, city and sex
		  * at indices 1 to 6. Sco and Kon mirror score and round count as ints, and NPlayer picks
		  * the slot of the current game.
		  */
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

		 /**
		  * Candle frame, cycled 1 to 6 by each DrawMenu call.
		  */
		 int NSvechi = 1;
		 
		 /**
		  * First marks one-time setup not yet done; it is cleared after LoadBitmaps. FirstInMenu
		  * is set when returning to the menu and cleared on the next menu frame.
		  */
		 boolean
		 First = true,
		 FirstInMenu = true,
		 FlagBeginGame = false;

//*-----------------------------ПЕРЕМЕННЫЕ РЕЗЕРВА----------------------------*//
		 int NewMesto = 0;

		 /**
		  * Bubble text per seat while no bid is shown: "PC" for seats 1 and 2, the player name for
		  * seat 3.
		  */
		 String Names[] = new String[5];
		 byte NOpt = 1;

		 /**
		  * Relative results written by Itog.
		  */
		 int Geld[] = new int[5];
		 
		 /**
		  * Shuffled deck, indices 1 to 36: d the card code (rank symbol, then suit letter), e the
		  * rank order 1 to 9, q the points. ShuffleDeck fills them; DrawGame deals d[1] to d[6]
		  * and then draws from d[Och].
		  */
		 String d[] = new String[65];
		 byte e[] = new byte[65];
		 byte q[] = new byte[65];

		 /**
		  * Hands per seat 1 to 4, slots 1 to 10: code, rank order and points, parallel to d, e and
		  * q. Empty slots hold "##", 99 and 0, and Kol_Cards counts the filled ones.
		  */
		 String[][] cards_i = new String[5][11];
		 byte[][]   cards_j = new byte  [5][11];
		 byte[][]   cards_k = new byte  [5][11];

		 byte[] Kol_Cards = new byte[5];

		 /**
		  * Trick state, reset at each deal; Who_Take reads the same layout of codes and rank
		  * orders per played card.
		  */
		 String[] Bito = new String[37];
		 String[] Karta_Hod = new String[5];
		 
		 byte[] Dost_Hod  = new byte[5];
		 byte[] Dost_HodQ = new byte[5];

		 byte[] Kol_Vz = new byte[5];
		
		 /**
		  * Message selector for DrawErMan: 1 and 2 pick one of two texts, any other value draws an
		  * empty string.
		  */
		 byte GLog = 0;

		 /**
		  * Frame of the side animation, cycled 1 to 8 per DrawMenu call. Slow mode holds it at 1,
		  * the only frame loaded there.
		  */
		 byte NMenu = 1;

		 /**
		  * Delay for the next DrawGame call: 1 sleeps 1000 ms and 2 sleeps 300 ms, then it resets
		  * to 0. The sleep runs on the UI thread inside onDraw.
		  */
		 byte NadoWait = 0;
		
		 /**
		  * Series total per seat, summed from ResTemp by IZM_MONEY and reset when a new series
		  * starts.
		  */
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

		 /**
		  * Status codes as set by SetStatus and NewStatus: 1 five cards of at most 4 points each,
		  * 2 an opening pair worth 22, 3 exactly 21, 4 normal, 5 over 21.
		  */
		 byte status[] =new byte  [4];	// Кто в игре, кто в прикупе
		 
		 byte Ochki[]  =new byte  [4];	//Очки в темке

		 /**
		  * Bid per seat: 0 none yet, 1 and 2 the two playing bids, 3 pass. Seat 3's comes from
		  * buttons 7 to 9, the others from Bank_More.
		  */
		 byte Zay[]    =new byte  [4];	//заявки по очкам

		 byte OchPl[]  =new byte  [4];	//очки в игре (прогресс)

		 /**
		  * Seats in turn order for the hand, XKrug[1] being the opener. It orders the reveal of
		  * hands and the messages shown beside each seat.
		  */
		 byte XKrug[]  =new byte  [4];	//количество кругов (прогресс)

		 int ResTemp[]  =new int  [4];	//результат в текущей сдаче (в игровых очках)

		 /**
		  * Consecutive first places per seat: a win increments the winner's count and zeroes the
		  * others.
		  */
		 byte SkFirst[]  =new byte  [4];	//расклад

		 /**
		  * Hands per series: 21, or 9 with O_Short. LoadChampions and the Short option keep it in
		  * step with O_Short.
		  */
		 int MaxDes = 21;


		 /**
		  * Place (1 to 3) of each seat in the last hand, written by IZM_MONEY from qwq and shown
		  * on the settlement table.
		  */
		 byte[] qw    =new byte  [4];		//масть козыря
		 
		 
		 
		 
//*--------------ОПЦИИ--------------*\\
		 
		 boolean O_SoundW = true;
		 /**
		  * Animation speed 1 to 15. A flying card moves up to (O_Speed-1)*10+1 pixels per frame,
		  * so 1 gives 1 pixel and 15 gives 141.
		  */
		 byte O_Speed = 10;


		 /**
		  * Background 1 to 21, in three patterns of seven colours (1 to 7, 8 to 14, 15 to 21) with
		  * the same colour order in each group. LoadBG maps it to a drawable.
		  */
		 byte O_BG = 16;
		 /**
		  * Card face set 1 to 7; card back 1 to 21 below.
		  */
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

		 
		 boolean OWasLike = false;
		 
		 /**
		  * CrushAc is passed to the online rating functions; DeleteKey counts consecutive taps on
		  * the caption.
		  */
		 int CrushAc = 1000,
			 DeleteKey = 0;
	
		/**
		 * Only passes the context on. All setup waits for the first onDraw, when the view has its
		 * measured size.
		 */
		public GraphicsView(Context context)
		{
			super(context);
		 }

/*!
--------------------ЗВУКИ-----------------------
!*/

		public void Zv_Sound(int SoundIn)
		{
			// Full volume on both channels, priority 1, no loop, normal rate; nothing plays when
			// sound is switched off.
			if(O_SoundW)
				Sounds.play(SoundIn, 1, 1, 1, 0, 1);
		}

		/**
		 * Looks up a string resource by name, the prefix with the language index appended:
		 * GetStr("L_Like_", 1) reads L_Like_1. getIdentifier returns 0 for a missing name, and
		 * getString then throws Resources.NotFoundException.
		 */
		public String GetStr(String SRes, byte WL)
		{
			return getString(getResources().getIdentifier(SRes+WL, "string", getPackageName()));
		}

/*!
--------------------ПОКАЗ АЧИВОК-----------------------
!*/

		public Bitmap ShowAcc(Bitmap BMIn, byte LAcOpen)
		{
			// Draws the account icon, and in its top-right quarter one of three lamp images for
			// AcOpen 1, 2 or 3. The icon is decoded on every call.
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

			c.drawBitmap(BM, null, new Rect(aAcc+(cAcc-aAcc)/2, bAcc, cAcc, bAcc + (dAcc - bAcc)/2), paint);
			 
			return BMIn;
		}

	 	/**
	 	 * Renders the caption and Elite images for the current language into bitmaps of their
	 	 * scaled rectangle sizes, so DrawMenu can copy them unscaled each frame. It must run after
	 	 * RecountXY; the language option calls it again after changing W_L.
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

			// Sizes come from the already scaled rectangles; before RecountXY they would be the
			// 800x440 design sizes.
			BMCaption = Bitmap.createBitmap(cCaption - aCaption, dCaption - bCaption, Bitmap.Config.ARGB_8888);
			BMElite = Bitmap.createBitmap(cElite - aElite, dElite - bElite, Bitmap.Config.ARGB_8888);

			if(W_L == 0) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
			if(W_L == 1) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_rus);
			if(W_L == 2) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_deu);

			if(W_L == 0) BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_eng);
			if(W_L == 1) BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_rus);
			// There is no separate German Elite image: W_L 2 reuses the English one.
			if(W_L == 2) BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_eng);

			 Canvas c = new Canvas(BMCaption);
			 c.drawBitmap(BM1, null, new Rect(0, 0, cCaption - aCaption, dCaption - bCaption), paint);

			 Canvas cb = new Canvas(BMElite);
			 cb.drawBitmap(BM2, null, new Rect(0, 0, cElite - aElite, dElite - bElite), paint);
	 	}

        // ЛЕВЫЙ / ПРАВЫЙ
        int aMenuL = 20;                   // координаты значка верхнего левого Меню

        Bitmap BMCandles0;
        Bitmap BMCandles1;
        Bitmap BMCandles2;
        Bitmap BMCandles3;
        Bitmap BMCandles4;
        Bitmap BMCandles5;
        Bitmap BMCandles6;
        Bitmap BMMenu1;
        Bitmap BMMenu2;
        Bitmap BMMenu3;
        Bitmap BMMenu4;
        Bitmap BMMenu5;
        Bitmap BMMenu6;
        Bitmap BMMenu7;
        Bitmap BMMenu8;
        Bitmap BMMedal1;
        Bitmap BMMedal2;
        Bitmap BMMedal3;
        Bitmap BMAdv1;
        Bitmap BMAdv2;
        Bitmap BMAdv3;
        Bitmap BMAdv4;

        Bitmap BMMedalBg;
        Bitmap BMMedalBg1;
        Bitmap BMMedalBg2;
        Bitmap BMMedalBg3;

        Bitmap BMHandU;    // Стрелка указуюшая вверх
        Bitmap BMHandR;
        Bitmap BMStarR;
        Bitmap BMStarV;
        Bitmap BMStarA;
        Bitmap BMStarY;

        Bitmap BMOptFlagRus;    // Поле опцийки
        Bitmap BMOptFlagEng;
        Bitmap BMOptFlagDeu;
        Bitmap BMOptSpeed;
        Bitmap BMOptSound;
        Bitmap BMOptBG;
        Bitmap BMOptGame;
        Bitmap BMOptY;
        Bitmap BMOptN;
        Bitmap BMArrowL;
        Bitmap BMArrowR;
        Bitmap BMR29L;
        Bitmap BMR29T;
        Bitmap BMR29R;
        Bitmap BMN29L;
        Bitmap BMN29R;
        Bitmap BMN29T;
        Bitmap BMV29L;
        Bitmap BMV29R;
        Bitmap BMV29T;
        Bitmap BMA29L;
        Bitmap BMA29R;
        Bitmap BMA29T;
        Bitmap BMG29L;
        Bitmap BMG29R;
        Bitmap BMG29T;

        Bitmap BMSayPl_B;
        Bitmap BMSayPl_G;
        Bitmap BMSayPl_R;
        Bitmap BMSayPl_Y;
        Bitmap BMSayPl_V;

        Bitmap BMWTMan;
        Bitmap BMWTWoman;
        Bitmap BMWTEarth;


        /**
         * Decodes the background chosen by O_BG and stretches it into BMBG at the full view size
         * Wi x Hi. Every screen starts by drawing BMBG, so it must exist before the first frame
         * after LoadBitmaps. The background options call it again right after changing O_BG.
         */
        public void LoadBG() {
            Bitmap BM;
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;
            switch (O_BG) {
                case 1:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_r);
                    break;
                case 2:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
                    break;
                case 3:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_o);
                    break;
                case 4:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_y);
                    break;
                case 5:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_a);
                    break;
                case 6:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_n);
                    break;
                case 7:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_v);
                    break;
                case 8:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_r);
                    break;
                case 9:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_g);
                    break;
                case 10:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_o);
                    break;
                case 11:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_y);
                    break;
                case 12:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_a);
                    break;
                case 13:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_n);
                    break;
                case 14:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonb_v);
                    break;
                case 15:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_r);
                    break;
                case 16:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_g);
                    break;
                case 17:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_o);
                    break;
                case 18:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_y);
                    break;
                case 19:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_a);
                    break;
                case 20:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_n);
                    break;
                case 21:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fonc_v);
                    break;
                // Values outside 1 to 21 fall back to the same image as 2.
                default:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
                    break;
            }
            BMBG = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(BMBG);
            Paint p = new Paint();
            p.setAntiAlias(true); // включаем anti-alias
            p.setDither(true); // и dither
            p.setFilterBitmap(true); // и фильтрацию
            c.drawBitmap(BM, null, new Rect(0,0,Wi, Hi), p);
        }

        /**
         * Loads the menu-only bitmaps: candle frames, scroll, medals, icons and the side animation
         * frames, several drawn into bitmaps sized to their scaled rectangles. FreeMenu recycles
         * the same set before a game and the menu return calls this again. The two lists must
         * match, including the Slow condition on BMMenu2 to BMMenu8.
         */
        public void LoadMenu() {    // Загрузим свечи
            Bitmap BM;
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;
            Paint p = new Paint();
            p.setAntiAlias(true); // включаем anti-alias
            p.setDither(true); // и dither
            p.setFilterBitmap(true); // и фильтрацию

            BMCandlesA = BitmapFactory.decodeResource(getResources(), R.drawable.candlesa);
            BMCandles0 = BitmapFactory.decodeResource(getResources(), R.drawable.candles0);
            BMCandles1 = BitmapFactory.decodeResource(getResources(), R.drawable.candles1);
            BMCandles2 = BitmapFactory.decodeResource(getResources(), R.drawable.candles2);
            BMCandles3 = BitmapFactory.decodeResource(getResources(), R.drawable.candles3);
            BMCandles4 = BitmapFactory.decodeResource(getResources(), R.drawable.candles4);
            BMCandles5 = BitmapFactory.decodeResource(getResources(), R.drawable.candles5);
            BMCandles6 = BitmapFactory.decodeResource(getResources(), R.drawable.candles6);

            BMSvitok = Bitmap.createBitmap(cSvitok - aSvitok, dSvitok - bSvitok, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(BMSvitok);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.svitok);
            c.drawBitmap(BM, null, new Rect(0,0,cSvitok - aSvitok, dSvitok - bSvitok), p);

            BMMedal1 = BitmapFactory.decodeResource(getResources(), R.drawable.medal1);
            BMMedal2 = BitmapFactory.decodeResource(getResources(), R.drawable.medal2);
            BMMedal3 = BitmapFactory.decodeResource(getResources(), R.drawable.medal3);


            BMAdv1 = BitmapFactory.decodeResource(getResources(), R.drawable.adv1);
            BMAdv2 = BitmapFactory.decodeResource(getResources(), R.drawable.adv2);
            BMAdv3 = BitmapFactory.decodeResource(getResources(), R.drawable.adv3);
            BMAdv4 = BitmapFactory.decodeResource(getResources(), R.drawable.adv4);

            BMFirma = BitmapFactory.decodeResource(getResources(), R.drawable.ic_firma);
            BMIcon  = BitmapFactory.decodeResource(getResources(), R.drawable.ic_icon);

            BMMedalBg = BitmapFactory.decodeResource(getResources(), R.drawable.medalbg);
            BMMedalBg1 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp1);
            BMMedalBg2 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp2);
            BMMedalBg3 = BitmapFactory.decodeResource(getResources(), R.drawable.medalp3);


            // Title of 300x80 design units scaled by P; DrawMenu centres it at Wi/2-P(150).
            BMTitle = Bitmap.createBitmap(P(300),P(80), Bitmap.Config.ARGB_8888);
            Canvas c1 = new Canvas(BMTitle);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.title);
            c1.drawBitmap(BM, null, new Rect(0,0, P(300), P(80)), p);

            BMKeyL = Bitmap.createBitmap(cKeyL - aKeyL, dKeyL - bKeyL, Bitmap.Config.ARGB_8888);
            Canvas c2 = new Canvas(BMKeyL);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.keylic);
            c2.drawBitmap(BM, null, new Rect(0,0,cKeyL - aKeyL, dKeyL - bKeyL), p);

            BMMyAdv = Bitmap.createBitmap(cMyAdv - aMyAdv, dMyAdv - bMyAdv, Bitmap.Config.ARGB_8888);
            Canvas c3 = new Canvas(BMMyAdv);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.adv0);
            c3.drawBitmap(BM, null, new Rect(0,0,cMyAdv - aMyAdv, dMyAdv - bMyAdv), p);

            BMStat = Bitmap.createBitmap(cStat - aStat, dStat - bStat, Bitmap.Config.ARGB_8888);
            Canvas c4 = new Canvas(BMStat);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.stats);
            c4.drawBitmap(BM, null, new Rect(0,0,cStat - aStat, dStat - bStat), p);

            BMMenu1 = Bitmap.createBitmap(cMenuL - aMenuL, dMenuL - bMenuL, Bitmap.Config.ARGB_8888);
            Canvas c5 = new Canvas(BMMenu1);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.punch1);
            c5.drawBitmap(BM, null, new Rect(0,0,cMenuL - aMenuL, dMenuL - bMenuL), p);
            // Slow mode loads only the first animation frame; DrawMenu forces NMenu to 1 in that
            // mode, so the missing frames are never drawn.
            if (!GAMES.Slow) {
                BMMenu2 = Bitmap.createBitmap(cMenuL - aMenuL, dMenuL - bMenuL, Bitmap.Config.ARGB_8888);
                Canvas c6 = new Canvas(BMMenu2);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.punch2);
                c6.drawBitmap(BM, null, new Rect(0, 0, cMenuL - aMenuL, dMenuL - bMenuL), p);

                BMMenu3 = Bitmap.createBitmap(cMenuL - aMenuL, dMenuL - bMenuL, Bitmap.Config.ARGB_8888);
                Canvas c7 = new Canvas(BMMenu3);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.punch3);
                c7.drawBitmap(BM, null, new Rect(0, 0, cMenuL - aMenuL, dMenuL - bMenuL), p);

                BMMenu4 = Bitmap.createBitmap(cMenuL - aMenuL, dMenuL - bMenuL, Bitmap.Config.ARGB_8888);
                Canvas c8 = new Canvas(BMMenu4);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.punch4);
                c8.drawBitmap(BM, null, new Rect(0, 0, cMenuL - aMenuL, dMenuL - bMenuL), p);

                BMMenu5 = Bitmap.createBitmap(cMenuL - aMenuL, dMenuL - bMenuL, Bitmap.Config.ARGB_8888);
                Canvas c9 = new Canvas(BMMenu5);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.punch5);
                c9.drawBitmap(BM, null, new Rect(0, 0, cMenuL - aMenuL, dMenuL - bMenuL), p);

                BMMenu6 = Bitmap.createBitmap(cMenuL - aMenuL, dMenuL - bMenuL, Bitmap.Config.ARGB_8888);
                Canvas c10 = new Canvas(BMMenu6);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.punch6);
                c10.drawBitmap(BM, null, new Rect(0, 0, cMenuL - aMenuL, dMenuL - bMenuL), p);

                BMMenu7 = Bitmap.createBitmap(cMenuL - aMenuL, dMenuL - bMenuL, Bitmap.Config.ARGB_8888);
                Canvas c11 = new Canvas(BMMenu7);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.punch7);
                c11.drawBitmap(BM, null, new Rect(0, 0, cMenuL - aMenuL, dMenuL - bMenuL), p);

                BMMenu8 = Bitmap.createBitmap(cMenuL - aMenuL, dMenuL - bMenuL, Bitmap.Config.ARGB_8888);
                Canvas c12 = new Canvas(BMMenu8);
                BM = BitmapFactory.decodeResource(getResources(), R.drawable.punch8);
                c12.drawBitmap(BM, null, new Rect(0, 0, cMenuL - aMenuL, dMenuL - bMenuL), p);
            }
        }


        /**
         * One-time setup after the view is measured. It sets the sizes and scale, rescales every
         * coordinate through RecountXY, then loads all bitmaps that depend on those sizes. onDraw
         * calls it on the first frame after startup; a second call would scale the coordinates
         * again. Example for a 1280x720 view: KKG 1.6, KKV about 1.636, KK 1.6, cards 116x158.
         */
        public void LoadBitmaps () {
            Bitmap BM;
            Paint p;
            Wi = GraphicsView.this.getMeasuredWidth();
            Hi = GraphicsView.this.getMeasuredHeight();
            // Off-screen frame: each Draw method paints into BMDraw and onDraw copies it in one
            // call.
            BMDraw = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            KKG = (float) Wi / 800.0f;
            KKV = (float) Hi / 440.0f;
            if (KKG > KKV) KK = KKV; else KK = KKG;
            WCard = (int) (146 * KK / 2.0f);
            HCard = (int) (198 * KK / 2.0f);
            // Card size must be set first, because RecountXY uses WCard and HCard for card
            // positions.
            RecountXY();

            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;

            LoadCaption();
            LoadBG();
            // Deck back and faces are loaded by CARDS at the card size just computed; LoadDeck's
            // last flag is whether O_CardSet is 4 or more.
            CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, MainActivity.this.getPackageName(), false, (O_CardSet >= 4));
            CARDS.LoadCards(true, O_CardSet, (byte) 6, N_G, WCard, HCard, MainActivity.this, MainActivity.this.getPackageName());

            LoadMenu();

            p = new Paint();
            p.setAntiAlias(true); // включаем anti-alias
            p.setDither(true); // и dither
            p.setFilterBitmap(true); // и фильтрацию
            // Sized from Ta[1]..Td[1] after scaling; all seats share this one panel bitmap.
            BMTablo = Bitmap.createBitmap(Tc[1] - Ta[1], Td[1] - Tb[1], Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(BMTablo);
            BM = BitmapFactory.decodeResource(getResources(),R.drawable.tablo);
            c.drawBitmap(BM, null, new Rect(0,0, Tc[1] - Ta[1], Td[1] - Tb[1]), p);
            BMRamka = BitmapFactory.decodeResource(getResources(), R.drawable.ramkabbbg);

            BMHandU  = BitmapFactory.decodeResource(getResources(), R.drawable.hand_up);
            BMHandR  = BitmapFactory.decodeResource(getResources(), R.drawable.hand_right);
            BMPopupClose  = BitmapFactory.decodeResource(getResources(), R.drawable.popup_close);
            BMPopupMenu = BitmapFactory.decodeResource(getResources(), R.drawable.popup_menu);
            BMKing_No = BitmapFactory.decodeResource(getResources(), R.drawable.king_no);
            BMStarR = BitmapFactory.decodeResource(getResources(), R.drawable.star_r);
            BMStarV = BitmapFactory.decodeResource(getResources(), R.drawable.star_v);
            BMStarA = BitmapFactory.decodeResource(getResources(), R.drawable.star_a);
            BMStarY = BitmapFactory.decodeResource(getResources(), R.drawable.star_y);
            BMClock = BitmapFactory.decodeResource(getResources(), R.drawable.clock);

            BMOptFlagRus = BitmapFactory.decodeResource(getResources(), R.drawable.opt_rus);
            BMOptFlagEng = BitmapFactory.decodeResource(getResources(), R.drawable.opt_eng);
            BMOptFlagDeu = BitmapFactory.decodeResource(getResources(), R.drawable.opt_deu);
            BMOptSpeed   = BitmapFactory.decodeResource(getResources(), R.drawable.opt_speed);
            BMOptSound   = BitmapFactory.decodeResource(getResources(), R.drawable.opt_sound);
            BMOptBG      = BitmapFactory.decodeResource(getResources(), R.drawable.opt_bg);
            BMOptGame    = BitmapFactory.decodeResource(getResources(), R.drawable.opt_game);
            BMOptY       = BitmapFactory.decodeResource(getResources(), R.drawable.opt_y);
            BMOptN       = BitmapFactory.decodeResource(getResources(), R.drawable.opt_nr);
            BMNext       = BitmapFactory.decodeResource(getResources(), R.drawable.opt_next);
            BMArrowL     = BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowl);
            BMArrowR     = BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowr);

            BMR00B      = BitmapFactory.decodeResource(getResources(), R.drawable.button_00b);
            BMR29L      = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59l);
            BMR29R      = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59r);
            BMR29T      = BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59t);
            BMN29L      = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59l);
            BMN29R      = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59r);
            BMN29T      = BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59t);
            BMV29L      = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59l);
            BMV29R      = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59r);
            BMV29T      = BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59t);
            BMA29L      = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59l);
            BMA29R      = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59r);
            BMA29T      = BitmapFactory.decodeResource(getResources(), R.drawable.buttona59t);
            BMG29L      = BitmapFactory.decodeResource(getResources(), R.drawable.buttong59l);
            BMG29R      = BitmapFactory.decodeResource(getResources(), R.drawable.buttong59r);
            BMG29T      = BitmapFactory.decodeResource(getResources(), R.drawable.buttong59t);

            BMSayPl_B   = BitmapFactory.decodeResource(getResources(), R.drawable.spblue);
            BMSayPl_G   = BitmapFactory.decodeResource(getResources(), R.drawable.spgreen);
            BMSayPl_R   = BitmapFactory.decodeResource(getResources(), R.drawable.spred);
            BMSayPl_Y   = BitmapFactory.decodeResource(getResources(), R.drawable.spyellow);
            BMSayPl_V   = BitmapFactory.decodeResource(getResources(), R.drawable.spfiolet);

            BMWTMan     = BitmapFactory.decodeResource(getResources(), R.drawable.faceman48);
            BMWTWoman   = BitmapFactory.decodeResource(getResources(), R.drawable.facewoman48);
            BMWTEarth   = BitmapFactory.decodeResource(getResources(), R.drawable.earth128);

            BMHelp = BitmapFactory.decodeResource(getResources(), R.drawable.help);
            // Mouse animation frames of P(50) size are loaded only in full mode.
            if (!GAMES.Slow) CARDS.LoadMouse(P(50), MainActivity.this, MainActivity.this.getPackageName());

            if (Wi < 800 | Hi < 440) Mode = 0;


        }

	   /**
	    * Recycles the menu bitmaps to free memory during a game; it is called right before a game
	    * starts. DrawMenu must not run until LoadMenu has replaced them, since drawing a recycled
	    * bitmap throws.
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

	 /**
	  * Reads the "Champions" preferences into the tables, options and profile. Each option is
	  * accepted only for its listed string values, so a missing or unknown value keeps the field's
	  * default. Empty champion and player names are filled with defaults and score "0" before
	  * parsing. A stored score that is not an integer makes parseInt throw NumberFormatException.
	  */
	 void LoadChampions() {
		sPref = getSharedPreferences("Champions",MODE_PRIVATE);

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

		// A stored server path replaces GAMES.PHPPath only when non-empty.
		String Opti = sPref.getString("PHPPath", "");if (!Opti.equals("")) {GAMES.PHPPath = Opti;}
		Opti = sPref.getString("Lan", "");
		if (Opti.equals("1")) 	{W_L = 1;}
		if (Opti.equals("0")) 	{W_L = 0;}
		if (Opti.equals("2")) 	{W_L = 2;}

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
		// MaxDes is derived here rather than stored, so it always matches O_Short.
		if (O_Short) {MaxDes=9;} else {MaxDes=21;}

		Opti = sPref.getString("OWasRun", "");
		if (Opti.equals("1")) 	{OWasRun = true;}
		if (Opti.equals("0")) 	{OWasRun = false;}
		if (Opti.equals(""))  	{OWasRun = false;}
		Opti = sPref.getString("OWasLike", "");
		if (Opti.equals("1")) 	{OWasLike = true;}
		if (Opti.equals("0")) 	{OWasLike = false;}
		if (Opti.equals(""))  	{OWasLike = false;}

		// The key typed in the key form is kept with the other settings.
		GAMES.DiDKey = sPref.getString("DiDKey", "");

		NewName = sPref.getString("WTName", "");
		NewCountry = sPref.getString("WTCountry", "");
		NewCity = sPref.getString("WTCity", "");
		NewSex = sPref.getString("WTSex", "");

		if (Cham[1][1].equals("")) {Cham[1][1]="Unknown";Cham[1][2]="0";}
		if (Cham[2][1].equals("")) {Cham[2][1]="Unknown";Cham[2][2]="0";}
		if (Cham[3][1].equals("")) {Cham[3][1]="Unknown";Cham[3][2]="0";}

		// Empty slots get the localized "novichok" name. The start-game taps test for exactly this
		// name to decide whether to open the name form.
		if (Players[1][1].equals("")) {Players[1][1] = getString(getResources().getIdentifier("novichok","string", getPackageName()));Players[1][2]="0";Players[1][3] = "0";}
		if (Players[2][1].equals("")) {Players[2][1] = getString(getResources().getIdentifier("novichok","string", getPackageName()));Players[2][2]="0";Players[2][3] = "0";}
		if (Players[3][1].equals("")) {Players[3][1] = getString(getResources().getIdentifier("novichok","string", getPackageName()));Players[3][2]="0";Players[3][3] = "0";}

		if (NewName.equals("")) {NewName = NAME0;}
		if (NewCountry.equals("")) {NewCountry = COUNTRY0;}
		if (NewCity.equals("")) {NewCity = CITY0;}
		if (NewSex.equals("")) {NewSex = "M";}

		// anything other than "M" or "W" falls back to "M"
		if (!NewSex.equals("M") & !NewSex.equals("W")) {NewSex = "M";}

		// For slots that were empty, the defaults above have already supplied "0" for the parsed
		// fields.
		Scores[1] = Integer.parseInt(Cham[1][2]);Scores[2] = Integer.parseInt(Cham[2][2]);Scores[3] = Integer.parseInt(Cham[3][2]);
		Sco[1] = Integer.parseInt(Players[1][2]);Kon[1] = Integer.parseInt(Players[1][3]);
		Sco[2] = Integer.parseInt(Players[2][2]);Kon[2] = Integer.parseInt(Players[2][3]);
		Sco[3] = Integer.parseInt(Players[3][2]);Kon[3] = Integer.parseInt(Players[3][3]);
	}

	 /**
	  * Writes every table, option and the profile to "Champions" as strings, the inverse of
	  * LoadChampions: numbers as decimal text, booleans as "1" or "0". It is called after nearly
	  * every option change, so a synchronous commit runs on the UI thread each time.
	  */
	 void SaveChampions() {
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

         ed.commit();
   }

   /**
    * Reads the stored account. Only when a non-empty nick was saved does it fill GAMES.AcUser's
    * nick and password and return true; startup uses that to try an automatic login.
    */
   public boolean LoadAcc() {
	    boolean result=false;
		sPref = getSharedPreferences("Account",MODE_PRIVATE);
		String LNick = sPref.getString("Nick", "");
		String LPw = sPref.getString("Pw", "");
		if (!LNick.equals("")) {GAMES.AcUser.Nick=LNick;GAMES.AcUser.Pw=LPw;result=true;}
		return result;
	}

   /**
    * Scaled left edge for an item of design width LWidth. The left is scaled by KKG and shifted by
    * half the width the item would gain at KKG but does not, since sizes use KK, so the centre
    * moves with the screen while the item keeps its proportions. Example: KKG 2, KK 1, left 200,
    * width 400 give 600; the item spans 600 to 1000 around 800, twice its design centre.
    */
   public int KKLeft(int LLeft,int LWidth) {
	      return (int) (LLeft*KKG+LWidth*(KKG-KK)/2f); 
	    }

	    /**
	     * Vertical counterpart of KKLeft with KKV and the item height.
	     */
	    public int KKTops(int LTop,int LHeight) {
	      return (int) (LTop*KKV+LHeight*(KKV-KK)/2f); 
	    }

   /**
    * Scales a design length by KK with rounding: at KK 1.6, P(25) is 40.
    */
   public int P(int x) {
       return Math.round(x * KK);
   }
        /**
         * Measured view height in pixels; pairs with Wi.
         */
        int Hi;

        // пересчитываем координаты элементов с учетом размера экрана
        void RecountXY() {
            // Converts every element rectangle from the 800x440 design to pixels, in place and
            // from its current values. It must run exactly once: after KK, KKG, KKV, WCard and
            // HCard are set, and before anything sizes bitmaps from these fields. LoadBitmaps is
            // its only caller. Most rectangles are first read into a to d because the left and top
            // are overwritten before the right and bottom are rebuilt from the design size times
            // KK.
            int i;
            // сдвигаем центры свечей согласно коэффициентам, сохраняя размеры свечи
            aSvechiL = (int) (KKG * aSvechiL + (KKG-1) * 100/2); // переброска координат центра
            bSvechiL = (int) (KKV * bSvechiL + (KKV-1) * 200/2);
            // Example with KKG 2: the design left 50 becomes 2*50+50 = 150, so the 100-wide
            // candle's centre moves from 100 to 200 while its size stays 100x200.
            cSvechiL = aSvechiL + 100;
            dSvechiL = bSvechiL + 200;

            aSvechiR = (int) (KKG * aSvechiR + (KKG-1) * 100/2);
            bSvechiR = (int) (KKV * bSvechiR + (KKV-1) * 200/2);
            cSvechiR = aSvechiR + 100;
            dSvechiR = bSvechiR + 200;
            // при крупном масштабе свечи увеличены
            if (KK >= 1.6) {
                aSvechiL -= 30;
                bSvechiL -= 60;
                cSvechiL = aSvechiL + 160;
                dSvechiL = bSvechiL + 320; // высота = 320 и ширина соответственно 160.
            }
            if (KK >= 1.6) {
                aSvechiR -= 30;
                bSvechiR -= 60;
                cSvechiR = aSvechiR + 160;
                dSvechiR = bSvechiR + 320;  // высота = 320 и ширина соответственно 160.
            }

            int a, b, c, d;
            a = aBtnAb;
            b = bBtnAb;
            c = cBtnAb;
            d = dBtnAb;
            aBtnAb = KKLeft(a, c - a);
            bBtnAb = KKTops(b, d - b);
            cBtnAb = (int) (aBtnAb + (c - a) * KK);
            dBtnAb = (int) (bBtnAb + (d - b) * KK);

            a = aBtnOp;
            b = bBtnOp;
            c = cBtnOp;
            d = dBtnOp;
            aBtnOp = KKLeft(a, c - a);
            bBtnOp = KKTops(b, d - b);
            cBtnOp = (int) (aBtnOp + (c - a) * KK);
            dBtnOp = (int) (bBtnOp + (d - b) * KK);

            a = aMenuL;
            b = bMenuL;
            c = cMenuL;
            d = dMenuL;
            aMenuL = KKLeft(a, c - a);
            bMenuL = KKTops(b, d - b);
            cMenuL = (int) (aMenuL + (c - a) * KK);
            dMenuL = (int) (bMenuL + (d - b) * KK);

            a = aMenuR;
            b = bMenuR;
            c = cMenuR;
            d = dMenuR;
            aMenuR = KKLeft(a, c - a);
            bMenuR = KKTops(b, d - b);
            cMenuR = (int) (aMenuR + (c - a) * KK);
            dMenuR = (int) (bMenuR + (d - b) * KK);

            a = aCaption;
            b = bCaption;
            c = cCaption;
            d = dCaption;
            aCaption = KKLeft(a, c - a);
            bCaption = KKTops(b, d - b);
            cCaption = (int) (aCaption + (c - a) * KK);
            dCaption = (int) (bCaption + (d - b) * KK);

            a = aBtnCh1;
            b = bBtnCh1;
            c = cBtnCh1;
            d = dBtnCh1;
            aBtnCh1 = KKLeft(a, c - a);
            bBtnCh1 = KKTops(b, d - b);
            cBtnCh1 = (int) (aBtnCh1 + (c - a) * KK);
            dBtnCh1 = (int) (bBtnCh1 + (d - b) * KK);

            a = aBtnCh2;
            b = bBtnCh2;
            c = cBtnCh2;
            d = dBtnCh2;
            aBtnCh2 = KKLeft(a, c - a);
            bBtnCh2 = KKTops(b, d - b);
            cBtnCh2 = (int) (aBtnCh2 + (c - a) * KK);
            dBtnCh2 = (int) (bBtnCh2 + (d - b) * KK);
            a = aBtnCh3;
            b = bBtnCh3;
            c = cBtnCh3;
            d = dBtnCh3;
            aBtnCh3 = KKLeft(a, c - a);
            bBtnCh3 = KKTops(b, d - b);
            cBtnCh3 = (int) (aBtnCh3 + (c - a) * KK);
            dBtnCh3 = (int) (bBtnCh3 + (d - b) * KK);

            a = aElite;
            b = bElite;
            c = cElite;
            d = dElite;
            aElite = KKLeft(a, c - a);
            bElite = KKTops(b, d - b);
            cElite = (int) (aElite + (c - a) * KK);
            dElite = (int) (bElite + (d - b) * KK);

            a = aBtnPl0;
            b = bBtnPl0;
            c = cBtnPl0;
            d = dBtnPl0;
            aBtnPl0 = KKLeft(a, c - a);
            bBtnPl0 = KKTops(b, d - b);
            cBtnPl0 = (int) (aBtnPl0 + (c - a) * KK);
            dBtnPl0 = (int) (bBtnPl0 + (d - b) * KK);

            a = aBtnPl1;
            b = bBtnPl1;
            c = cBtnPl1;
            d = dBtnPl1;
            aBtnPl1 = KKLeft(a, c - a);
            bBtnPl1 = KKTops(b, d - b);
            cBtnPl1 = (int) (aBtnPl1 + (c - a) * KK);
            dBtnPl1 = (int) (bBtnPl1 + (d - b) * KK);

            a = aBtnPl2;
            b = bBtnPl2;
            c = cBtnPl2;
            d = dBtnPl2;
            aBtnPl2 = KKLeft(a, c - a);
            bBtnPl2 = KKTops(b, d - b);
            cBtnPl2 = (int) (aBtnPl2 + (c - a) * KK);
            dBtnPl2 = (int) (bBtnPl2 + (d - b) * KK);

            a = aBtnPl3;
            b = bBtnPl3;
            c = cBtnPl3;
            d = dBtnPl3;
            aBtnPl3 = KKLeft(a, c - a);
            bBtnPl3 = KKTops(b, d - b);
            cBtnPl3 = (int) (aBtnPl3 + (c - a) * KK);
            dBtnPl3 = (int) (bBtnPl3 + (d - b) * KK);

            a = aBtnExit;
            b = bBtnExit;
            c = cBtnExit;
            d = dBtnExit;
            aBtnExit = KKLeft(a, c - a);
            bBtnExit = KKTops(b, d - b);
            cBtnExit = (int) (aBtnExit + (c - a) * KK);
            dBtnExit = (int) (bBtnExit + (d - b) * KK);

            // рекламные картинки и кнопки
            a = aAdv1Pic;
            b = bAdv1Pic;
            c = cAdv1Pic;
            d = dAdv1Pic;
            aAdv1Pic = KKLeft(a, c - a);
            bAdv1Pic = KKTops(b, d - b);
            cAdv1Pic = (int) (aAdv1Pic + (c - a) * KK);
            dAdv1Pic = (int) (bAdv1Pic + (d - b) * KK);

            a = aAdv2Pic;
            b = bAdv2Pic;
            c = cAdv2Pic;
            d = dAdv2Pic;
            aAdv2Pic = KKLeft(a, c - a);
            bAdv2Pic = KKTops(b, d - b);
            cAdv2Pic = (int) (aAdv2Pic + (c - a) * KK);
            dAdv2Pic = (int) (bAdv2Pic + (d - b) * KK);

            a = aAdv3Pic;
            b = bAdv3Pic;
            c = cAdv3Pic;
            d = dAdv3Pic;
            aAdv3Pic = KKLeft(a, c - a);
            bAdv3Pic = KKTops(b, d - b);
            cAdv3Pic = (int) (aAdv3Pic + (c - a) * KK);
            dAdv3Pic = (int) (bAdv3Pic + (d - b) * KK);

            a = aAdv4Pic;
            b = bAdv4Pic;
            c = cAdv4Pic;
            d = dAdv4Pic;
            aAdv4Pic = KKLeft(a, c - a);
            bAdv4Pic = KKTops(b, d - b);
            cAdv4Pic = (int) (aAdv4Pic + (c - a) * KK);
            dAdv4Pic = (int) (bAdv4Pic + (d - b) * KK);

            a = aAdv1But;
            b = bAdv1But;
            c = cAdv1But;
            d = dAdv1But;
            aAdv1But = KKLeft(a, c - a);
            bAdv1But = KKTops(b, d - b);
            cAdv1But = (int) (aAdv1But + (c - a) * KK);
            dAdv1But = (int) (bAdv1But + (d - b) * KK);

            a = aAdv2But;
            b = bAdv2But;
            c = cAdv2But;
            d = dAdv2But;
            aAdv2But = KKLeft(a, c - a);
            bAdv2But = KKTops(b, d - b);
            cAdv2But = (int) (aAdv2But + (c - a) * KK);
            dAdv2But = (int) (bAdv2But + (d - b) * KK);

            a = aAdv3But;
            b = bAdv3But;
            c = cAdv3But;
            d = dAdv3But;
            aAdv3But = KKLeft(a, c - a);
            bAdv3But = KKTops(b, d - b);
            cAdv3But = (int) (aAdv3But + (c - a) * KK);
            dAdv3But = (int) (bAdv3But + (d - b) * KK);

            a = aAdv4But;
            b = bAdv4But;
            c = cAdv4But;
            d = dAdv4But;
            aAdv4But = KKLeft(a, c - a);
            bAdv4But = KKTops(b, d - b);
            cAdv4But = (int) (aAdv4But + (c - a) * KK);
            dAdv4But = (int) (bAdv4But + (d - b) * KK);

            a = aAcc;
            b = bAcc;
            c = cAcc;
            d = dAcc;
            aAcc = KKLeft(a, c - a);
            bAcc = KKTops(b, d - b);
            cAcc = (int) (aAcc + (c - a) * KK);
            dAcc = (int) (bAcc + (d - b) * KK);

            a = aKeyL;
            b = bKeyL;
            c = cKeyL;
            d = dKeyL;
            aKeyL = KKLeft(a, c - a);
            bKeyL = KKTops(b, d - b);
            cKeyL = (int) (aKeyL + (c - a) * KK);
            dKeyL = (int) (bKeyL + (d - b) * KK);

            a = aSvitok;
            b = bSvitok;
            c = cSvitok;
            d = dSvitok;
            aSvitok = KKLeft(a, c - a);
            bSvitok = KKTops(b, d - b);
            cSvitok = (int) (aSvitok + (c - a) * KK);
            dSvitok = (int) (bSvitok + (d - b) * KK);

            a = aAbCap;
            b = bAbCap;
            c = cAbCap;
            d = dAbCap;
            aAbCap = KKLeft(a, c - a);
            bAbCap = KKTops(b, d - b);
            cAbCap = (int) (aAbCap + (c - a) * KK);
            dAbCap = (int) (bAbCap + (d - b) * KK);

            // Text lines need only a top, so KKTops receives the line height just to centre the
            // shift.
            bAbVer = KKTops(bAbVer, 30);
            bAbDate = KKTops(bAbDate, 40);
            bAbMe = KKTops(bAbMe, 40);
            bAbLink1 = KKTops(bAbLink1, 18);

            a = aAbLink3;
            b = bAbLink3;
            c = cAbLink3;
            d = dAbLink3;
            aAbLink3 = KKLeft(a, c - a);
            bAbLink3 = KKTops(b, d - b);
            cAbLink3 = (int) (aAbLink3 + (c - a) * KK);
            dAbLink3 = (int) (bAbLink3 + (d - b) * KK);

            a = aAbFirma;
            b = bAbFirma;
            c = cAbFirma;
            d = dAbFirma;
            aAbFirma = KKLeft(a, c - a);
            bAbFirma = KKTops(b, d - b);
            cAbFirma = (int) (aAbFirma + (c - a) * KK);
            dAbFirma = (int) (bAbFirma + (d - b) * KK);

            a = aAbIcon;
            b = bAbIcon;
            c = cAbIcon;
            d = dAbIcon;
            aAbIcon = KKLeft(a, c - a);
            bAbIcon = KKTops(b, d - b);
            cAbIcon = (int) (aAbIcon + (c - a) * KK);
            dAbIcon = (int) (bAbIcon + (d - b) * KK);

            a = aBtnTh;
            b = bBtnTh;
            c = cBtnTh;
            d = dBtnTh;
            aBtnTh = KKLeft(a, c - a);
            bBtnTh = KKTops(b, d - b);
            cBtnTh = (int) (aBtnTh + (c - a) * KK);
            dBtnTh = (int) (bBtnTh + (d - b) * KK);

            bOpCap = KKTops(bOpCap, 30);
            bOpKat = KKTops(bOpKat, 30);

            a = aOpItm11;
            b = bOpItm11;
            c = cOpItm11;
            d = dOpItm11;
            aOpItm11 = KKLeft(a, c - a);
            bOpItm11 = KKTops(b, d - b);
            cOpItm11 = (int) (aOpItm11 + (c - a) * KK);
            dOpItm11 = (int) (bOpItm11 + (d - b) * KK);

            a = aOpItm12;
            b = bOpItm12;
            c = cOpItm12;
            d = dOpItm12;
            aOpItm12 = KKLeft(a, c - a);
            bOpItm12 = KKTops(b, d - b);
            cOpItm12 = (int) (aOpItm12 + (c - a) * KK);
            dOpItm12 = (int) (bOpItm12 + (d - b) * KK);

            aOpItm13 = cOpItm11 + (int) (KK * 25.0F);
            bOpItm13 = bOpItm11;
            aOpItm14 = cOpItm11 + (int) (KK * 25.0F);
            bOpItm14 = bOpItm11 + (int) (KK * 25.0F);

            a = aOpItm21;
            b = bOpItm21;
            c = cOpItm21;
            d = dOpItm21;
            aOpItm21 = KKLeft(a, c - a);
            bOpItm21 = KKTops(b, d - b);
            cOpItm21 = (int) (aOpItm21 + (c - a) * KK);
            dOpItm21 = (int) (bOpItm21 + (d - b) * KK);

            a = aOpItm22;
            b = bOpItm22;
            c = cOpItm22;
            d = dOpItm22;
            aOpItm22 = KKLeft(a, c - a);
            bOpItm22 = KKTops(b, d - b);
            cOpItm22 = (int) (aOpItm22 + (c - a) * KK);
            dOpItm22 = (int) (bOpItm22 + (d - b) * KK);

            aOpItm23 = cOpItm21 + (int) (KK * 25.0F);
            bOpItm23 = bOpItm21;
            aOpItm24 = cOpItm21 + (int) (KK * 25.0F);
            bOpItm24 = bOpItm21 + (int) (KK * 25.0F);

            a = aOpItm31;
            b = bOpItm31;
            c = cOpItm31;
            d = dOpItm31;
            aOpItm31 = KKLeft(a, c - a);
            bOpItm31 = KKTops(b, d - b);
            cOpItm31 = (int) (aOpItm31 + (c - a) * KK);
            dOpItm31 = (int) (bOpItm31 + (d - b) * KK);

            a = aOpItm32;
            b = bOpItm32;
            c = cOpItm32;
            d = dOpItm32;
            aOpItm32 = KKLeft(a, c - a);
            bOpItm32 = KKTops(b, d - b);
            cOpItm32 = (int) (aOpItm32 + (c - a) * KK);
            dOpItm32 = (int) (bOpItm32 + (d - b) * KK);

            aOpItm33 = cOpItm31 + (int) (KK * 25.0F);
            bOpItm33 = bOpItm31;
            aOpItm34 = cOpItm31 + (int) (KK * 25.0F);
            bOpItm34 = bOpItm31 + (int) (KK * 25.0F);

            bOpNiz = KKTops(bOpNiz, 30);

            a = aOpArL;
            b = bOpArL;
            c = cOpArL;
            d = dOpArL;
            aOpArL = KKLeft(a, c - a);
            bOpArL = KKTops(b, d - b);
            cOpArL = (int) (aOpArL + (c - a) * KK);
            dOpArL = (int) (bOpArL + (d - b) * KK);

            a = aOpArR;
            b = bOpArR;
            c = cOpArR;
            d = dOpArR;
            aOpArR = KKLeft(a, c - a);
            bOpArR = KKTops(b, d - b);
            cOpArR = (int) (aOpArR + (c - a) * KK);
            dOpArR = (int) (bOpArR + (d - b) * KK);

            // пересчитываем координаты карт
            a = aOpCard1;
            b = bOpCards;
            // Card spots use the already scaled card size with unscaled lefts, and only the left
            // and top are kept; the card bitmaps carry their own size.
            c = aOpCard1 + WCard;
            d = bOpCards + HCard;
            aOpCard1 = KKLeft(a, c - a);
            bOpCards = KKTops(b, d - b);

            a = aOpCard2;
            aOpCard2 = KKLeft(a, aOpCard2 + WCard - a);
            a = aOpCard3;
            aOpCard3 = KKLeft(a, aOpCard3 + WCard - a);
            a = aOpCard4;
            aOpCard4 = KKLeft(a, aOpCard4 + WCard - a);
            a = aOpDeck;
            aOpDeck = KKLeft(a, aOpDeck + WCard - a);

            a = aOpBtn;
            b = bOpBtn;
            c = cOpBtn;
            d = dOpBtn;
            aOpBtn = KKLeft(a, c - a);
            bOpBtn = KKTops(b, d - b);
            cOpBtn = (int) (aOpBtn + (c - a) * KK);
            dOpBtn = (int) (bOpBtn + (d - b) * KK);

            a = aOpBtnN;
            b = bOpBtnN;
            c = cOpBtnN;
            d = dOpBtnN;
            aOpBtnN = KKLeft(a, c - a);
            bOpBtnN = KKTops(b, d - b);
            cOpBtnN = (int) (aOpBtnN + (c - a) * KK);
            dOpBtnN = (int) (bOpBtnN + (d - b) * KK);

            a = aMedalBg;
            b = bMedalBg;
            c = cMedalBg;
            d = dMedalBg;
            aMedalBg = KKLeft(a, c - a);
            bMedalBg = KKTops(b, d - b);
            cMedalBg = (int) (aMedalBg + (c - a) * KK);
            dMedalBg = (int) (bMedalBg + (d - b) * KK);

            a = aKrest;
            b = bKrest;
            c = cKrest;
            d = dKrest;
            aKrest = KKLeft(a, c - a);
            bKrest = KKTops(b, d - b);
            cKrest = (int) (aKrest + (c - a) * KK);
            dKrest = (int) (bKrest + (d - b) * KK);

            a = aEarth;
            b = bEarth;
            c = cEarth;
            d = dEarth;
            aEarth = KKLeft(a, c - a);
            bEarth = KKTops(b, d - b);
            cEarth = (int) (aEarth + (c - a) * KK);
            dEarth = (int) (bEarth + (d - b) * KK);

            a = aWTSv;
            b = bWTSv;
            c = cWTSv;
            d = dWTSv;
            aWTSv = KKLeft(a, c - a);
            bWTSv = KKTops(b, d - b);
            cWTSv = (int) (aWTSv + (c - a) * KK);
            dWTSv = (int) (bWTSv + (d - b) * KK);

            a = aBtnSend;
            b = bBtnSend;
            c = cBtnSend;
            d = dBtnSend;
            aBtnSend = KKLeft(a, c - a);
            bBtnSend = KKTops(b, d - b);
            cBtnSend = (int) (aBtnSend + (c - a) * KK);
            dBtnSend = (int) (bBtnSend + (d - b) * KK);

            a = aBtnPasp;
            b = bBtnPasp;
            c = cBtnPasp;
            d = dBtnPasp;
            aBtnPasp = KKLeft(a, c - a);
            bBtnPasp = KKTops(b, d - b);
            cBtnPasp = (int) (aBtnPasp + (c - a) * KK);
            dBtnPasp = (int) (bBtnPasp + (d - b) * KK);

            a = aHelp;
            b = bHelp;
            c = cHelp;
            d = dHelp;
            aHelp = KKLeft(a, c - a);
            bHelp = KKTops(b, d - b);
            cHelp = (int) (aHelp + (c - a) * KK);
            dHelp = (int) (bHelp + (d - b) * KK);

            a = aMyAdv;
            b = bMyAdv;
            c = cMyAdv;
            d = dMyAdv;
            aMyAdv = KKLeft(a, c - a);
            bMyAdv = KKTops(b, d - b);
            cMyAdv = (int) (aMyAdv + (c - a) * KK);
            dMyAdv = (int) (bMyAdv + (d - b) * KK);

            a = aStat;
            b = bStat;
            c = cStat;
            d = dStat;
            aStat = KKLeft(a, c - a);
            bStat = KKTops(b, d - b);
            cStat = (int) (aStat + (c - a) * KK);
            dStat = (int) (bStat + (d - b) * KK);

            a = aBtnLike;
            b = bBtnLike;
            c = cBtnLike;
            d = dBtnLike;
            aBtnLike = KKLeft(a, c - a);
            bBtnLike = KKTops(b, d - b);
            cBtnLike = (int) (aBtnLike + (c - a) * KK);
            dBtnLike = (int) (bBtnLike + (d - b) * KK);


            for (i = 1; i <= 4; i++) {
                a = Ta[i];
                b = Tb[i];
                c = Tc[i];
                d = Td[i];
                Ta[i] = KKLeft(a, c - a);
                Tb[i] = KKTops(b, d - b);
                Tc[i] = (int) (Ta[i] + (c - a) * KK);
                Td[i] = (int) (Tb[i] + (d - b) * KK);
            }

            a = Za;
            b = Zb;
            c = Zc;
            d = Zd;
            Za = KKLeft(a, c - a);
            Zb = KKTops(b, d - b);
            Zc = (int) (Za + (c - a) * KK);
            Zd = (int) (Zb + (d - b) * KK);

            for (i = 1; i <= 4; i++) {
                a = Ka[i];
                b = Kb[i];
                c = Kc[i];
                // Hand rows keep Kd as Kb plus the scaled card height instead of scaling their
                // design bottom.
                d = Kb[i] + HCard;
                Ka[i] = KKLeft(a, c - a);
                Kb[i] = KKTops(b, d - b);
                Kc[i] = (int) (Ka[i] + (c - a) * KK);
                Kd[i] = Kb[i] + HCard;
            }

            for (i = 1; i <= 4; i++) {
                a = Sa[i];
                b = Sb[i];
                c = Sc[i];
                d = Sd[i];

                Sa[i] = KKLeft(a, c - a);
                Sb[i] = KKTops(b, d - b);
                Sc[i] = (int) (Sa[i] + (c - a) * KK);
                Sd[i] = (int) (Sb[i] + (d - b) * KK);
            }


            // The action buttons are stored as a corner plus KnopL and KnopH, so the scaled size
            // is written back into those two fields.
            a = xBtn7;
            b = yBtn7;
            c = xBtn7 + KnopL;
            d = yBtn7 + KnopH;
            xBtn7 = KKLeft(a, c - a);
            yBtn7 = KKTops(b, d - b);
            KnopL = (int) (xBtn7 + (c - a) * KK) - xBtn7;
            KnopH = (int) (yBtn7 + (d - b) * KK) - yBtn7;

            // кнопки 8 и 9 стоят столбиком под кнопкой 7
            xBtn8 = xBtn7;
            yBtn8 = yBtn7 + KnopH + 1;
            xBtn9 = xBtn8;
            yBtn9 = yBtn8 + KnopH + 1;

            if (Xa != 0) {
                a = Xa;
                b = Xb;
                c = Xc;
                d = Xd;
                Xa = KKLeft(a, c - a);
                Xb = KKTops(b, d - b);
                Xc = (int) (Xa + (c - a) * KK);
                Xd = (int) (Xb + (d - b) * KK);
            }

            if (Ya != 0) {
                a = Ya;
                b = Yb;
                c = Yc;
                d = Yd;
                Ya = KKLeft(a, c - a);
                Yb = KKTops(b, d - b);
                Yc = (int) (Ya + (c - a) * KK);
                Yd = (int) (Yb + (d - b) * KK);
            }

            // Seat spots ihod/jhod and iPri/jPri keep only scaled corners, computed with the
            // scaled card size.
            for (i = 1; i <= 3; i++) {
                a = ihod[i];
                b = jhod[i];
                c = ihod[i] + WCard;
                d = jhod[i] + HCard;
                ihod[i] = KKLeft(a, c - a);
                jhod[i] = KKTops(b, d - b);
            }

            for (i = 1; i <= 3; i++) {
                a = iPri[i];
                b = jPri[i];
                c = iPri[i] + WCard;
                d = jPri[i] + HCard;
                iPri[i] = KKLeft(a, c - a);
                jPri[i] = KKTops(b, d - b);
            }

            for (i = 1; i <= 6; i++) {
                a = aBtnZ[i];
                b = bBtnZ[i];
                c = cBtnZ[i];
                d = dBtnZ[i];
                aBtnZ[i] = KKLeft(a, c - a);
                bBtnZ[i] = KKTops(b, d - b);
                cBtnZ[i] = (int) (aBtnZ[i] + (c - a) * KK);
                dBtnZ[i] = (int) (bBtnZ[i] + (d - b) * KK);
            }


            a = aNewZ;
            b = bNewZ;
            c = cNewZ;
            d = dNewZ;

            aNewZ = KKLeft(a, c - a);
            bNewZ = KKTops(b, d - b);
            cNewZ = (int) (aNewZ + (c - a) * KK);
            dNewZ = (int) (bNewZ + (d - b) * KK);

            if (Ha != 0) {
                a = Ha;
                b = Hb;
                c = Hc;
                d = Hd;
                Ha = KKLeft(a, c - a);
                Hb = KKTops(b, d - b);
                Hc = (int) (Ha + (c - a) * KK);
                Hd = (int) (Hb + (d - b) * KK);
            }

            a = aPopupMenu1;
            b = bPopupMenu1;
            c = cPopupMenu1;
            d = dPopupMenu1;

            aPopupMenu1 = KKLeft(a, c - a);
            bPopupMenu1 = KKTops(b, d - b);
            cPopupMenu1 = (int) (aPopupMenu1 + (c - a) * KK);
            dPopupMenu1 = (int) (bPopupMenu1 + (d - b) * KK);

            a = aPopupMenu2;
            b = bPopupMenu2;
            c = cPopupMenu2;
            d = dPopupMenu2;

            aPopupMenu2 = KKLeft(a, c - a);
            bPopupMenu2 = KKTops(b, d - b);
            cPopupMenu2 = (int) (aPopupMenu2 + (c - a) * KK);
            dPopupMenu2 = (int) (bPopupMenu2 + (d - b) * KK);

            a = aPopupClose1;
            b = bPopupClose1;
            c = cPopupClose1;
            d = dPopupClose1;

            aPopupClose1 = KKLeft(a, c - a);
            bPopupClose1 = KKTops(b, d - b);
            cPopupClose1 = (int) (aPopupClose1 + (c - a) * KK);
            dPopupClose1 = (int) (bPopupClose1 + (d - b) * KK);

            a = aPopupClose2;
            b = bPopupClose2;
            c = cPopupClose2;
            d = dPopupClose2;

            aPopupClose2 = KKLeft(a, c - a);
            bPopupClose2 = KKTops(b, d - b);
            cPopupClose2 = (int) (aPopupClose2 + (c - a) * KK);
            dPopupClose2 = (int) (bPopupClose2 + (d - b) * KK);

            for (i = 1; i <= 3; i++) {
                a = aClock[i];
                b = bClock[i];
                c = cClock[i];
                d = dClock[i];
                aClock[i] = KKLeft(a, c - a);
                bClock[i] = KKTops(b, d - b);
                cClock[i] = (int) (aClock[i] + (c - a) * KK);
                dClock[i] = (int) (bClock[i] + (d - b) * KK);
            }

            a = aMast1;
            b = bMast1;
            c = cMast1;
            d = dMast1;

            aMast1 = KKLeft(a, c - a);
            bMast1 = KKTops(b, d - b);
            cMast1 = (int) (aMast1 + (c - a) * KK);
            dMast1 = (int) (bMast1 + (d - b) * KK);

            a = aMast2;
            b = bMast2;
            c = cMast2;
            d = dMast2;

            aMast2 = KKLeft(a, c - a);
            bMast2 = KKTops(b, d - b);
            cMast2 = (int) (aMast2 + (c - a) * KK);
            dMast2 = (int) (bMast2 + (d - b) * KK);

            a = aMast3;
            b = bMast3;
            c = cMast3;
            d = dMast3;

            aMast3 = KKLeft(a, c - a);
            bMast3 = KKTops(b, d - b);
            cMast3 = (int) (aMast3 + (c - a) * KK);
            dMast3 = (int) (bMast3 + (d - b) * KK);

            a = aMast4;
            b = bMast4;
            c = cMast4;
            d = dMast4;

            aMast4 = KKLeft(a, c - a);
            bMast4 = KKTops(b, d - b);
            cMast4 = (int) (aMast4 + (c - a) * KK);
            dMast4 = (int) (bMast4 + (d - b) * KK);

            // The Ok bar spans the full width minus P(10) margins, with its bottom P(10) above the
            // screen bottom, whatever the aspect ratio.
            aBtnAc = P(10);
            bBtnAc = Hi - P(10) - P(40);
            cBtnAc = Wi - P(10);
            dBtnAc = bBtnAc + P(40);

            a = aBtnPr;
            b = bBtnPr;
            c = cBtnPr;
            d = dBtnPr;

            aBtnPr = KKLeft(a, c - a);
            bBtnPr = KKTops(b, d - b);
            cBtnPr = (int) (aBtnPr + (c - a) * KK);
            dBtnPr = (int) (bBtnPr + (d - b) * KK);

            // кнопка Ne зеркальна кнопке Pr относительно центра экрана
            aBtnNe = Wi - cBtnPr;
            bBtnNe = bBtnPr;
            cBtnNe = Wi - aBtnPr;
            dBtnNe = dBtnPr;

            // DiDs buttons are 300 design units wide around the horizontal centre, at fixed scaled
            // heights.
            aAcDiDs1 = Wi / 2 - P(150);
            bAcDiDs1 = P(250);
            cAcDiDs1 = Wi / 2 + P(150);
            dAcDiDs1 = P(290);

            aAcDiDs2 = Wi / 2 - P(150);
            bAcDiDs2 = P(300);
            cAcDiDs2 = Wi / 2 + P(150);
            dAcDiDs2 = P(340);
        } // RecountXY()
	
      /**
       * Result of Porydok: sorted codes, rank orders and points in slots 1 onward, and the number
       * of real cards in KolC.
       */
      class TCards1{
        public String[] CaI; public byte[] CaJ; public byte[] CaK; 
        public byte KolC;
        } 
    
     /**
      * Builds a random order of the numbers 1 to 36 and maps each to a card in d, e and q. Slots
      * 37 to 72 are filled one by one, and a draw is kept only if it differs from each of the 36
      * slots before it. Slots 1 to 36 start at 0, so the kept values are 36 distinct numbers, a
      * permutation. The number of draws is random, but the loop ends once all 36 values have
      * appeared.
      */
     void ShuffleDeck(){
    	 int SkolkoC=36; 
    	 int [] deck= new int[73]; 
    	 int [] def_hlp= new int[73]; 
    	 int i3=1;
    	 //введён массив def_hlp, потому как рандом может повторяться:
    	 //повтор не берём и выбираем число заново
    	 for(i3=1;i3<=SkolkoC;i3++){deck[i3]=0;}// обнуление случ чисел
     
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
	     // def_hlp holds the kept values at 37 to 72; they become the deck at 1 to 36.
	     for(i3=1;i3<=SkolkoC;i3++){deck[i3]=def_hlp[i3+SkolkoC];}// заполнение колоды
	 
	     // Numbers come in groups of four, one per suit, from 6 upward. e is the rank order 1 to 9
	     // and q the points: 6 to 9 count their face value, the rank written "1" counts 10, В 2, Д
	     // 3, К 4, Т 11. Example: 33 becomes "Тч" with order 9 and 11 points.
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
     * Returns a sorted copy of a hand of MaxCardsHand slots, the code's second character being the
     * suit. Kak 1 lists non-trump cards by rank order, then trumps, padding the rest with "##",
     * 99, 0. Kak 2 orders suits by a string chosen by LKoz that ends with the trump suit; Kak 3
     * and 4 use fixed suit orders. Kak 2 to 4 overwrite each taken card in the caller's arrays
     * with "##", 99, 99, emptying the input hand.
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
                 
           	for (byte i_=m_m;i_<=MaxCardsHand;i_++)
         		{d_hlp[i_]="##";e_hlp[i_]=99;q_hlp[i_]=0;} //надо заполнить дырку 
         		
       	 for (byte i_=1; i_<=MaxCardsHand;i_++)
         	 {Cards1.CaI[i_]=d_hlp[i_];Cards1.CaJ[i_]=e_hlp[i_];
       	 Cards1.CaK[i_]=q_hlp[i_];}
    	 
      	 // KolC is the index just before the first "##" slot, or MaxCardsHand for a full hand.
      	 boolean MFlag=false;
      	 for (byte i_=1; i_<=MaxCardsHand;i_++)if 
      			 (Cards1.CaI[i_].equals("##")&(!MFlag))
      		{Cards1.KolC=(byte) (i_-1);	 MFlag=true; } 
      	 if (!MFlag){Cards1.KolC=MaxCardsHand;}
       	 }
    	 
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
      * Left x of each card in a row between Left1 and Left2, in slots 1 to Kolich with the rest 0.
      * When each card plus a 3-pixel gap fits, the row is centred: 290 units, 3 cards of width 71
      * give a step of 74, centre 165 and lefts 54, 128, 202. Otherwise the cards overlap from
      * Left1: 100 units for 2 cards give an excess of 24 and a step of 26. Kolich 0 returns all
      * zeros.
      */
     public int[] DrawCardsHelp(int Left1, int Left2, int Up1, byte Kolich){     
    	 int[] LKoIm= new int[37];//возвращаемый массив 
   			for (int i_=1;i_<=36 ;i_++){LKoIm[i_]=0;}
   	    
   	     int Cen= Left1+ (Left2-Left1)/2; //центр
 	     int Len= Left2-Left1; //длина под карты
 	     int X= WCard+3; //ширина карты с промежутком
    	
    	if (Kolich!=0){
   		 if ((Left2-Left1)/Kolich>=X)
   		  {     
   		   for (int i_=1;i_<=Kolich ;i_++)
   	         	{LKoIm[i_]=Cen-X/2*Kolich+ (i_-1)*X; }
   	    }    	
   		 else 
   		 {
   	      int Khvost=X-(Len/Kolich); //  лишняя ширина d/x карты
   	      double Shag1= Len/Kolich-Khvost/(Kolich-1); 
   	  	  int Shag2=(int) Math.round(Shag1);
   	  
   	      for (int i_=1;i_<=Kolich ;i_++)
   	      {LKoIm[i_]= (i_-1)*Shag2+Left1;}
   	      
   	      }
   	}
    	    	
    	 return LKoIm;
    	 
     }
  
     
     /**
      * Draws a hand of KolC cards for seat Wh on its row: faces when Open or Test is set, backs
      * otherwise. The x positions come from DrawCardsHelp and the top is Kb[Wh].
      */
     public Bitmap DrawCards(Bitmap BMIn, String[] CardsI,
    		 boolean Open, boolean Test, int Wh, byte KolC){
    			 int[] LKoIm =	DrawCardsHelp(Ka[Wh],Kc[Wh], Kb[Wh],KolC);
    			 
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
     
     /**
      * Like DrawCards but always face up and skipping "##" slots; the cards at indices Inv[1] and
      * Inv[2] are raised by 20*KK.
      */
     public Bitmap DrawCardsI(Bitmap BMIn, String[] CardsI,
    		 boolean Open, boolean Test, int Wh, byte KolC, byte[] Inv){
    			 int[] LKoIm =	DrawCardsHelp(Ka[Wh],Kc[Wh], Kb[Wh],KolC);
           	    	    
    			for (int i_=1;i_<=KolC ;i_++)		  { 
   	     			 int f=0;
    			 	 if (((i_== Inv[1])|(i_== Inv[2])))// помеченные карты
    			 	 {f=(int) (-20*KK);}
    			 	 else f=0;
    	   	 		 if  (!CardsI[i_].equals("##")){
    	   	 		 BMIn=CARDS.Card_W(BMIn,CardsI[i_],LKoIm[i_],Kb[Wh]+f); }
    			  }
    			
    		        	return  BMIn; 
    		        } 
    
     
     /**
      * Draws S into BMIn in bold at the given size and colour. Kak picks the alignment: 1 and 4
      * centre between x1 and x2, 2 and 5 start at x1, 3 and 6 end at x2. For 1 to 3, y is the top
      * of the text and the text height is added to get the baseline; for 4 to 6, y is the
      * baseline. Example: Kak 1, x1 0, x2 800, text 200 wide gives x 300. Other Kak values draw
      * nothing.
      */
     public Bitmap MyWrite(Bitmap BMIn, String S,  int Size, int MyColor,
			 int x1,   int x2, int y, byte Kak)
	   {	 	
  	    Canvas canvas = new Canvas(BMIn );

			paint = new Paint();  
		    paint.setAntiAlias(true);
			paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  
			paint.setTextSize(Size);  
		    paint.setColor(MyColor); 
	
			Rect bounds = new Rect(0, 0, 0, 0); 
			paint.getTextBounds(S, 0, S.length(), bounds); 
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


     
     
     /**
      * Draws the text twice: first a dark shade offset 2 pixels right and down, then the colour
      * itself, for a raised look. Only red, green, yellow, cyan and blue have their own shades;
      * any other colour gets the dark red one.
      */
     public Bitmap MyWrite3D(Bitmap BMIn, String S,  int Size, int MyColor,
			 int x1,   int x2, int y, byte Kak)
	   {	 	
	 int Col=Color.argb(255, 128, 0, 0);
			if (MyColor==Color.RED)  	Col=Color.argb(255, 128, 0, 0);
			if (MyColor==Color.GREEN)  	Col=Color.argb(255, 0, 128, 0);
	        if (MyColor==Color.YELLOW)  Col=Color.argb(255, 128, 128, 0);
	        if (MyColor==Color.CYAN)    Col=Color.argb(255, 0, 128, 128);
			if (MyColor==Color.BLUE)  	Col=Color.argb(255, 0, 64, 128);
			 
	
	   BMIn=	MyWrite( BMIn, S,  Size, Col,	 x1+2,   x2+2,  y+2,  Kak);
		 
		 	BMIn=	MyWrite( BMIn, S,  Size, MyColor,	 x1,   x2,  y,  Kak);
		 		return BMIn;
	
	   }
 	    
	    
           /**
            * Three-part button between (x, y) and (W1, H1): caps of width j on each side and the
            * middle stretched between them. j is a third of the height rounded up to even: height
            * 29 gives 9, then 10. The colour name picks the cap set, and an unknown name keeps
            * red. Text is bold at 15*KK, yellow when enabled and light grey when not; 0.6 of that
            * size is used as the text height for vertical centring.
            */
           public Bitmap DrawButton(Bitmap BMIn,int x,int y,int W1,int H1,String S1,String S2,String S3,String Col,int Flag,boolean Enabled){
        	   //button
        	   //Flag= 0-oneName  1-Name-Name   2-Name-Hod-Score
        	   
                    int W=W1-x;
                    int H=H1-y;
                    Canvas c = new Canvas(BMIn);     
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
               
                 	int j=H/3;
                 	if(j%2==1) j=j+1;
                 	    c.drawBitmap(BMLL, null, new Rect(x  , y, x+j, y+H), paint);
              	        c.drawBitmap(BMRR, null, new Rect( x+W-j, y, x+W, y+H), paint);
             	        c.drawBitmap(BMTT, null, new Rect( x+j , y, x+W-j  , y+H), paint);                                  
                   
                      paint.setAntiAlias(true); 
                      paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD) );
                      float F=(15*KK);
                 	  paint.setTextSize(F);
                 	 F=6*F/10;
                 	if(Enabled)  paint.setColor(Color.YELLOW);
                 	else         paint.setColor(Color.LTGRAY);
                 	  Rect bounds = new Rect(0, 0, 0, 0);
                 	  if(Flag==0) {  paint.getTextBounds(S1, 0, S1.length(), bounds);       
                 	                 c.drawText(S1,x+(W-bounds.width())/2,   y+(H-F)/2+F , paint);}
                 	
                 	if(Flag==1) {  paint.setColor(Color.WHITE);
                 	   paint.getTextBounds(S2, 0, S2.length(), bounds);       
                       c.drawText(S1, x+P(40),   y+ (H-F)/2+F, paint);
                       c.drawText(S2, x+W-P(40)-bounds.width(),   y+ (H-F)/2+F, paint);};
                 	   
                 	if(Flag==2) {   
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
            * Speech bubble for seat Wh with WSay centred in it; an empty text draws nothing. The
            * colour letter b, g, r, y or o picks one of five bubble images. The text starts at
            * 12*KK and drops to 10*KK, then 8*KK, while it is wider than 150*KK.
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
                 if (WColor.equals("o")) c.drawBitmap(BMSayPl_V, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint);
                 paint.setAntiAlias(true);
    	                paint.setTypeface(Typeface .defaultFromStyle(Typeface.BOLD));
    	          paint.setTextSize(12*KK);
    	           paint.setColor(Color.WHITE);
    	  	                Rect bounds = new Rect(0, 0, 0, 0);
    	  	                paint.getTextBounds(WSay, 0, WSay.length(), bounds);
    	  	                       
   	                       if(bounds .width()>150*KK)
    	                              {paint.setTextSize(10*KK);
    	    	                    	    paint.getTextBounds(WSay, 0, WSay.length(), bounds);
    	                              }
   	                       if(bounds .width()>150*KK)
    	                              {paint.setTextSize(8*KK);
    	    	                    	    paint.getTextBounds(WSay, 0, WSay.length(), bounds);
    	                              }
    	                              
    	                 		
    	              	   c.drawText(WSay,  Sa[Wh]+(Sc[Wh]-Sa[Wh]-bounds.width())/2 , 
    		                      Sb[Wh]+(Sd[Wh]-Sb[Wh]-bounds.height())/2+ bounds.height()-1, paint); 
                         }
                   return   BMIn;

              }
            
           
           /**
            * Draws the two corner buttons of the game screen, menu on the left and close on the
            * right, each an icon on a plain base; onTouchEvent tests the same rectangles.
            */
           public Bitmap Popup( Bitmap  BMIn){
                 Canvas c = new Canvas(BMIn);     
                 Paint paint = new Paint();
                 paint.setAntiAlias(true);
              	paint.setDither(true);
              	paint.setFilterBitmap(true);
            
               c.drawBitmap(BMR00B, null, new Rect (aPopupMenu1,bPopupMenu1,cPopupMenu1,dPopupMenu1), paint);
               c.drawBitmap(BMR00B, null, new Rect (aPopupClose1,bPopupClose1,cPopupClose1,dPopupClose1), paint);
               c.drawBitmap(BMPopupMenu, null, new Rect (aPopupMenu2,bPopupMenu2,cPopupMenu2,dPopupMenu2), paint);
               c.drawBitmap(BMPopupClose, null, new Rect (aPopupClose2,bPopupClose2,cPopupClose2,dPopupClose2), paint);
               return   BMIn;
            }
        //end Popup

           public Bitmap DrawMW(Bitmap BMIn,String S,int x1,int y1,int x2,int y2){
	                 // Draws the male face for "M" or the female face for "W" into the rectangle;
	                 // any other value draws nothing.
	                 Canvas c = new Canvas(BMIn);     
	                 Paint paint = new Paint();
	                 paint.setAntiAlias(true);
	              	paint.setDither(true);
	              	paint.setFilterBitmap(true);
	            
	                   if (S.equals("M")) 
	                   c.drawBitmap(BMWTMan, null, new Rect (x1,y1,x2,y2), paint);
	                   if (S.equals("W")) 
		               c.drawBitmap(BMWTWoman, null, new Rect (x1,y1,x2,y2), paint);
                   return   BMIn;
	            }
	            
	  
           /**
            * World table screen (Mode 7) with three tabs. State 1 draws only a clock, so the
            * screen appears before the blocking server call; onDraw then sets WTState 2 and
            * redraws, and State 2 reads counts and the top ten through GAMES. Later redraws in
            * State 2 read again. Tab 1 shows the local top three and needs no server.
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
               	// The scroll image is turned a quarter turn to fill this wide frame; the rotated
               	// copy is recycled after drawing.
               	Bitmap Sv=Bitmap.createBitmap(BMSvitok,0,0,BMSvitok .getWidth(), BMSvitok.getHeight(),mat,true);
              	 c.drawBitmap(Sv, null, new Rect(aWTSv, bWTSv, cWTSv, dWTSv), paint);
              	 Sv.recycle();
              	 
              	 
              
              	 
           	// fall back to the world list when no valid tab is selected
           	int ShowBut=0;
           	if (GAMES.ShowWindows==1) ShowBut=1;
           	if (GAMES.ShowWindows==2) ShowBut=1;
           	if (GAMES.ShowWindows==3) ShowBut=1;
           	
           	if (ShowBut==0) {GAMES.ShowWindows=2;}
           

           	// Tab rectangles are recomputed on every draw from the scaled scroll, and onTouchEvent
           	// tests the values left by the last draw.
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

    	   if (GAMES.ShowWindows==1)
           c.drawRoundRect(new RectF(aReadWTLo-P(3),bReadWTLo-P(3),cReadWTLo+P(3),dReadWTLo+P(3))
           			, P(5), P(5), paint);
    	   if (GAMES.ShowWindows==2)
           c.drawRoundRect(new RectF(aReadWTAn-P(3),bReadWTAn-P(3),cReadWTAn+P(3),dReadWTAn+P(3))
           			, P(5), P(5), paint);	
    	   if (GAMES.ShowWindows==3)
           c.drawRoundRect(new RectF(aReadWTAc-P(3),bReadWTAc-P(3),cReadWTAc+P(3),dReadWTAc+P(3))
        			, P(5), P(5), paint);
    	   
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
						   // Entries whose nick is "#" are skipped; each row sits 22 design units
						   // below the previous one.
						   for(int i2=1;i2<=10;i2++)	
					   if (!GAMES.WTNick[i2].equals("#"))
			               {  
						   BMIn =MyWrite(BMIn,GAMES.WTPlace[i2]+".",P(16),Color.RED,aWTSv+P(90), Wi,bWTSv+P(i2*22+90), (byte)5);    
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

           		 BMIn =MyWrite(BMIn,Cham[1][1],P(32),Color.RED,aWTSv+P(120), 0,bWTSv+P(160), (byte)5);    
                 BMIn =MyWrite(BMIn,Cham[2][1],P(32),Color.RED,aWTSv+P(120), 0,bWTSv+P(230), (byte)5);
                 BMIn =MyWrite(BMIn,Cham[3][1],P(32),Color.RED,aWTSv+P(120), 0,bWTSv+P(300), (byte)5);   
           		 BMIn =MyWrite(BMIn,Cham[1][2],P(32),Color.RED,0,cWTSv-P(120),bWTSv+P(160), (byte)6);    
               	 BMIn =MyWrite(BMIn,Cham[2][2],P(32),Color.RED,0,cWTSv-P(120),bWTSv+P(230), (byte)6);
               	 BMIn =MyWrite(BMIn,Cham[3][2],P(32),Color.RED,0,cWTSv-P(120),bWTSv+P(300), (byte)6);   
           	}
               return   BMIn;
                 
              }
		
		/**
		 * Statistics screen (Mode 9), drawn in the same two-frame way as DrawReadWT: State 1 shows
		 * the clock, State 2 downloads and prints eight labelled values. The Like button stays
		 * enabled only until OWasLike is set.
		 */
		public Bitmap DrawStat(Bitmap BMIn, byte State) {
			Canvas c=new Canvas(BMIn);
			Paint paint= new Paint();
			//---------------------------------------
			// set antialias to true to smooth the bitmaps
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			//---------------------------------------
			c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), paint);
			//Рисуем СВИТОК
			Matrix matrix = new Matrix();
			matrix.postRotate(90f);
			Bitmap Sv=Bitmap.createBitmap(BMSvitok, 0, 0, BMSvitok.getWidth(), BMSvitok.getHeight(), matrix, true);
			c.drawBitmap(Sv, null, new Rect(aWTSv, bWTSv, cWTSv, dWTSv), paint);
			Sv.recycle();
			//НАРИСОВАНО
			c.drawBitmap(BMStat, null, new Rect(aWTSv+P(30), bWTSv+P(30), aWTSv+P(30)+P(40), bWTSv+P(30)+P(40)), paint);			
			// 3d font
			Bitmap bitmap=MyWrite3D(BMIn, "WORLD STATS", P(30), Color.RED, 0, Wi, P(110),(byte) 4);			
			//Если поиск рисуем часы
			if (State==1) c.drawBitmap(BMClock, null, new Rect(Wi/2-P(15), P(200), Wi/2+P(15), P(200)+P(30)), paint);
			//ЕСЛИ Паказать
			if (State==2) {
				GAMES.ServerReadStat();//Скачать СТАТ
				if (GAMES.WTGood) {
					// Подписи
					bitmap=MyWrite(bitmap, GetStr("L_Stat1_",W_L), P(16), Color.RED, aWTSv+P(100), Wi, bWTSv+P(112), (byte)5);
					bitmap=MyWrite(bitmap, GetStr("L_Stat2_",W_L), P(16), Color.RED, aWTSv+P(100), Wi, bWTSv+P(134), (byte)5);
					bitmap=MyWrite(bitmap, GetStr("L_Stat3_",W_L), P(16), Color.rgb(0, 128, 0), aWTSv+P(100), Wi, bWTSv+P(156), (byte)5);
					bitmap=MyWrite(bitmap, GetStr("L_Stat4_",W_L), P(16), Color.rgb(0, 128, 0), aWTSv+P(100), Wi, bWTSv+P(178), (byte)5);
					bitmap=MyWrite(bitmap, GetStr("L_Stat5_",W_L), P(16), Color.BLUE, aWTSv+P(100), Wi, bWTSv+P(200), (byte)5);
					bitmap=MyWrite(bitmap, GetStr("L_Stat6_",W_L), P(16), Color.BLUE, aWTSv+P(100), Wi, bWTSv+P(222), (byte)5);
					bitmap=MyWrite(bitmap, GetStr("L_Stat7_",W_L), P(16), Color.BLUE, aWTSv+P(100), Wi, bWTSv+P(244), (byte)5);
					bitmap=MyWrite(bitmap, GetStr("L_Stat8_",W_L), P(16), Color.BLUE, aWTSv+P(100), Wi, bWTSv+P(266), (byte)5);
					// Значения
					bitmap=MyWrite(bitmap, String.valueOf(GAMES.Stat1), P(16), Color.RED, 0, cWTSv-P(115), bWTSv+P(112), (byte)6);
					bitmap=MyWrite(bitmap, String.valueOf(GAMES.Stat2), P(16), Color.RED, 0, cWTSv-P(115), bWTSv+P(134), (byte)6);
					bitmap=MyWrite(bitmap, String.valueOf(GAMES.Stat3), P(16), Color.rgb(0, 128, 0), 0, cWTSv-P(115), bWTSv+P(156), (byte)6);
					bitmap=MyWrite(bitmap, GAMES.Stat4, P(16), Color.rgb(0, 128, 0), 0, cWTSv-P(115), bWTSv+P(178), (byte)6);
					bitmap=MyWrite(bitmap, String.valueOf(GAMES.Stat[1]), P(16), Color.BLUE, 0, cWTSv-P(115), bWTSv+P(200), (byte)6);
					bitmap=MyWrite(bitmap, String.valueOf(GAMES.Stat[2]), P(16), Color.BLUE, 0, cWTSv-P(115), bWTSv+P(222), (byte)6);
					bitmap=MyWrite(bitmap, String.valueOf(GAMES.Stat[3]), P(16), Color.BLUE, 0, cWTSv-P(115), bWTSv+P(244), (byte)6);
					bitmap=MyWrite(bitmap, String.valueOf(GAMES.Stat[4]), P(16), Color.BLUE, 0, cWTSv-P(115), bWTSv+P(266), (byte)6);
					//Кнопка Like, неактивна если уже нажимал
					bitmap=DrawButton(bitmap, aBtnLike, bBtnLike, cBtnLike, dBtnLike, GetStr("L_Like_",W_L), "", "", "red", 0, !OWasLike);
				} else bitmap=MyWrite(bitmap, NOCONNECT0, P(20), Color.RED, 0, Wi, bWTSv+P(170), (byte)1);
			}//Если сервер онлайн нарисовали статистику
			return bitmap;
		}//DrawStat
		
		
		/**
		 * Screen for a view under 800x440. Positions and sizes are fixed pixels, and the Ok
		 * rectangle (xBtnEr, yBtnEr, 190x29) is what onTouchEvent tests to exit.
		 */
		public Bitmap DrawError(Bitmap BMIn) {
			xBtnEr=(Wi-190)/2;
			yBtnEr=120;
			Canvas c=new Canvas(BMIn);
			Paint paint= new Paint();
			//---------------------------------------
			// set antialias to true to smooth the bitmaps
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			//---------------------------------------
			c.drawBitmap(BMBG, 0, 0, null);
			BMIn=MyWrite(BMIn, MainActivity.this.getString(getResources().getIdentifier("error1", "string", MainActivity.this.getPackageName())), 14, Color.YELLOW, 0, Wi, 30,(byte) 1);			
			BMIn=MyWrite(BMIn, MainActivity.this.getString(getResources().getIdentifier("error2", "string", MainActivity.this.getPackageName())), 14, Color.YELLOW, 0, Wi, 55,(byte) 1);			
			BMIn=MyWrite(BMIn, MainActivity.this.getString(getResources().getIdentifier("error3", "string", MainActivity.this.getPackageName())), 14, Color.YELLOW, 0, Wi, 80,(byte) 1);			
			//Рисуем кнопку ошибки				
			return DrawButton(BMIn, xBtnEr, yBtnEr, xBtnEr+190, yBtnEr+29, "Ok", "", "", "red", 0, true); 
		}
        /**
         * The three arrays are parallel and keep the same entry order (English, Russian, German);
         * a new language needs an entry in each.
         * All three are indexed by W_L, so their entries must follow the language order used
         * elsewhere: 0 English, 1 Russian, 2 German, as the flags under NOpt 1 show. A W_L outside
         * 0..2 throws ArrayIndexOutOfBoundsException.
         */
        String[] L_Me={"A. Petrov","А. Петров", "A. Petrov"};


        /**
         * Paints the menu frame for the current ModeMenu. Shared parts are the background, two
         * animated candle groups, the help and BMMyAdv icons, the side animation and the mouse
         * animation. Each call advances NSvechi, NMenu and the mouse frame, and onDraw redraws
         * Mode 6 continuously, so these counters drive the animation. ModeMenu 5 also runs the
         * result upload through GAMES.WTState.
         */
        public Bitmap DrawMenu(Bitmap BMIn) {
            Canvas c = new Canvas
                    (BMIn);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            //Фон верх и низ
            c.drawBitmap(BMBG, 0, 0, null);

            //Заголовок
            if (ModeMenu == 1) c.drawBitmap(BMCaption, aCaption, bCaption, null);

            // Below scale 1.6 a small candle base and three flames are drawn, at 1.6 and above a
            // wide base and five flames. Flame images rotate with NSvechi, so each flame steps
            // through the six frames.
            if (KK<1.6) c.drawBitmap(BMCandles0, null, new Rect(aSvechiL,bSvechiL,cSvechiL,dSvechiL), null);

            if (KK>=1.6) c.drawBitmap(BMCandlesA, null, new Rect(aSvechiL,bSvechiL,cSvechiL,dSvechiL), null);

            int X=aSvechiL;
            int Y=bSvechiL;

            //1 Свеча
            if (KK<1.6) {
                if (NSvechi==1) c.drawBitmap(BMCandles1, X+16, Y+15, null);
                if (NSvechi==1) c.drawBitmap(BMCandles2, X+41, Y+1, null);
                if (NSvechi==1) c.drawBitmap(BMCandles3, X+66, Y+15, null);
                if (NSvechi==2) c.drawBitmap(BMCandles2, X+16, Y+15, null);
                if (NSvechi==2) c.drawBitmap(BMCandles3, X+41, Y+1, null);
                if (NSvechi==2) c.drawBitmap(BMCandles4, X+66, Y+15, null);
                if (NSvechi==3) c.drawBitmap(BMCandles3, X+16, Y+15, null);
                if (NSvechi==3) c.drawBitmap(BMCandles4, X+41, Y+1, null);
                if (NSvechi==3) c.drawBitmap(BMCandles5, X+66, Y+15, null);
                if (NSvechi==4) c.drawBitmap(BMCandles4, X+16, Y+15, null);
                if (NSvechi==4) c.drawBitmap(BMCandles5, X+41, Y+1, null);
                if (NSvechi==4) c.drawBitmap(BMCandles6, X+66, Y+15, null);
                if (NSvechi==5) c.drawBitmap(BMCandles5, X+16, Y+15, null);
                if (NSvechi==5) c.drawBitmap(BMCandles6, X+41, Y+1, null);
                if (NSvechi==5) c.drawBitmap(BMCandles1, X+66, Y+15, null);
                if (NSvechi==6) c.drawBitmap(BMCandles6, X+16, Y+15, null);
                if (NSvechi==6) c.drawBitmap(BMCandles1, X+41, Y+1, null);
                if (NSvechi==6) c.drawBitmap(BMCandles2, X+66, Y+15, null);
            }

            if (KK>=1.6) {
                X=aSvechiL+6;
                Y=bSvechiL+18;

                if (NSvechi==1) c.drawBitmap(BMCandles1, X+16, Y+15, null);
                if (NSvechi==1) c.drawBitmap(BMCandles2, X+41, Y+1, null);
                if (NSvechi==1) c.drawBitmap(BMCandles3, X+66, Y+15, null);
                if (NSvechi==1) c.drawBitmap(BMCandles4, X+91, Y+1, null);
                if (NSvechi==1) c.drawBitmap(BMCandles5, X+116, Y+15, null);

                if (NSvechi==2) c.drawBitmap(BMCandles2, X+16, Y+15, null);
                if (NSvechi==2) c.drawBitmap(BMCandles3, X+41, Y+1, null);
                if (NSvechi==2) c.drawBitmap(BMCandles4, X+66, Y+15, null);
                if (NSvechi==2) c.drawBitmap(BMCandles5, X+91, Y+1, null);
                if (NSvechi==2) c.drawBitmap(BMCandles6, X+116, Y+15, null);

                if (NSvechi==3) c.drawBitmap(BMCandles3, X+16, Y+15, null);
                if (NSvechi==3) c.drawBitmap(BMCandles4, X+41, Y+1, null);
                if (NSvechi==3) c.drawBitmap(BMCandles5, X+66, Y+15, null);
                if (NSvechi==3) c.drawBitmap(BMCandles6, X+91, Y+1, null);
                if (NSvechi==3) c.drawBitmap(BMCandles1, X+116, Y+15, null);

                if (NSvechi==4) c.drawBitmap(BMCandles4, X+16, Y+15, null);
                if (NSvechi==4) c.drawBitmap(BMCandles5, X+41, Y+1, null);
                if (NSvechi==4) c.drawBitmap(BMCandles6, X+66, Y+15, null);
                if (NSvechi==4) c.drawBitmap(BMCandles1, X+91, Y+1, null);
                if (NSvechi==4) c.drawBitmap(BMCandles2, X+116, Y+15, null);

                if (NSvechi==5) c.drawBitmap(BMCandles5, X+16, Y+15, null);
                if (NSvechi==5) c.drawBitmap(BMCandles6, X+41, Y+1, null);
                if (NSvechi==5) c.drawBitmap(BMCandles1, X+66, Y+15, null);
                if (NSvechi==5) c.drawBitmap(BMCandles2, X+91, Y+1, null);
                if (NSvechi==5) c.drawBitmap(BMCandles3, X+116, Y+15, null);

                if (NSvechi==6) c.drawBitmap(BMCandles6, X+16, Y+15, null);
                if (NSvechi==6) c.drawBitmap(BMCandles1, X+41, Y+1, null);
                if (NSvechi==6) c.drawBitmap(BMCandles2, X+66, Y+15, null);
                if (NSvechi==6) c.drawBitmap(BMCandles3, X+91, Y+1, null);
                if (NSvechi==6) c.drawBitmap(BMCandles4, X+116, Y+15, null);
            }

            if (KK<1.6) c.drawBitmap(BMCandles0, null, new Rect(aSvechiR,bSvechiR,cSvechiR,dSvechiR), null);

            if (KK>=1.6) c.drawBitmap(BMCandlesA, null, new Rect(aSvechiR,bSvechiR,cSvechiR,dSvechiR), null);


            X=aSvechiR;
            Y=bSvechiR;

            //2 Свеча

            if (KK<1.6) {
                if (NSvechi==1) c.drawBitmap(BMCandles3, X+16, Y+15, null);
                if (NSvechi==1) c.drawBitmap(BMCandles4, X+41, Y+1, null);
                if (NSvechi==1) c.drawBitmap(BMCandles5, X+66, Y+15, null);
                if (NSvechi==2) c.drawBitmap(BMCandles4, X+16, Y+15, null);
                if (NSvechi==2) c.drawBitmap(BMCandles5, X+41, Y+1, null);
                if (NSvechi==2) c.drawBitmap(BMCandles6, X+66, Y+15, null);
                if (NSvechi==3) c.drawBitmap(BMCandles5, X+16, Y+15, null);
                if (NSvechi==3) c.drawBitmap(BMCandles6, X+41, Y+1, null);
                if (NSvechi==3) c.drawBitmap(BMCandles1, X+66, Y+15, null);
                if (NSvechi==4) c.drawBitmap(BMCandles6, X+16, Y+15, null);
                if (NSvechi==4) c.drawBitmap(BMCandles1, X+41, Y+1, null);
                if (NSvechi==4) c.drawBitmap(BMCandles2, X+66, Y+15, null);
                if (NSvechi==5) c.drawBitmap(BMCandles1, X+16, Y+15, null);
                if (NSvechi==5) c.drawBitmap(BMCandles2, X+41, Y+1, null);
                if (NSvechi==5) c.drawBitmap(BMCandles3, X+66, Y+15, null);
                if (NSvechi==6) c.drawBitmap(BMCandles2, X+16, Y+15, null);
                if (NSvechi==6) c.drawBitmap(BMCandles3, X+41, Y+1, null);
                if (NSvechi==6) c.drawBitmap(BMCandles4, X+66, Y+15, null);
            }

            if (KK>=1.6) {
                X=aSvechiR+6;
                Y=bSvechiR+18;

                if (NSvechi==1) c.drawBitmap(BMCandles3, X+16, Y+15, null);
                if (NSvechi==1) c.drawBitmap(BMCandles4, X+41, Y+1, null);
                if (NSvechi==1) c.drawBitmap(BMCandles5, X+66, Y+15, null);
                if (NSvechi==1) c.drawBitmap(BMCandles6, X+91, Y+1, null);
                if (NSvechi==1) c.drawBitmap(BMCandles1, X+116, Y+15, null);

                if (NSvechi==2) c.drawBitmap(BMCandles4, X+16, Y+15, null);
                if (NSvechi==2) c.drawBitmap(BMCandles5, X+41, Y+1, null);
                if (NSvechi==2) c.drawBitmap(BMCandles6, X+66, Y+15, null);
                if (NSvechi==2) c.drawBitmap(BMCandles1, X+91, Y+1, null);
                if (NSvechi==2) c.drawBitmap(BMCandles2, X+116, Y+15, null);

                if (NSvechi==3) c.drawBitmap(BMCandles5, X+16, Y+15, null);
                if (NSvechi==3) c.drawBitmap(BMCandles6, X+41, Y+1, null);
                if (NSvechi==3) c.drawBitmap(BMCandles1, X+66, Y+15, null);
                if (NSvechi==3) c.drawBitmap(BMCandles2, X+91, Y+1, null);
                if (NSvechi==3) c.drawBitmap(BMCandles3, X+116, Y+15, null);

                if (NSvechi==4) c.drawBitmap(BMCandles6, X+16, Y+15, null);
                if (NSvechi==4) c.drawBitmap(BMCandles1, X+41, Y+1, null);
                if (NSvechi==4) c.drawBitmap(BMCandles2, X+66, Y+15, null);
                if (NSvechi==4) c.drawBitmap(BMCandles3, X+91, Y+1, null);
                if (NSvechi==4) c.drawBitmap(BMCandles4, X+116, Y+15, null);

                if (NSvechi==5) c.drawBitmap(BMCandles1, X+16, Y+15, null);
                if (NSvechi==5) c.drawBitmap(BMCandles2, X+41, Y+1, null);
                if (NSvechi==5) c.drawBitmap(BMCandles3, X+66, Y+15, null);
                if (NSvechi==5) c.drawBitmap(BMCandles4, X+91, Y+1, null);
                if (NSvechi==5) c.drawBitmap(BMCandles5, X+116, Y+15, null);

                if (NSvechi==6) c.drawBitmap(BMCandles2, X+16, Y+15, null);
                if (NSvechi==6) c.drawBitmap(BMCandles3, X+41, Y+1, null);
                if (NSvechi==6) c.drawBitmap(BMCandles4, X+66, Y+15, null);
                if (NSvechi==6) c.drawBitmap(BMCandles5, X+91, Y+1, null);
                if (NSvechi==6) c.drawBitmap(BMCandles6, X+116, Y+15, null);
            }

            // One flame step per menu frame, wrapping after 6.
            NSvechi++;
            if (NSvechi>=7) NSvechi=1;

            c.drawBitmap(BMHelp, null, new Rect(aHelp,bHelp,cHelp,dHelp), paint);

            //реклама

            c.drawBitmap(BMMyAdv, aMyAdv, bMyAdv, null);



            if (ModeMenu == 1) {

                // Кнопка сверху 2
                BMIn=DrawButton(BMIn,aBtnAb, bBtnAb, cBtnAb, dBtnAb, getString(getResources().getIdentifier("L_About_"+(int)W_L,"string",getPackageName())),"", "", "red", 0, true);

                // Кнопка сверху 3
                BMIn=DrawButton(BMIn,aBtnOp, bBtnOp, cBtnOp, dBtnOp, getString(getResources().getIdentifier("L_Options_"+(int)W_L,"string",getPackageName())), "", "", "red", 0, true);

                //Заголовок
                c.drawBitmap(BMTitle, Wi / 2-P(150), bBtnCh1, null);

                c.drawBitmap(BMElite, aElite, bElite, null);

                String SM1=getString(getResources().getIdentifier("L_PlayerM_"+(int)W_L,"string",getPackageName()));
                String SM2=getString(getResources().getIdentifier("L_KonM_"+(int)W_L,"string",getPackageName()));
                String SM3=getString(getResources().getIdentifier("L_ScoreM_"+(int)W_L,"string",getPackageName()));
                String SM4=getString(getResources().getIdentifier("L_Exit_"+(int)W_L,"string",getPackageName()));

                // Заголовки столбцов
                BMIn=DrawButton(BMIn,aBtnPl0, bBtnPl0, cBtnPl0, dBtnPl0, SM1, SM2, SM3, "aqua", 2, true);
                //Ими
                BMIn=DrawButton(BMIn,aBtnPl1, bBtnPl1, cBtnPl1, dBtnPl1, Players[1][1], Players[1][3], Players[1][2], "navy", 2, true);
                //Ими
                BMIn=DrawButton(BMIn,aBtnPl2, bBtnPl2, cBtnPl2, dBtnPl2, Players[2][1], Players[2][3], Players[2][2], "navy", 2, true);
                //Ими
                if (GAMES.AcOpen!=3) BMIn=DrawButton(BMIn,aBtnPl3, bBtnPl3, cBtnPl3, dBtnPl3, Players[3][1], Players[3][3], Players[3][2], "navy", 2, true);
                //Ими
                if (GAMES.AcOpen==3) {
                    BMIn=DrawButton(BMIn,aBtnPl3, bBtnPl3, cBtnPl3, dBtnPl3, GAMES.AcUser.Nick, String.valueOf(CARDS0.AcGame.KonL), String.valueOf(CARDS0.AcGame.Score), "red", 2, true);
                }


                // Кнопка снизу
                BMIn=DrawButton(BMIn,aBtnExit, bBtnExit, cBtnExit, dBtnExit, SM4, "", "", "red", 0, true);



                //Земля

                c.drawBitmap(BMWTEarth, null, new Rect(aEarth ,bEarth,cEarth,dEarth), paint);

                //Ключ с паролем
                c.drawBitmap(BMKeyL, aKeyL,bKeyL, null);

                //Аккаунт профиль
                BMIn=ShowAcc(BMIn,GAMES.AcOpen);

                //Статистика DiDs
                c.drawBitmap(BMStat, aStat,bStat, null);


            }

            if (ModeMenu == 2) {
                String LinkA=CARDS.L_Link12;
                if (GAMES.N_Link==2) LinkA=CARDS.L_Link22;
                String VG=Version_G;
                // Demo mode is marked on the version line.
                if (GAMES.Demo==true) VG+=" Demo";

                c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);

                c.drawBitmap(BMCaption, null, new Rect(aAbCap,bAbCap,cAbCap,dAbCap), paint);

                // Версия
                BMIn=GAMES.MyWrite3D(BMIn,VG, (int)(26*KK), Color.RED, aSvitok, cSvitok, bAbVer, (byte) 1);

                // Дата
                BMIn=GAMES.MyWrite3D(BMIn,L_Date[W_L], (int)(26*KK), Color.BLUE, aSvitok, cSvitok, bAbDate, (byte) 1);

                // Подпись
                BMIn=GAMES.MyWrite3D(BMIn,L_Me[W_L], (int)(26*KK), Color.RED, aSvitok, cSvitok, bAbMe, (byte) 1);

                // Линк

                BMIn=GAMES.MyWriteUL(BMIn,LinkA, (int)(12*KK), Color.BLUE, aSvitok, cSvitok, bAbLink1, (byte) 1);

                // Кнопка
                BMIn=DrawButton(BMIn,aBtnTh, bBtnTh, cBtnTh, dBtnTh, GetStr("L_Thank_",W_L), "", "", "red", 0, true);

                //Фирма
                c.drawBitmap(BMFirma, null, new Rect(aAbFirma,bAbFirma,cAbFirma,dAbFirma), paint);

                //Иконка
                c.drawBitmap(BMIcon, null, new Rect(aAbIcon,bAbIcon,cAbIcon,dAbIcon), paint);


                // Доступная приложению память
                int memoryClass = ((ActivityManager)getSystemService( ACTIVITY_SERVICE ) ).getMemoryClass();
                BMIn=MyWrite(BMIn, String.valueOf(memoryClass)+" Mb", P(12), Color.RED, aSvitok, cSvitok, dAbIcon+P(10), (byte) 1);

                // Кнопка
                BMIn=DrawButton(BMIn,aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);

            }


            if (ModeMenu == 3) {

                c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);

                // Page indicator: NOpt of the five option pages.
                BMIn=MyWrite(BMIn, String.valueOf(NOpt)+"/5", (int)(16*KK), Color.RED, aSvitok, cSvitok, bOpNiz, (byte) 1);

                // Кнопка
                BMIn=DrawButton(BMIn,aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);

                //Заголовок
                BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Options_"+(int)W_L,"string",getPackageName())), (int)(24*KK), Color.RED, aSvitok, cSvitok, bOpCap, (byte) 1);

                if (NOpt==1) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_General_"+(int)W_L,"string",getPackageName())), (int)(20*KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);

                if (NOpt==1) {
                if (W_L==0) c.drawBitmap(BMOptFlagEng, null, new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11), paint);
                if (W_L==1) c.drawBitmap(BMOptFlagRus, null, new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11), paint);
                if (W_L==2) c.drawBitmap(BMOptFlagDeu, null, new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11), paint);
                }
                if (NOpt==1) c.drawBitmap(BMNext, null, new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12), paint);
                if (NOpt==1) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Lang_"+(int)W_L,"string",getPackageName())), (int)(18*KK), Color.RED, aOpItm13, 0, bOpItm13, (byte) 2);
                if (NOpt==1) {
                    if (W_L == 0)
                        BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Eng_" + (int) W_L, "string", getPackageName())), (int) (16 * KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                    if (W_L == 1)
                        BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Rus_" + (int) W_L, "string", getPackageName())), (int) (16 * KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                    if (W_L == 2)
                        BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Deu_" + (int) W_L, "string", getPackageName())), (int) (16 * KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                }
                if (NOpt==1) c.drawBitmap(BMOptSpeed, null, new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21), paint);
                if (NOpt==1) c.drawBitmap(BMNext, null, new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22), paint);
                if (NOpt==1) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Speed0_"+(int)W_L,"string",getPackageName())), (int)(18*KK), Color.RED, aOpItm23, 0, bOpItm23, (byte) 2);
                if (NOpt==1) BMIn=MyWrite(BMIn, String.valueOf(O_Speed), (int)(16*KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);


                if (NOpt==1) c.drawBitmap(BMOptSound, null, new Rect(aOpItm31, bOpItm31, cOpItm31, dOpItm31), paint);
                if (NOpt==1) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Sound_"+(int)W_L,"string",getPackageName())), (int)(18*KK), Color.RED, aOpItm33, 0, bOpItm33, (byte) 2);
                if (NOpt==1 && O_SoundW) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Enabled_"+(int)W_L,"string",getPackageName())), (int)(16*KK), Color.BLUE, aOpItm34, 0, bOpItm34, (byte) 2);
                if (NOpt==1 && O_SoundW) c.drawBitmap(BMOptY, null, new Rect(aOpItm32, bOpItm32, cOpItm32, dOpItm32), paint);
                if (NOpt==1 && !O_SoundW) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Disabled_"+(int)W_L,"string",getPackageName())), (int)(16*KK), Color.BLUE, aOpItm34, 0, bOpItm34, (byte) 2);
                if (NOpt==1 && !O_SoundW) c.drawBitmap(BMOptN, null, new Rect(aOpItm32, bOpItm32, cOpItm32, dOpItm32), paint);
                if (NOpt==1) c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);

                if (NOpt==2) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Cards_"+(int)W_L,"string",getPackageName())), (int)(20*KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);

                if (NOpt==2) {
                    //Карты
                    BMIn = CARDS.Card_W(BMIn, "Вч", aOpCard1, bOpCards);
                    BMIn = CARDS.Card_W(BMIn, "Дб", aOpCard2, bOpCards);
                    BMIn = CARDS.Card_W(BMIn, "Кк", aOpCard3, bOpCards);
                    BMIn = CARDS.Card_W(BMIn, "Тп", aOpCard4, bOpCards);

                    BMIn=DrawButton(BMIn,aOpBtn, bOpBtn, cOpBtn, dOpBtn, "", "", "", "red", 0, true);

                    c.drawBitmap(BMNext, null, new Rect(aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN), paint);

                    c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
                    c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);
                }


                if (NOpt==3) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Decks_"+(int)W_L,"string",getPackageName())), (int)(20*KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);

                if (NOpt==3) {
                    BMIn = CARDS.Card_B(BMIn, aOpDeck, bOpCards);
                    BMIn = DrawButton(BMIn, aOpBtn, bOpBtn, cOpBtn, dOpBtn, "", "", "", "red", 0, true);
                    c.drawBitmap(BMNext, null, new Rect(aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN), paint);
                    c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
                    c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);
                }

                if (NOpt==4) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_GameX_"+(int)W_L,"string",getPackageName())), (int)(20*KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);

                //Короткая игра
                if (NOpt==4) c.drawBitmap(BMOptGame, null, new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11), paint);
                if (NOpt==4) c.drawBitmap(BMNext, null, new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12), paint);
                //Честный штраф
                if (NOpt==4) c.drawBitmap(BMOptGame, null, new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21), paint);
                if (NOpt==4) c.drawBitmap(BMNext, null, new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22), paint);
                //На вылет
                if (NOpt==4) c.drawBitmap(BMOptGame, null, new Rect(aOpItm31, bOpItm31, cOpItm31, dOpItm31), paint);
                if (NOpt==4) c.drawBitmap(BMNext, null, new Rect(aOpItm32, bOpItm32, cOpItm32, dOpItm32), paint);


                //Короткая игра
                if (NOpt==4) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_ShortP_"+(int)W_L,"string",getPackageName())), (int)(18*KK), Color.RED, aOpItm13, 0, bOpItm13, (byte) 2);
                if (NOpt==4 && O_Short) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Yes_"+(int)W_L,"string",getPackageName())), (int)(16*KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                if (NOpt==4 && !O_Short) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_No_"+(int)W_L,"string",getPackageName())), (int)(16*KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);

                //Честный штраф
                if (NOpt==4) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Shtraf_"+(int)W_L,"string",getPackageName())), (int)(18*KK), Color.RED, aOpItm23, 0, bOpItm23, (byte) 2);
                if (NOpt==4 && O_Minus20) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Yes_"+(int)W_L,"string",getPackageName())), (int)(16*KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                if (NOpt==4 && !O_Minus20) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_No_"+(int)W_L,"string",getPackageName())), (int)(16*KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);

                //На вылет
                if (NOpt==4) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_PoVii_"+(int)W_L,"string",getPackageName())), (int)(18*KK), Color.RED, aOpItm33, 0, bOpItm33, (byte) 2);
                if (NOpt==4 && O_Plus20) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Yes_"+(int)W_L,"string",getPackageName())), (int)(16*KK), Color.BLUE, aOpItm34, 0, bOpItm34, (byte) 2);
                if (NOpt==4 && !O_Plus20) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_No_"+(int)W_L,"string",getPackageName())), (int)(16*KK), Color.BLUE, aOpItm34, 0, bOpItm34, (byte) 2);

                if (NOpt==4) c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
                if (NOpt==4) c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);




                if (NOpt==5) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_BG2_"+(int)W_L,"string",getPackageName())), (int)(20*KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);

                if (NOpt==5) c.drawBitmap(BMOptBG, null, new Rect(aOpItm11, bOpItm11, cOpItm11, dOpItm11), paint);
                if (NOpt==5) c.drawBitmap(BMNext, null, new Rect(aOpItm12, bOpItm12, cOpItm12, dOpItm12), paint);

                if (NOpt==5) c.drawBitmap(BMOptBG, null, new Rect(aOpItm21, bOpItm21, cOpItm21, dOpItm21), paint);
                if (NOpt==5) c.drawBitmap(BMNext, null, new Rect(aOpItm22, bOpItm22, cOpItm22, dOpItm22), paint);

                //Узоры
                if (NOpt==5) BMIn=MyWrite(BMIn, GetStr("L_BG2_",W_L), (int)(18*KK), Color.RED, aOpItm13, 0, bOpItm13, (byte) 2);
                // The pattern name follows the O_BG group of seven and the colour name its
                // position in the group, so 1, 8 and 15 name the same colour.
                if (NOpt==5 && O_BG>=1 & O_BG<=7) BMIn=MyWrite(BMIn, GetStr("L_BGA_",W_L), (int)(16*KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                if (NOpt==5 && O_BG>=8 & O_BG<=14) BMIn=MyWrite(BMIn, GetStr("L_BGB_",W_L), (int)(16*KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                if (NOpt==5 && O_BG>=15 & O_BG<=21) BMIn=MyWrite(BMIn, GetStr("L_BGC_",W_L), (int)(16*KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);

                //Цветной фон
                if (NOpt==5) BMIn=MyWrite(BMIn, GetStr("L_BGColor_",W_L), (int)(18*KK), Color.RED, aOpItm23, 0, bOpItm23, (byte) 2);
                if (NOpt==5 && (O_BG==1 | O_BG==8 | O_BG==15)) BMIn=MyWrite(BMIn, GetStr("L_BGRed_",W_L), (int)(16*KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                if (NOpt==5 && (O_BG==2 | O_BG==9 | O_BG==16)) BMIn=MyWrite(BMIn, GetStr("L_BGGreen_",W_L), (int)(16*KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                if (NOpt==5 && (O_BG==3 | O_BG==10 | O_BG==17)) BMIn=MyWrite(BMIn, GetStr("L_BGOrang_",W_L), (int)(16*KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                if (NOpt==5 && (O_BG==4 | O_BG==11 | O_BG==18)) BMIn=MyWrite(BMIn, GetStr("L_BGYellow_",W_L), (int)(16*KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                if (NOpt==5 && (O_BG==5 | O_BG==12 | O_BG==19)) BMIn=MyWrite(BMIn, GetStr("L_BGBlue1_",W_L), (int)(16*KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                if (NOpt==5 && (O_BG==6 | O_BG==13 | O_BG==20)) BMIn=MyWrite(BMIn, GetStr("L_BGBlue2_",W_L), (int)(16*KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);
                if (NOpt==5 && (O_BG==7 | O_BG==14 | O_BG==21)) BMIn=MyWrite(BMIn, GetStr("L_BGFiolet_",W_L), (int)(16*KK), Color.BLUE, aOpItm24, 0, bOpItm24, (byte) 2);

                if (NOpt==5) c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);


            }

            if (ModeMenu == 4) {

                //Фон Вверху
                c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);

                //Фон
                c.drawBitmap(BMMedalBg, null, new Rect(aMedalBg,bMedalBg,cMedalBg,dMedalBg), paint);

                //Медаль
                if (NewMesto==1) c.drawBitmap(BMMedalBg1, null, new Rect(aMedalBg,bMedalBg,cMedalBg,dMedalBg), paint);
                // Places 1 to 3 lay their medal over the frame; place 0 gets the cross icon
                // instead.
                if (NewMesto==2) c.drawBitmap(BMMedalBg2, null, new Rect(aMedalBg,bMedalBg,cMedalBg,dMedalBg), paint);
                if (NewMesto==3) c.drawBitmap(BMMedalBg3, null, new Rect(aMedalBg,bMedalBg,cMedalBg,dMedalBg), paint);

                if (NewMesto==1) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Congr_"+(int)W_L,"string",getPackageName())), (int) (20*KK), Color.RED, aSvitok, cSvitok, bSvitok+(int)(80*KK), (byte) 1);
                if (NewMesto==1) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_YouBest_"+(int)W_L,"string",getPackageName())), (int) (16*KK), Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(105*KK), (byte) 1);
                if (NewMesto==1) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Resul_"+(int)W_L,"string",getPackageName())), (int) (20*KK), Color.RED, aSvitok, cSvitok, bSvitok+(int)(140*KK), (byte) 1);
                if (NewMesto==1) BMIn=MyWrite(BMIn, String.valueOf(Res), (int) (16*KK), Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(167*KK), (byte) 1);

                if (NewMesto>=2) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Congr_"+(int)W_L,"string",getPackageName())), (int) (20*KK), Color.RED, aSvitok, cSvitok, bSvitok+(int)(80*KK), (byte) 1);
                if (NewMesto>=2) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_YouGood_"+(int)W_L,"string",getPackageName())), (int) (16*KK), Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(105*KK), (byte) 1);
                if (NewMesto>=2) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Resul_"+(int)W_L,"string",getPackageName())), (int) (20*KK), Color.RED, aSvitok, cSvitok, bSvitok+(int)(140*KK), (byte) 1);
                if (NewMesto>=2) BMIn=MyWrite(BMIn, String.valueOf(Res), (int) (16*KK), Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(167*KK), (byte) 1);

                if (NewMesto==0) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Sorry_"+(int)W_L,"string",getPackageName())), (int) (20*KK), Color.RED, aSvitok, cSvitok, bSvitok+(int)(80*KK), (byte) 1);
                if (NewMesto==0) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_YouBad_"+(int)W_L,"string",getPackageName())), (int) (16*KK), Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(105*KK), (byte) 1);
                if (NewMesto==0) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Resul_"+(int)W_L,"string",getPackageName())), (int) (20*KK), Color.RED, aSvitok, cSvitok, bSvitok+(int)(140*KK), (byte) 1);
                if (NewMesto==0)BMIn=MyWrite(BMIn, String.valueOf(Res), (int) (16*KK), Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(167*KK), (byte) 1);

                if (NewMesto==0) c.drawBitmap(BMPopupClose, null, new Rect(aKrest,bKrest,cKrest,dKrest), paint);

                // Кнопка
                BMIn=DrawButton(BMIn,aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);

            }

            if (ModeMenu == 5) {
                c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);

                // WTAccount marks a result that comes from the online account; it adds the account
                // icon and selects the account upload call below.
                if (GAMES.WTAccount==true) {
                    Bitmap BM=BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
                    c.drawBitmap(BM, null, new Rect(cSvitok-P(40)-P(50),bSvitok+P(40),cSvitok-P(40),bSvitok+P(40)+P(50)), paint);
                    BM.recycle();
                }

                BMIn=MyWrite(BMIn, NewName, P(20), Color.RED, aSvitok, cSvitok, bSvitok+P(50), (byte) 1);
                BMIn=MyWrite(BMIn, NewCountry, P(20), Color.BLUE, aSvitok, cSvitok, bSvitok+P(80), (byte) 1);
                BMIn=MyWrite(BMIn, NewCity, P(20), Color.RED, aSvitok, cSvitok, bSvitok+P(110), (byte) 1);

                if (NewSex.equals("M")) c.drawBitmap(BMWTMan, null, new Rect(Wi/2-P(15),bSvitok+P(132),Wi/2+P(15),bSvitok+P(132)+P(30)), paint);
                if (NewSex.equals("W")) c.drawBitmap(BMWTWoman, null, new Rect(Wi/2-P(15),bSvitok+P(132),Wi/2+P(15),bSvitok+P(132)+P(30)), paint);

                BMIn=MyWrite(BMIn,"$: "+Res, P(20), Color.BLUE, aSvitok, cSvitok, bSvitok+P(170), (byte) 1);

                // Upload over successive frames: WTState 1 draws the clock and moves to 2. The
                // next frame, in state 2, sends the result, stores the returned place (or
                // NOCONNECT0) in WTPlaceX and goes back to 0.
                if (GAMES.WTState==2) {
                    if (GAMES.WTAccount==false) GAMES.WTPlaceX=GAMES.ServerWriteRes(NewName,NewCountry,NewCity,NewSex,Res,"#","#");
                    if (GAMES.WTAccount==true) GAMES.WTPlaceX=GAMES.ServerWriteResAc(NewName,NewCountry,NewCity,NewSex,Res,"#","#");
                    if (GAMES.WTGood==false) GAMES.WTPlaceX=NOCONNECT0;
                    GAMES.WTState=0;
                }

                if (GAMES.WTState==1) {
                    c.drawBitmap(BMClock, null, new Rect(Wi / 2 - P(15), bSvitok + P(200),
                            Wi / 2 + P(15), bSvitok + P(200) + P(30)), paint);
                    GAMES.WTState=2;
                }

                // Once a place is stored it is shown. When the last read succeeded, a place from 1
                // to 10 on a non-demo account earns DiDs: Bonus1 for first place, Bonus2 for
                // places 2 to 10.
                if (!GAMES.WTPlaceX.equals("-1") & GAMES.WTState!=2) {

                    String S = getString(getResources().getIdentifier("L_Place_" + (int) W_L, "string", getPackageName()));

                    BMIn = MyWrite(BMIn, S, P(20), Color.RED, aSvitok, cSvitok, bSvitok + P(200), (byte) 1);
                    BMIn = MyWrite(BMIn, GAMES.WTPlaceX, P(20), Color.BLUE, aSvitok, cSvitok, bSvitok + P(230), (byte) 1);


                    //Бонусы
                    int Place = 0;
                    if (GAMES.WTGood == true) Place = Integer.parseInt(GAMES.WTPlaceX);

                    if (Place <= 10 & GAMES.WTAccount & !GAMES.Demo & Place >= 1) {
                        int GameOverDiDs = 0;
                        if (Place == 1) GameOverDiDs = CARDS0.Bonus1;
                        if (Place <= 10 & Place >= 2) GameOverDiDs = CARDS0.Bonus2;
                        GAMES.UsersSaveDiDs(GameOverDiDs);

                        boolean Good = GAMES.WTGood;
                        Toast toast = Toast.makeText(getApplicationContext(),
                                GetStr("L_AcDiDsWin_", W_L) + " " + GameOverDiDs + " DiDs!!!", Toast.LENGTH_LONG);
                        if (Good == true) {
                            toast.show();
                            GAMES.UsersReadDiDs();
                            if (GAMES.WTGood == true) GAMES.AcUser.R04 = Integer.parseInt(GAMES.ResultPOST);
                        }

                        if (Place <= 10 & Place >= 1) Zv_Sound(S_FiGood);
                    }
                    if (Place >= 11) Zv_Sound(S_FiBads);
                    // Clearing WTGood makes later frames parse no place, so the bonus and the
                    // sounds happen once per upload while the text keeps showing.
                    GAMES.WTGood = false;
                }


                String S=getString(getResources().getIdentifier("L_Send_"+(int)W_L,"string",getPackageName()));
                // Send stays enabled while no place is stored ("-1") or the last upload failed,
                // and never during an upload.
                if (GAMES.WTPlaceX.equals(NOCONNECT0) | GAMES.WTPlaceX.equals("-1")) BMIn=DrawButton(BMIn,aBtnSend, bBtnSend, cBtnSend, dBtnSend, S, "", "", "red", 0, true & GAMES.WTState!=2);
                else BMIn=DrawButton(BMIn,aBtnSend, bBtnSend, cBtnSend, dBtnSend, S, "", "", "red", 0, false);

                S=getString(getResources().getIdentifier("L_Passport_"+(int)W_L,"string",getPackageName()));
                BMIn=DrawButton(BMIn,aBtnPasp, bBtnPasp, cBtnPasp, dBtnPasp, S, "", "", "red", 0, !GAMES.WTAccount);

                S=getString(getResources().getIdentifier("L_WTClose_"+(int)W_L,"string",getPackageName()));
                BMIn=DrawButton(BMIn,aBtnExit, bBtnExit, cBtnExit, dBtnExit, S, "", "", "red", 0, true);



            }

            // Side animation: the same frame on both sides, advancing once per call; Slow mode
            // stays on frame 1.
            if (GAMES.Slow) NMenu=1;
            if (NMenu==1) {
                c.drawBitmap(BMMenu1, aMenuL, bMenuL, null);
                c.drawBitmap(BMMenu1, aMenuR, bMenuR, null);
            }
            if (NMenu==2) {
                c.drawBitmap(BMMenu2, aMenuL, bMenuL, null);
                c.drawBitmap(BMMenu2, aMenuR, bMenuR, null);
            }
            if (NMenu==3) {
                c.drawBitmap(BMMenu3, aMenuL, bMenuL, null);
                c.drawBitmap(BMMenu3, aMenuR, bMenuR, null);
            }
            if (NMenu==4) {
                c.drawBitmap(BMMenu4, aMenuL, bMenuL, null);
                c.drawBitmap(BMMenu4, aMenuR, bMenuR, null);
            }
            if (NMenu==5) {
                c.drawBitmap(BMMenu5, aMenuL, bMenuL, null);
                c.drawBitmap(BMMenu5, aMenuR, bMenuR, null);
            }
            if (NMenu==6) {
                c.drawBitmap(BMMenu6, aMenuL, bMenuL, null);
                c.drawBitmap(BMMenu6, aMenuR, bMenuR, null);
            }
            if (NMenu==7) {
                c.drawBitmap(BMMenu7, aMenuL, bMenuL, null);
                c.drawBitmap(BMMenu7, aMenuR, bMenuR, null);
            }
            if (NMenu==8) {
                c.drawBitmap(BMMenu8, aMenuL, bMenuL, null);
                c.drawBitmap(BMMenu8, aMenuR, bMenuR, null);
            }
            NMenu++; if (NMenu>=9) NMenu=1;

            // After an option tap the mouse frames 1 to 30 play, then NMouse returns to 0 and the
            // animation stops.
            if (!GAMES.Slow & CARDS.NMouse!=0) {
                c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
                CARDS.NMouse++; if (CARDS.NMouse>=31) CARDS.NMouse=0;

            }

            return BMIn;

        }
   
		/**
		 * Passed to TabPlayers in the slots that carry ResTemp, Zay and qw in the settlement frame.
		 * Sentinel for "nothing to show": TabPlayers skips any value equal to M1.
		 */
		int  M1=-1000000;
		
		/**
		 * Page for Mode 8: a heading, four pictures each with a button, and Ok. Texts come from
		 * L_Adv1_ to L_Adv4_ plus the language index; taps open the URLs stored in the L_AdvN_L
		 * strings.
		 */
		public Bitmap DrawAdvR(Bitmap BM1)
		{
			
			Canvas cc=new Canvas(BM1);
			Paint pp=new Paint();
			pp.setAntiAlias(true);
			pp.setDither(true);
			pp.setFilterBitmap(true);
			cc.drawBitmap(BMBG, 0, 0, null);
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
		
		
		/**
		 * Centre frame of the game screen: round count as current/MaxKons and hand count as
		 * Pula/MaxDes. The round shown is Kon of the local slot, or KonL+1 from the online record
		 * while an account game runs.
		 */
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
			if (GAMES.AcGameOn) MS=Integer.toString(CARDS0.AcGame.KonL+1);	
			MS=MS+" / "+MaxKons;
			BM2=MyWrite(BM2, MS, (int)(KK*16),Color.RED, Za, Zc, (int)(Zb+KK*50),(byte)1);
			
			MS=getString(getResources().getIdentifier("L_Pula_"+W_L, "string", getPackageName()));
			BM2=MyWrite(BM2, MS, (int)(KK*16),Color.BLUE, Za, Zc, (int)(Zb+KK*90),(byte)1);
			MS=Pula+" / "+MaxDes;
			BM2=MyWrite(BM2, MS, (int)(KK*16),Color.BLUE, Za, Zc, (int)(Zb+KK*110),(byte)1);		
			
			
			return BM2;
		}	
		

		/**
		 * Score panel for seat wh. It draws a hand marker when Ruka is set (pointing up for seats
		 * 1 and 3, right for 2 and 4), Verh1 at the top, Niz1 in the middle and Niz21:Niz22 at the
		 * bottom right. M1 hides a value, and 0 also hides a bottom value. During settlement the
		 * bottom shows bid and place, e.g. "1:2".
		 */
		public Bitmap TabPlayers(Bitmap BMCurrent1,byte wh,boolean Ruka,int Verh1, int Niz1,int Niz21,int Niz22) {
			Canvas cc=new Canvas(BMCurrent1);
			Paint pp=new Paint();
			pp.setAntiAlias(true);
			pp.setDither(true);
			pp.setFilterBitmap(true);
			
			
			
			cc.drawBitmap(BMTablo, Ta[wh],Tb[wh],null);
			if (wh==1 & Ruka) cc.drawBitmap(BMHandU,null,new Rect(Ta[wh]+(int)(KK*22),Tb[wh]+(int)(KK*50),Ta[wh]+(int)(KK*22)+(int)(KK*20),Tb[wh]+(int)(KK*50)+(int)(KK*30)),pp);
			if (wh==2 & Ruka) cc.drawBitmap(BMHandR,null,new Rect(Ta[wh]+(int)(KK*17),Tb[wh]+(int)(KK*55),Ta[wh]+(int)(KK*17)+(int)(KK*30),Tb[wh]+(int)(KK*55)+(int)(KK*20)),pp);
			if (wh==3 & Ruka) cc.drawBitmap(BMHandU,null,new Rect(Ta[wh]+(int)(KK*22),Tb[wh]+(int)(KK*50),Ta[wh]+(int)(KK*22)+(int)(KK*20),Tb[wh]+(int)(KK*50)+(int)(KK*30)),pp);
			if (wh==4 & Ruka) cc.drawBitmap(BMHandR,null,new Rect(Ta[wh]+(int)(KK*17),Tb[wh]+(int)(KK*55),Ta[wh]+(int)(KK*17)+(int)(KK*30),Tb[wh]+(int)(KK*55)+(int)(KK*20)),pp);
			
			
			
			
			String T = "";
			
			if (Verh1 != M1 ) {	

				// Only the final table (RedItog) prefixes positive totals with '+'; other totals
				// print plainly in magenta.
				if (Verh1>0) T ="+"+Verh1; else T=Integer.toString(Verh1); 
				if (RedItog==true) BMCurrent1=MyWrite(BMCurrent1,  T, (int)(KK*20),Color.argb(255,255,0, 0),Ta[wh],Tc[wh],Tb[wh]+(int)(KK*22),(byte)1);
				if (RedItog==false) BMCurrent1=MyWrite(BMCurrent1,  Integer.toString(Verh1), (int)(KK*20),Color.argb(255,255,0, 255),Ta[wh],Tc[wh],Tb[wh]+(int)(KK*22),(byte)1);
			}
			
			
			if (Niz1!=M1) 
			{
				BMCurrent1=MyWrite(BMCurrent1, Integer.toString(Niz1), (int)(KK*18),Color.argb(255,0, 0, 255),Ta[wh],Tc[wh],Tb[wh]+(int)(KK*58),(byte)1);
			}
	
			T="";
			if ((Niz21!=0) & (Niz21!=M1)) 
				T=Integer.toString(Niz21);
			
			if ((Niz22!=0) & (Niz22!=M1)) 
				T=T+":"+Niz22;
		
			BMCurrent1=MyWrite(BMCurrent1, T, (int)(KK*18),Color.argb(255,0, 0, 128),Ta[wh]+(int)(KK*105),Ta[wh]+(int)(KK*140),Tb[wh]+(int)(KK*58),(byte)1);

			// With O_Plus20 the seat's current winning streak is shown beside the panel.
			if (O_Plus20 &&  SkFirst[wh]!=0) BMCurrent1=MyWrite(BMCurrent1,   Integer.toString(SkFirst[wh]), (int)(KK*16),Color.argb(255,0, 0, 255),Ta[wh]+P(100),Tc[wh],Tb[wh]+P(20),(byte)1);
		
		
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
			
			// A trump winner overrides the lead-suit winner. rr is a position in play order;
			// adding LHod-1 and wrapping past 3 turns it into a seat. Example: LHod 2 and rr 3
			// give 4, which wraps to seat 1.
			if (bm != 0) rr=bm;			
			
			if (LHod==1) Res=rr;
			if (LHod==2) {  Res=(byte) (rr+1);  if (Res==4) Res=1; } 
			if (LHod==3) {  Res=(byte) (rr+2);  if (Res==4) Res=1; if (Res==5) Res=2;}
			if (LHod==4) {  Res=(byte) (rr+3);  if (Res==4) Res=1; if (Res==5) Res=2;if (Res==6) Res=3;}
			}
			
			
		
			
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

		// qwq[place] = player, qw[player] = place
		void IZM_MONEY(byte Pa) {
			byte[] pre = new byte[4];
			byte[] qwq = new byte[4];
			byte[] stitog = new byte[4];
			int i;

			// Ranking value per seat: five low cards 23, the 22 pair 22, exactly 21 counts 21, a
			// normal hand its points, a bust 0.
			for (i = 1; i <= 3; i++) {
				if (status[i] == 1) stitog[i] = 23;
				if (status[i] == 2) stitog[i] = 22;
				if (status[i] == 3) stitog[i] = 21;
				if (status[i] == 4) stitog[i] = Ochki[i];
				if (status[i] == 5) stitog[i] = 0;
			}

			// seat priority for breaking ties
			if (Hod % 3 == 1) { pre[1] = 3; pre[2] = 2; pre[3] = 1; }
			if (Hod % 3 == 2) { pre[2] = 3; pre[3] = 2; pre[1] = 1; }
			if (Hod % 3 == 0) { pre[3] = 3; pre[1] = 2; pre[2] = 1; }

			// Places are assigned by comparing the three values, and ties go to the seat with the
			// higher pre priority. Example: values 21, 18, 0 give qwq 1, 2, 3.
			if ((stitog[1] == stitog[2]) & (stitog[2] == stitog[3])) {
				if ((pre[1] > pre[2]) & (pre[2] > pre[3])) { qwq[1] = 1; qwq[2] = 2; qwq[3] = 3; }
				if ((pre[2] > pre[3]) & (pre[3] > pre[1])) { qwq[1] = 2; qwq[2] = 3; qwq[3] = 1; }
				if ((pre[3] > pre[1]) & (pre[1] > pre[2])) { qwq[1] = 3; qwq[2] = 1; qwq[3] = 2; }
			}
			if ((stitog[1] == stitog[2]) & (stitog[2] > stitog[3])) {
				qwq[3] = 3;
				if (pre[1] > pre[2]) { qwq[1] = 1; qwq[2] = 2; }
				else { qwq[1] = 2; qwq[2] = 1; }
			}
			if ((stitog[1] == stitog[2]) & (stitog[2] < stitog[3])) {
				qwq[1] = 3;
				if (pre[1] > pre[2]) { qwq[2] = 1; qwq[3] = 2; }
				else { qwq[2] = 2; qwq[3] = 1; }
			}
			if ((stitog[2] == stitog[3]) & (stitog[2] < stitog[1])) {
				qwq[1] = 1;
				if (pre[2] > pre[3]) { qwq[2] = 2; qwq[3] = 3; }
				else { qwq[2] = 3; qwq[3] = 2; }
			}
			if ((stitog[2] == stitog[3]) & (stitog[2] > stitog[1])) {
				qwq[3] = 1;
				if (pre[2] > pre[3]) { qwq[1] = 2; qwq[2] = 3; }
				else { qwq[1] = 3; qwq[2] = 2; }
			}
			if ((stitog[1] == stitog[3]) & (stitog[1] > stitog[2])) {
				qwq[3] = 2;
				if (pre[1] > pre[3]) { qwq[1] = 1; qwq[2] = 3; }
				else { qwq[1] = 3; qwq[2] = 1; }
			}
			if ((stitog[1] == stitog[3]) & (stitog[1] < stitog[2])) {
				qwq[1] = 2;
				if (pre[1] > pre[3]) { qwq[2] = 1; qwq[3] = 3; }
				else { qwq[2] = 3; qwq[3] = 1; }
			}
			if ((stitog[1] > stitog[2]) & (stitog[2] > stitog[3])) { qwq[1] = 1; qwq[2] = 2; qwq[3] = 3; }
			if ((stitog[1] > stitog[3]) & (stitog[3] > stitog[2])) { qwq[1] = 1; qwq[2] = 3; qwq[3] = 2; }
			if ((stitog[2] > stitog[1]) & (stitog[1] > stitog[3])) { qwq[1] = 2; qwq[2] = 1; qwq[3] = 3; }
			if ((stitog[2] > stitog[3]) & (stitog[3] > stitog[1])) { qwq[1] = 2; qwq[2] = 3; qwq[3] = 1; }
			if ((stitog[3] > stitog[1]) & (stitog[1] > stitog[2])) { qwq[1] = 3; qwq[2] = 1; qwq[3] = 2; }
			if ((stitog[3] > stitog[2]) & (stitog[2] > stitog[1])) { qwq[1] = 3; qwq[2] = 2; qwq[3] = 1; }

			// Example: values 21, 18, 0 and bids 1, 3, 2 give seat 1 mon[1]+mon[12] = 100+40 =
			// 140, seat 2 mon[8] = 20, and seat 3 mon[6] = -100, with -20 more under O_Minus20.
			for (i = 1; i <= 3; i++) {
				// mon entries 1 to 9 pay by bid and place: bid 1 gives 100, -150, -200 for first,
				// second and third; bid 2 gives 80, 60, -100; bid 3 gives 40, 20, 0. Entries 10 to
				// 12 add 100, 70 and 40 for the values 23, 22 and 21. Entry 13 adds -20 for a
				// bust, and entry 14 pays the streak bonus.
				if ((Zay[i] == 1) & (qwq[1] == i)) ResTemp[i] = mon[1];
				if ((Zay[i] == 1) & (qwq[2] == i)) ResTemp[i] = mon[2];
				if ((Zay[i] == 1) & (qwq[3] == i)) ResTemp[i] = mon[3];
				if ((Zay[i] == 2) & (qwq[1] == i)) ResTemp[i] = mon[4];
				if ((Zay[i] == 2) & (qwq[2] == i)) ResTemp[i] = mon[5];
				if ((Zay[i] == 2) & (qwq[3] == i)) ResTemp[i] = mon[6];
				if ((Zay[i] == 3) & (qwq[1] == i)) ResTemp[i] = mon[7];
				if ((Zay[i] == 3) & (qwq[2] == i)) ResTemp[i] = mon[8];
				if ((Zay[i] == 3) & (qwq[3] == i)) ResTemp[i] = mon[9];

				// count consecutive wins
				if ((Pa == 1) & (qwq[1] == i)) {
					if (i == 1) { SkFirst[1] = (byte) (SkFirst[1] + 1); SkFirst[2] = 0; SkFirst[3] = 0; }
					if (i == 2) { SkFirst[2] = (byte) (SkFirst[2] + 1); SkFirst[1] = 0; SkFirst[3] = 0; }
					if (i == 3) { SkFirst[3] = (byte) (SkFirst[3] + 1); SkFirst[1] = 0; SkFirst[2] = 0; }
				}

				if (stitog[i] == 23) ResTemp[i] = ResTemp[i] + mon[10];
				if (stitog[i] == 22) ResTemp[i] = ResTemp[i] + mon[11];
				if (stitog[i] == 21) ResTemp[i] = ResTemp[i] + mon[12];
				if ((stitog[i] == 0) & O_Minus20) ResTemp[i] = ResTemp[i] + mon[13];
				// Streak bonus for the winner with O_Plus20: 3 wins in a row add 20, 4 add 40, and
				// so on.
				if ((SkFirst[i] >= 3) & O_Plus20 & (qwq[1] == i)) ResTemp[i] = ResTemp[i] + mon[14] * (SkFirst[i] - 2);
			}

			// Pa 1 also records places in qw; Pa 2 only adds the hand to the series totals.
			if (Pa == 1) {
				if (qwq[1] == 1) qw[1] = 1;
				if (qwq[1] == 2) qw[2] = 1;
				if (qwq[1] == 3) qw[3] = 1;
				if (qwq[2] == 1) qw[1] = 2;
				if (qwq[2] == 2) qw[2] = 2;
				if (qwq[2] == 3) qw[3] = 2;
				if (qwq[3] == 1) qw[1] = 3;
				if (qwq[3] == 2) qw[2] = 3;
				if (qwq[3] == 3) qw[3] = 3;
				Des[1] = Des[1] + ResTemp[1];
				Des[2] = Des[2] + ResTemp[2];
				Des[3] = Des[3] + ResTemp[3];
			}
			if (Pa == 2) {
				Des[1] = Des[1] + ResTemp[1];
				Des[2] = Des[2] + ResTemp[2];
				Des[3] = Des[3] + ResTemp[3];
			}
		}

		/**
		 * Relative result of each seat: twice its total minus the other two, so the three results
		 * sum to 0. Example: totals 100, -50, 20 give 230, -220, -10.
		 */
		void Itog() {
			Geld[1] = Des[1] * 2 - Des[2] - Des[3];
			Geld[2] = Des[2] * 2 - Des[1] - Des[3];
			Geld[3] = Des[3] * 2 - Des[1] - Des[2];
		}

		/**
		 * Status after the deal from the first two cards. Ochki is set to their point sum, every
		 * seat starts at 4, and a sum of 22 or 21 becomes 2 or 3.
		 */
		void SetStatus() {
			int i;
			for (i = 1; i <= 3; i++) status[i] = 4;
			for (i = 1; i <= 3; i++) Ochki[i] = (byte) (cards_k[i][1] + cards_k[i][2]);
			for (i = 1; i <= 3; i++) if (Ochki[i] == 22) status[i] = 2;
			for (i = 1; i <= 3; i++) if (Ochki[i] == 21) status[i] = 3;
		}

		/**
		 * Sets the bid of seat Who. Shall 0 lets the computer choose with a coin flip rnd of 1 or
		 * 2. It bids 1 for the 22 pair, for 21, or for 20 with rnd 1; it bids 2 for 20 with rnd 2,
		 * for 19, or for 18 with rnd 1; otherwise it passes with 3. A non-zero Shall is used as
		 * given. Plays the bid sound and returns the bitmap untouched.
		 */
		public Bitmap Bank_More(Bitmap BMIn, byte Who, byte Shall) {
			byte rnd;
			if (Shall == 0) {
				rnd = (byte) (Math.random() * 2 + 1);
				Shall = 3;
				if (((status[Who] == 2)|((Ochki[Who] == 21)))|((rnd == 1)&(Ochki[Who] == 20))) Shall = 1;
				if (((Ochki[Who] == 20)&(rnd == 2))|(Ochki[Who] == 19)|((Ochki[Who] == 18)&(rnd == 1))) Shall = 2;
			}

			Zay[Who] = Shall;
			if (Shall == 1) Zv_Sound(S_DiPlay);
			if (Shall == 2) Zv_Sound(S_DiPlay);
			if (Shall == 3) Zv_Sound(S_DiPass);
			return BMIn;
		}

		/**
		 * Computer decision to take one more card for seat par10. It never takes with five cards,
		 * always takes under 16 points, never takes over 16, and flips a coin at exactly 16.
		 * NewStatus updates the seat's status either way.
		 */
		public boolean DOBAVKART (byte par10) {
			byte rnd;
			boolean Result = false;
			boolean B1 = true;

			if (Kol_Cards[par10]==5) { Result=false; B1=false; }

			if (B1)	{
				   rnd = (byte) (Math.random() * 2 + 1);
		 		   if (((Ochki[par10]>16)|((rnd==1)&(Ochki[par10]==16)))) Result=false;
		  		   if (((Ochki[par10]<16)|((rnd==2)&(Ochki[par10]==16)))) Result=true;
			}

			NewStatus(par10);

			return Result;
		}

		/**
		 * Updates the status after a card is added, except for a seat holding the 22 pair. Over 21
		 * becomes 5, exactly 21 becomes 3, and five cards worth at most 4 points each become 1.
		 */
		void NewStatus (byte PP) {
			byte s_s=0;
			if (status[PP]!=2) {
			if (Ochki[PP]>21) status[PP] = 5;
			if (Ochki[PP]==21) status[PP] = 3;

			if (Kol_Cards[PP]==5) {
					for (int ij = 1; ij<=5; ij++) {
						if (cards_k[PP][ij]<=4) s_s++;
					}
					if (s_s==5) status[PP] = 1;
			}

			}
		}

	   /**
	    * Next acting seat after X in the turn order of opener Hod: Hod 1 goes 1, 2, 3; Hod 2 goes
	    * 2, 3, 1; Hod 3 goes 3, 1, 2. After the last seat it returns 4, or 14 in the bidding range
	    * 11 to 13, which DrawGame turns into the reveal phase or the first drawing seat. Other
	    * inputs return 0.
	    */
	   public byte StepXX(byte X) {

		   byte Y = 0;

		   if ((X==1)&(Hod==1)) Y=2;
		   if ((X==2)&(Hod==1)) Y=3;
		   if ((X==3)&(Hod==1)) Y=4;

		   if ((X==1)&(Hod==2)) Y=4;
		   if ((X==2)&(Hod==2)) Y=3;
		   if ((X==3)&(Hod==2)) Y=1;

		   if ((X==1)&(Hod==3)) Y=2;
		   if ((X==2)&(Hod==3)) Y=4;
		   if ((X==3)&(Hod==3)) Y=1;

		   if ((X==11)&(Hod==1)) Y=12;
		   if ((X==12)&(Hod==1)) Y=13;
		   if ((X==13)&(Hod==1)) Y=14;

		   if ((X==11)&(Hod==2)) Y=14;
		   if ((X==12)&(Hod==2)) Y=13;
		   if ((X==13)&(Hod==2)) Y=11;

		   if ((X==11)&(Hod==3)) Y=12;
		   if ((X==12)&(Hod==3)) Y=14;
		   if ((X==13)&(Hod==3)) Y=11;

		   return Y;

	   }

		/**
		 * Reveals seat Who's hand with its status bubble and plays a sound by status: at most 3 a
		 * special hand, 4 normal, 5 bust.
		 */
		public Bitmap OpenCards(Bitmap BMIn, byte Who) {
			BMIn = Say(DrawCards(BMIn, cards_i[Who], true, TestOpenX, Who, Kol_Cards[Who]), Who);
			if (status[Who] <= 3) Zv_Sound(S_PlMore);
			if (status[Who] == 4) Zv_Sound(S_HodsDo);
			if (status[Who] == 5) Zv_Sound(S_KoloNo);
			return BMIn;
		}

		/**
		 * Bubble text from the seat's status: the points for a normal hand, a bust message with
		 * the points, or the name of a special hand; the colour letter follows the status.
		 */
		public Bitmap Say(Bitmap BMIn, byte Who) {
			String S1	= "";
			String S2	= "";

			if (status[Who] == 5) { S1 = getString(getResources().getIdentifier("L_Sgorel_"+(int)W_L, "string", getPackageName())) + ":  " + Ochki[Who]; S2 = "r"; };
			if (status[Who] == 4) { S1 = String.valueOf(Ochki[Who]); S2 = "b"; };
			if (status[Who] == 3) { S1 = getString(getResources().getIdentifier("L_Ochko_"+(int)W_L, "string", getPackageName())); S2 = "o"; };
			if (status[Who] == 2) { S1 = getString(getResources().getIdentifier("L_Moscow_"+(int)W_L, "string", getPackageName())); S2 = "o"; };
			if (status[Who] == 1) { S1 = getString(getResources().getIdentifier("L_PictGall_"+(int)W_L, "string", getPackageName())); S2 = "o"; };

			return SayPlayers(BMIn,S1,S2,Who);
		}

		/**
		 * Bubble showing the seat's bid, or its name while it has not bid.
		 */
		public Bitmap SayZ(Bitmap BMIn, int Who) {
			String S1	= "";
			String S2	= "";

			if (Zay[Who] == 1) { S1 = getString(getResources().getIdentifier("L_Shall1_"+(int)W_L, "string", getPackageName())); S2 = "b"; };
			if (Zay[Who] == 2) { S1 = getString(getResources().getIdentifier("L_Shall2_"+(int)W_L, "string", getPackageName())); S2 = "b"; };
			if (Zay[Who] == 3) { S1 = getString(getResources().getIdentifier("L_Pass_"  +(int)W_L, "string", getPackageName())); S2 = "g"; };
			if (Zay[Who] == 0) { S1 = Names[Who];  S2 = "y"; };

			BMIn = SayPlayers(BMIn,S1,S2,Who);
			return BMIn;
		}

		// draws the remaining deck as a stack, one card back per five cards left
		public Bitmap DrawKo(Bitmap BMIn) {
			// Example: 9 cards in hands leave 27, drawn as 5 backs, each 3 pixels above the one
			// before.
			int K = (36 - (Kol_Cards[1] + Kol_Cards[2] + Kol_Cards[3])) / 5;
			for (int i = 1; i <= K; i++) {
				BMIn = CARDS.Card_B(BMIn, Ha, Hb - (i - 1) * 3);
			}
			return BMIn;
		}

		/**
		 * Draws message GLog above seat 3's hand row: a dark shadow, then the bright text shifted
		 * by one pixel, both coloured by O_BG. Backgrounds outside 1 to 7 keep red for both.
		 */
		public Bitmap DrawErMan(Bitmap BMIn) {
			String S = "";
			if (GLog == 1) S = getString(getResources().getIdentifier("L_Err1_"+(int)W_L, "string", getPackageName()));
			if (GLog == 2) S = getString(getResources().getIdentifier("L_Err2_"+(int)W_L, "string", getPackageName()));

			// shadow colour
			int MyColor = Color.RED;
			if (O_BG == 1) MyColor = Color.argb(255, 70, 0, 0);
			if (O_BG == 2) MyColor = Color.argb(255, 0, 70, 0);
			if (O_BG == 3) MyColor = Color.argb(255, 140, 70, 35);
			if (O_BG == 4) MyColor = Color.argb(255, 70, 70, 0);
			if (O_BG == 5) MyColor = Color.argb(255, 0, 70, 70);
			if (O_BG == 6) MyColor = Color.argb(255, 0, 0, 70);
			if (O_BG == 7) MyColor = Color.argb(255, 70, 0, 70);
			BMIn = MyWrite(BMIn, S, (int) (16 * KK), MyColor, Ka[3], Kc[3], Kb[3] - (int) (60 * KK), (byte) 1);

			// text colour, shifted by one pixel
			if (O_BG == 1) MyColor = Color.argb(255, 220, 0, 0);
			if (O_BG == 2) MyColor = Color.argb(255, 0, 220, 0);
			if (O_BG == 3) MyColor = Color.argb(255, 255, 128, 64);
			if (O_BG == 4) MyColor = Color.argb(255, 220, 220, 0);
			if (O_BG == 5) MyColor = Color.argb(255, 0, 220, 220);
			if (O_BG == 6) MyColor = Color.argb(255, 0, 150, 220);
			if (O_BG == 7) MyColor = Color.argb(255, 220, 0, 220);
			return MyWrite(BMIn, S, (int) (16 * KK), MyColor, Ka[3] + 1, Kc[3] + 1, Kb[3] - (int) (60 * KK) + 1, (byte) 1);
		}

/**
 * Advances the game by one step and paints it into BMIn; onDraw calls it while Mode is 1 and
 * MyStop is 0. The branches are tested in order on XX and YY, and most return at once. Steps that
 * continue by themselves call invalidate; steps that wait for the player return without it until
 * onTouchEvent changes YY. Every sleep here, including the NadoWait pause, runs on the UI thread.
 */
public Bitmap DrawGame(Bitmap BMIn)
{

  Canvas c = new Canvas(BMIn); 
  Paint p=new Paint();
  p.setAntiAlias(true); 
  p.setDither(true);
  p.setFilterBitmap(true);
  c.drawBitmap(BMBG, 0,0, null );
  TCards1 Cards1 = new TCards1();
  Cards1.CaI = new String[11];
  Cards1.CaJ = new byte[11];
  Cards1.CaK = new byte[11];
  Cards1.KolC=0; 

  String SS7=  getString(getResources().getIdentifier("L_Begin_Kon_"+ (int)W_L, "string", getPackageName()));        
  String SS8=  getString(getResources().getIdentifier("L_Exit_To_Menu_"+ (int)W_L, "string", getPackageName()));        
  String SSPa=  getString(getResources().getIdentifier("L_Pass_"+ (int)W_L, "string", getPackageName()));
  String SSS1=  getString(getResources().getIdentifier("L_Shall1_"+ (int)W_L, "string", getPackageName())); 
  String SSS2=  getString(getResources().getIdentifier("L_Shall2_"+ (int)W_L, "string", getPackageName())); 
  String SSTC=  getString(getResources().getIdentifier("L_TakeCard_"+ (int)W_L, "string", getPackageName())); 
  String SSTA=  getString(getResources().getIdentifier("L_ThatsAll_"+ (int)W_L, "string", getPackageName())); 
  String SSNB=  getString(getResources().getIdentifier("L_NextBullet_"+ (int)W_L, "string", getPackageName())); 

  // Pause queued by the previous step, so its frame stays visible for that time.
  if (NadoWait==1) { try {  Thread.sleep(1000); } catch (InterruptedException e) { }; NadoWait=0; }
  if (NadoWait==2) { try {  Thread.sleep(300); } catch (InterruptedException e) { }; NadoWait=0; }

  // Deal phase. YY 1 starts a new series (totals, streaks and Pula reset), YY 2 deals the next
  // hand of the same series; both reshuffle, clear every hand and deal cards 1 to 6, two per seat.
  if (XX==0) {
    byte i;
    if (YY==1){
      for (i=1; i<=3; i++){Des[i]=0;}
      for (i=1; i<=3; i++){SkFirst[i]=0;}
      Pula=1;
    }
    if (YY==2) Pula=(byte) (Pula+1);
    Names[1]= "PC";
if (GAMES.AcGameOn==false)
    Names[3]=Players[NPlayer][1];
else
    Names[3]=GAMES.AcUser.Nick;

    Names[2]= "PC";
   
    if (YY>=1){
 ShuffleDeck();
    }
    for (i=1; i<=10; i++){ cards_i[1][i]="##";}
    for (i=1; i<=10; i++){ cards_j[1][i]=99;}
    for (i=1; i<=10; i++){ cards_k[1][i]=0;}
    for (i=1; i<=10; i++){ cards_i[2][i]="##";}
    for (i=1; i<=10; i++){ cards_j[2][i]=99;}
    for (i=1; i<=10; i++){ cards_k[2][i]=0;}
    for (i=1; i<=10; i++){ cards_i[3][i]="##";}
    for (i=1; i<=10; i++){ cards_j[3][i]=99;}
    for (i=1; i<=10; i++){ cards_k[3][i]=0;}
    for (i=1; i<=10; i++){ cards_i[4][i]="##";}
    for (i=1; i<=10; i++){ cards_j[4][i]=99;}
    for (i=1; i<=10; i++){ cards_k[4][i]=0;}
    for (i=1; i<=24; i++){ Bito[i]="##";}

    // по две карты из колоды каждому игроку
    for (i=1; i<=2; i++){cards_i[1][i]=d[i];}
    for (i=1; i<=2; i++){cards_j[1][i]=e[i];}
    for (i=1; i<=2; i++){cards_k[1][i]=q[i];}
    for (i=1; i<=2; i++){cards_i[2][i]=d[i+2];}
    for (i=1; i<=2; i++){cards_j[2][i]=e[i+2];}
    for (i=1; i<=2; i++){cards_k[2][i]=q[i+2];}
    for (i=1; i<=2; i++){cards_i[3][i]=d[i+4];}
    for (i=1; i<=2; i++){cards_j[3][i]=e[i+4];}
    for (i=1; i<=2; i++){cards_k[3][i]=q[i+4];}

      for (i=1; i<=3; i++){Kol_Cards[i]=2;}
      Koz="#"; Num_h=1;  Move=false;Number_Hod=1;
      for (i=1; i<=4; i++){Kol_Vz[i]=0;}
      for (i=1; i<=4; i++){Karta_Hod[i]="##";Dost_Hod[i]=99;Dost_HodQ[i]=99;}
      // The opener rotates with round and hand: ((Kon + Pula) mod 3) + 1, so Kon 4 and Pula 1 give
      // seat 3.
      if (GAMES.AcGameOn==false)
      FHod= (byte) (((Kon[NPlayer]+Pula)%3)+1);
      if (GAMES.AcGameOn==true)
      FHod= (byte) (((CARDS0.AcGame.KonL+Pula)%3)+1);
      Hod=FHod;
      RedItog=false;
      CanToMenu=false;
      Settled=false;
      Och=7;
      OchPl[1]=3; OchPl[2]=3; OchPl[3]=3;
      Mast_Hod="#";  
      for (i=1; i<=3; i++){Geld[i]=0;}
      
      for (i=1; i<=3; i++){ Zay[i]=0;}
      // XKrug lists the seats in turn order starting from the opener.
      if (Hod==1){XKrug[1]=1; XKrug[2]=2;  XKrug[3]=3;}
      if (Hod==2){XKrug[1]=2; XKrug[2]=3;  XKrug[3]=1;}
      if (Hod==3){XKrug[1]=3;  XKrug[2]=1;  XKrug[3]=2;}
      SetStatus();
      BMIn= Popup(BMIn);
      BMIn=DrawButton(BMIn,xBtn7,yBtn7,(xBtn7+KnopL),(yBtn7+KnopH),SS7,"","","red",0,true);
      BMIn=DrawButton(BMIn,xBtn8,yBtn8,(xBtn8+KnopL),(yBtn8+KnopH),SSS2,"","","red",0,false);
      BMIn=DrawButton(BMIn,xBtn9,yBtn9,(xBtn9+KnopL),(yBtn9+KnopH),SSPa,"","","red",0,false);
      BMIn= TablizaN1(BMIn);
      BMIn=DrawKo(BMIn);
      for (byte q=1; q<=3; q++){  BMIn= TabPlayers(BMIn,q,(Hod==q),Des[q],M1,M1,M1);}
      for ( byte q=1; q<=3; q++) {   BMIn=DrawCards(BMIn,cards_i[q],(q==3),TestOpenX, q, Kol_Cards[q]); }
      for (i=1; i<=3; i++){ BMIn= SayPlayers(BMIn,Names[i],"y",i);}
     
      if (YY>=1) Zv_Sound(S_TasoKo);
      try {  Thread.sleep(500); } catch (InterruptedException e) { };

      // Bidding starts at seat 10+FHod with YY 0, waiting for a tap on button 7.
      XX=(byte) ( 10+FHod);
      YY=0;  
 
  return(BMIn);
}
  else {
  
  boolean BMK1,BMK2,BMK3;  
  // Waiting frame before bidding: only button 7 is live, and onTouchEvent sets YY 1 on it.
  BMK1 = ((XX >=11) & (XX <=13));
  if(BMK1 & (YY==0)) {
   
  BMIn=Popup(BMIn);
  BMIn=DrawButton(BMIn,xBtn7,yBtn7,(xBtn7+KnopL),(yBtn7+KnopH),SS7,"","","red",0,true);
  BMIn=DrawButton(BMIn,xBtn8,yBtn8,(xBtn8+KnopL),(yBtn8+KnopH),SSS2,"","","red",0,false);
  BMIn=DrawButton(BMIn,xBtn9,yBtn9,(xBtn9+KnopL),(yBtn9+KnopH),SSPa,"","","red",0,false);
  BMIn= TablizaN1(BMIn);
  BMIn=DrawKo(BMIn);
        
  for (byte q=1; q<=3; q++){  BMIn= TabPlayers(BMIn,q,(Hod==q),Des[q],M1,M1,M1);}
  for ( byte q=1; q<=3; q++) {   BMIn=DrawCards(BMIn,cards_i[q],(q==3),TestOpenX, q, Kol_Cards[q]); }
  
  for ( byte q=1; q<=3; q++) {
  BMIn= SayPlayers(BMIn,Names[q],"y",q);
  }

  return(BMIn);

  }  
 
  // Computer bids (seats 1 and 2) and the chosen human bid (seat 3 with YY 2) are applied here,
  // then the turn passes on by StepXX. The value 14 becomes Hod, so drawing begins with the
  // opener.
  BMK1 = ((XX==11)& (YY==1));
  BMK2 = ((XX==12)& (YY==1));
  BMK3 = ((XX==13) & (YY>=2));
  if (BMK1|BMK2|BMK3) {
 
  BMIn=Popup(BMIn);
  BMIn=DrawButton(BMIn,xBtn7,yBtn7,(xBtn7+KnopL),(yBtn7+KnopH),SSS1,"","","red",0,false);
  BMIn=DrawButton(BMIn,xBtn8,yBtn8,(xBtn8+KnopL),(yBtn8+KnopH),SSS2,"","","red",0,false);
  BMIn=DrawButton(BMIn,xBtn9,yBtn9,(xBtn9+KnopL),(yBtn9+KnopH),SSPa,"","","red",0,false);
  BMIn= TablizaN1(BMIn);
  BMIn=DrawKo(BMIn);
        
  for ( byte q=1; q<=3; q++) {   BMIn=DrawCards(BMIn,cards_i[q],(q==3),TestOpenX, q, Kol_Cards[q]); }
  
  // Seat 3 passes its stored Zay, so Bank_More only plays the sound for it.
  if (XX<=12) BMIn=Bank_More(BMIn,(byte) (XX-10),(byte) 0);
  if (XX==13) BMIn=Bank_More(BMIn,(byte) (XX-10),Zay[3]);        
  for (byte q=1; q<=3; q++){   if (Zay[q]==0) { BMIn= SayPlayers(BMIn,Names[q],"y",q);}}
  for (byte q=1; q<=3; q++){   if (Zay[q]==1) { BMIn= SayPlayers(BMIn,SSS1,"b",q);}}
  for (byte q=1; q<=3; q++){   if (Zay[q]==2) { BMIn= SayPlayers(BMIn,SSS2,"b",q);}}
  for (byte q=1; q<=3; q++){   if (Zay[q]==3) { BMIn= SayPlayers(BMIn,SSPa,"g",q);}}
  for (byte q=1; q<=3; q++){  BMIn= TabPlayers(BMIn,q,(Hod==q),Des[q],M1,Zay[q],M1);}
  XX= StepXX(XX);if (XX==14) {XX=Hod;}
  YY=1;
  NadoWait=2;
  invalidate();
  return(BMIn); 
  }

 // Human bid: buttons 7 to 9 are live, and onTouchEvent stores Zay[3] as 1, 2 or 3 and moves to YY
 // 2.
 BMK1 = ((XX==13) & (YY==1));
 if(BMK1 ) {
  BMIn=Popup(BMIn);
  BMIn=DrawButton(BMIn,xBtn7,yBtn7,(xBtn7+KnopL),(yBtn7+KnopH),SSS1,"","","red",0,true);
  BMIn=DrawButton(BMIn,xBtn8,yBtn8,(xBtn8+KnopL),(yBtn8+KnopH),SSS2,"","","red",0,true);
  BMIn=DrawButton(BMIn,xBtn9,yBtn9,(xBtn9+KnopL),(yBtn9+KnopH),SSPa,"","","red",0,true);
  BMIn= TablizaN1(BMIn);
  BMIn=DrawKo(BMIn);
  for (byte q=1; q<=3; q++){  BMIn= TabPlayers(BMIn,q,(Hod==q),Des[q],M1,Zay[q],M1);}
  for ( byte q=1; q<=3; q++) {   BMIn=DrawCards(BMIn,cards_i[q],(q==3),TestOpenX, q, Kol_Cards[q]); }
  for (byte q=1; q<=3; q++){   if (Zay[q]==0) { BMIn= SayPlayers(BMIn,Names[q],"y",q);}}
  for (byte q=1; q<=3; q++){   if (Zay[q]==1) { BMIn= SayPlayers(BMIn,SSS1,"b",q);}}
  for (byte q=1; q<=3; q++){   if (Zay[q]==2) { BMIn= SayPlayers(BMIn,SSS2,"b",q);}}
  for (byte q=1; q<=3; q++){   if (Zay[q]==3) { BMIn= SayPlayers(BMIn,SSPa,"g",q);}}
  return(BMIn); 
  }
  
// Human drawing turn: button 7 (take a card) is live only while the hand's points over slots 1 to
// 9 are at most 19; button 8 stops.
BMK1 = ((XX==3) & (YY==1));

  if(BMK1 ) {
  BMIn=Popup(BMIn);
  boolean b1=false;
  if (cards_k[3][1]+cards_k[3][2]+cards_k[3][3]+cards_k[3][4]+cards_k[3][5]+cards_k[3][6]+cards_k[3][7]+cards_k[3][8]+cards_k[3][9]<=19) {b1=true;}
  BMIn=DrawButton(BMIn,xBtn7,yBtn7,(xBtn7+KnopL),(yBtn7+KnopH),SSTC,"","","red",0,b1);
  BMIn=DrawButton(BMIn,xBtn8,yBtn8,(xBtn8+KnopL),(yBtn8+KnopH),SSTA,"","","red",0,true);
  BMIn=DrawButton(BMIn,xBtn9,yBtn9,(xBtn9+KnopL),(yBtn9+KnopH),SSPa,"","","red",0,false);
  BMIn= TablizaN1(BMIn);
  BMIn=DrawKo(BMIn);
   for (byte q=1; q<=3; q++){  BMIn= TabPlayers(BMIn,q,(Hod==q),Des[q],M1,Zay[q],M1);}
  for ( byte q=1; q<=3; q++) {   BMIn=DrawCards(BMIn,cards_i[q],(q==3),TestOpenX, q, Kol_Cards[q]); }
  if (Hod==1) {BMIn=SayPlayers(BMIn,SSTA,"b",1);BMIn=SayPlayers(BMIn,SSTA,"b",2);}
  if (Hod==2) {BMIn=SayZ(BMIn,1); BMIn=SayPlayers(BMIn,SSTA,"b",2);}      
  if (Hod==3) {BMIn=SayZ(BMIn,1); BMIn=SayZ(BMIn,2);}
  BMIn= Say(BMIn,XX); 
  return(BMIn); 
  }

 // A seat has stopped (YY 3): its bubble shows the stop text, then the turn passes on after a
 // short pause.
 BMK1 = ((XX >=1) & (XX <=3));
 if(BMK1 & (YY==3)) {
 
  BMIn=Popup(BMIn);
  BMIn=DrawButton(BMIn,xBtn7,yBtn7,(xBtn7+KnopL),(yBtn7+KnopH),SSTC,"","","red",0,false);
  BMIn=DrawButton(BMIn,xBtn8,yBtn8,(xBtn8+KnopL),(yBtn8+KnopH),SSTA,"","","red",0,false);
  BMIn=DrawButton(BMIn,xBtn9,yBtn9,(xBtn9+KnopL),(yBtn9+KnopH),SSPa,"","","red",0,false);
  BMIn= TablizaN1(BMIn);
  BMIn=DrawKo(BMIn);
  for (byte q=1; q<=3; q++){  BMIn= TabPlayers(BMIn,q,(Hod==q),Des[q],M1,Zay[q],M1);  } 
  for ( byte q=1; q<=3; q++) {   BMIn=DrawCards(BMIn,cards_i[q],(q==3),TestOpenX, q, Kol_Cards[q]); }  
 
  if (XKrug[1]==XX) {BMIn=SayZ(BMIn,XKrug[2]); BMIn=SayZ(BMIn,XKrug[3]);}
  if (XKrug[2]==XX) {BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[1]); BMIn=SayZ(BMIn,XKrug[3]);}      
  if (XKrug[3]==XX) {BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[1]); BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[2]);}
  BMIn=SayPlayers(BMIn,SSTA,"b",XX);
  Zv_Sound( S_Ding_1);
  XX=StepXX(XX);

  YY=1;
  NadoWait=2;
  invalidate();
  return(BMIn); 
 }

 // Reveal phase: over three frames the seats show their hands in turn order XKrug[1] to XKrug[3];
 // after the third the game moves to settlement (XX 6).
 BMK1 = ((XX ==4) & (YY<=3));
 if(BMK1 ){  
  BMIn=OpenCards(BMIn,XKrug[YY]);
  if (YY==1) {BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[2]); BMIn=DrawCards(BMIn,cards_i[XKrug[2]],(XKrug[2]==3),TestOpenX, XKrug[2], Kol_Cards[XKrug[2]]);}
  if (YY==1) {BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[3]); BMIn=DrawCards(BMIn,cards_i[XKrug[3]],(XKrug[3]==3),TestOpenX, XKrug[3], Kol_Cards[XKrug[3]]);} 
  if (YY==2) {BMIn=Say(BMIn,XKrug[1]); BMIn=DrawCards(BMIn,cards_i[XKrug[1]],(true),TestOpenX, XKrug[1], Kol_Cards[XKrug[1]]);}
  if (YY==2) {BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[3]); BMIn=DrawCards(BMIn,cards_i[XKrug[3]],(XKrug[3]==3),TestOpenX, XKrug[3], Kol_Cards[XKrug[3]]);} 
  if (YY==3) {BMIn=Say(BMIn,XKrug[1]); BMIn=DrawCards(BMIn,cards_i[XKrug[1]],(true),TestOpenX, XKrug[1], Kol_Cards[XKrug[1]]);}
  if (YY==3) {BMIn=Say(BMIn,XKrug[2]); BMIn=DrawCards(BMIn,cards_i[XKrug[2]],(true),TestOpenX, XKrug[2], Kol_Cards[XKrug[2]]);}
  BMIn=Popup(BMIn);
  BMIn=DrawButton(BMIn,xBtn7,yBtn7,(xBtn7+KnopL),(yBtn7+KnopH),SSTC,"","","red",0,false);
  BMIn=DrawButton(BMIn,xBtn8,yBtn8,(xBtn8+KnopL),(yBtn8+KnopH),SSTA,"","","red",0,false);
  BMIn=DrawButton(BMIn,xBtn9,yBtn9,(xBtn9+KnopL),(yBtn9+KnopH),SSPa,"","","red",0,false);
  BMIn= TablizaN1(BMIn);
  BMIn=DrawKo(BMIn);
  for (byte q=1; q<=3; q++){  BMIn= TabPlayers(BMIn,q,(Hod==q),Des[q],M1,Zay[q],M1);}  
  YY=(byte) (YY+1);
  if (YY==4) {XX=6;YY=1;}
  NadoWait=2;
  invalidate();return(BMIn);
 }
  BMK1 = ((XX ==1) & (YY==1));
  BMK2 = ((XX ==2) & (YY==1));
  BMK3 = ((XX ==3) & (YY==2));
   
 // Start of a draw for the seat in turn. A computer seat first decides with DOBAVKART and stops at
 // YY 3 when it declines; otherwise the next deck card d[Och] starts flying from the deck towards
 // the seat's row.
 if(!Move&(BMK1 | BMK2 | BMK3)) {
  if ((XX<=2)&&  DOBAVKART(XX)==false){
     YY=3;
  BMIn=Popup(BMIn);
  BMIn=DrawButton(BMIn,xBtn7,yBtn7,(xBtn7+KnopL),(yBtn7+KnopH),SSTC,"","","red",0,false);
  BMIn=DrawButton(BMIn,xBtn8,yBtn8,(xBtn8+KnopL),(yBtn8+KnopH),SSTA,"","","red",0,false);
  BMIn=DrawButton(BMIn,xBtn9,yBtn9,(xBtn9+KnopL),(yBtn9+KnopH),SSPa,"","","red",0,false);
  BMIn= TablizaN1(BMIn);
  BMIn=DrawKo(BMIn);
  for (byte q=1; q<=3; q++){  BMIn= TabPlayers(BMIn,q,(Hod==q),Des[q],M1,Zay[q],M1);}
  for ( byte q=1; q<=3; q++) {   BMIn=DrawCards(BMIn,cards_i[q],(q==3),TestOpenX, q, Kol_Cards[q]); }

  if (XKrug[1]==XX) {BMIn=SayZ(BMIn,XKrug[2]); BMIn=SayZ(BMIn,XKrug[3]);}
  if (XKrug[2]==XX) {BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[1]); BMIn=SayZ(BMIn,XKrug[3]);}      
  if (XKrug[3]==XX) {BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[1]); BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[2]);}
  BMIn=SayPlayers(BMIn,SSTA,"b",XX);
  invalidate();
  return(BMIn); 
   
  }
  
  ChooseI=d[Och];
  ChooseJ=e[Och];
  ChooseK=q[Och];
  Och=(byte) (Och+1);
  // "00" - карта летит рубашкой вверх
  if (XX<=2) CardFly="00";
  if (XX>2) CardFly=ChooseI;

  x_FlyCard=Ha; y_FlyCard=Hb- P(12);
  x_FlyFrom=x_FlyCard;y_FlyFrom=y_FlyCard;
  // Computer seats aim the card at the row centre; seat 3 aims half a card width further right for
  // each card it holds beyond the first.
  if (XX<=2) { x_FlyTo=(Ka[XX]+Kc[XX])/2 -WCard/2; } else { x_FlyTo= (Ka[XX]+Kc[XX])/2 +(Kol_Cards[XX]-1)*WCard/2; }  
  y_FlyTo= Kb[XX];
 
  Move=true; 
  
 }  
  
 BMK1 = ((XX >=1) & (XX <=5));
 // Flight frame: the card moves one pixel per step along the longer axis, with the other
 // coordinate interpolated from the start, for up to (O_Speed-1)*10+1 steps per frame.
 if ((BMK1) & (Move)  ) {

  BMIn=Popup(BMIn);
  if (XKrug[1]==XX) {BMIn=SayZ(BMIn,XKrug[2]); BMIn=SayZ(BMIn,XKrug[3]);}
  if (XKrug[2]==XX) {BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[1]); BMIn=SayZ(BMIn,XKrug[3]);}      
  if (XKrug[3]==XX) {BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[1]); BMIn=SayPlayers(BMIn,SSTA,"b",XKrug[2]);}
  if (XX!=3)   { BMIn=SayZ(BMIn,XX);}
  if (XX==3)   { BMIn=Say(BMIn,XX);}
  for (byte q=1; q<=3; q++){  BMIn= TabPlayers(BMIn,q,(Hod==q),Des[q],M1,Zay[q],M1);}
  BMIn=DrawButton(BMIn,xBtn7,yBtn7,(xBtn7+KnopL),(yBtn7+KnopH),SSTC,"","","red",0,false);
  BMIn=DrawButton(BMIn,xBtn8,yBtn8,(xBtn8+KnopL),(yBtn8+KnopH),SSTA,"","","red",0,false);
  BMIn=DrawButton(BMIn,xBtn9,yBtn9,(xBtn9+KnopL),(yBtn9+KnopH),SSPa,"","","red",0,false);
  BMIn= TablizaN1(BMIn);
  BMIn=DrawKo(BMIn);

  // сдвиг летящей карты по прямой, число шагов за кадр зависит от скорости
  for (int i=1; i<=(O_Speed-1)*10+1; i++) {
 
  if (Math.abs(x_FlyTo-x_FlyFrom)>=Math.abs(y_FlyTo-y_FlyFrom)&x_FlyTo>=x_FlyFrom) {x_FlyCard++;y_FlyCard=y_FlyFrom+ (y_FlyTo-y_FlyFrom)*(x_FlyCard-x_FlyFrom)/(x_FlyTo-x_FlyFrom);};
  if (Math.abs(x_FlyTo-x_FlyFrom)>=Math.abs(y_FlyTo-y_FlyFrom)&x_FlyTo<x_FlyFrom) {x_FlyCard--;y_FlyCard=y_FlyFrom+ (y_FlyTo-y_FlyFrom)*(x_FlyCard-x_FlyFrom)/(x_FlyTo-x_FlyFrom);};
  if (Math.abs(x_FlyTo-x_FlyFrom)<Math.abs(y_FlyTo-y_FlyFrom)&y_FlyTo>=y_FlyFrom) {y_FlyCard++; x_FlyCard=x_FlyFrom+ (x_FlyTo-x_FlyFrom)*(y_FlyCard-y_FlyFrom)/(y_FlyTo-y_FlyFrom);};
  if (Math.abs(x_FlyTo-x_FlyFrom)<Math.abs(y_FlyTo-y_FlyFrom)&y_FlyTo<y_FlyFrom) {y_FlyCard--; x_FlyCard=x_FlyFrom+ (x_FlyTo-x_FlyFrom)*(y_FlyCard-y_FlyFrom)/(y_FlyTo-y_FlyFrom);};
  if (x_FlyCard==x_FlyTo & y_FlyCard==y_FlyTo) {break;}
  }

 
  // Not yet arrived: the hands and the card at its current spot are drawn and the next frame is
  // requested.
  if (!(x_FlyCard==x_FlyTo & y_FlyCard==y_FlyTo)){
  for ( byte q=1; q<=3; q++) {   BMIn=DrawCards(BMIn,cards_i[q],(q==3),TestOpenX, q, Kol_Cards[q]); }
  if (CardFly.equals("00")) BMIn=CARDS.Card_B(BMIn,x_FlyCard,y_FlyCard); else
  BMIn=CARDS.Card_W(BMIn,CardFly,x_FlyCard,y_FlyCard);  
  try {  Thread.sleep(3); } catch (InterruptedException e) { };

invalidate();return(BMIn);}
  
  // Arrival: the card goes into the seat's next slot, its points are added and NewStatus updates
  // the status; for seat 3 the sound depends on the new total.
  if ((x_FlyCard==x_FlyTo) & (y_FlyCard==y_FlyTo) ){
  Move=false;
  if (XX>=1 & XX<=4){
  cards_i[XX][(byte) (Kol_Cards[XX]+1)]=ChooseI;
  cards_j[XX][(byte) (Kol_Cards[XX]+1)]=ChooseJ;
  cards_k[XX][(byte) (Kol_Cards[XX]+1)]=ChooseK;
  Kol_Cards[XX]= (byte) (Kol_Cards[XX]+1);
  Ochki[XX]=(byte) (Ochki[XX]+ChooseK);
 if (XX!=3) Zv_Sound(S_HodsDo);
 if (XX==3 & Ochki[XX]>=22) Zv_Sound(S_KoloNo);
 if (XX==3 & Ochki[XX]==21) Zv_Sound(S_PlMore);
 if (XX==3 & Ochki[XX]<=20) Zv_Sound(S_HodsDo);
  for ( byte q=1; q<=3; q++) {  if (q!=XX) {  BMIn=DrawCards(BMIn,cards_i[q],(q==3),TestOpenX, q, Kol_Cards[q]); }}
   BMIn=DrawCards(BMIn,cards_i[XX],(XX==3),TestOpenX, XX, Kol_Cards[XX]);  
 
  NewStatus(XX);  

  YY=1;
 
  if (XX<=2) { 
 NadoWait=2; 
  }
  } 
  
    try {  Thread.sleep(3); } catch (InterruptedException e) { }; 
invalidate();return(BMIn);
  
   }  }

 // Settlement: IZM_MONEY runs once per hand, guarded by Settled, because this frame is redrawn on
 // every touch.
 BMK1 = ((XX ==6) & (YY==1));
 if(BMK1) {
  
  if (!Settled) {IZM_MONEY((byte) (1)); Settled=true;}

  BMIn=Popup(BMIn);
   for ( byte q=1; q<=3; q++) {   BMIn=DrawCards(BMIn,cards_i[q],(true),TestOpenX, q, Kol_Cards[q]); }


  for (byte q=1; q<=3; q++){  BMIn=Say(BMIn,q);}
  BMIn= TablizaN1(BMIn);
  BMIn=DrawKo(BMIn);

// Panels show series total, hand result, bid and place, in turn order.
for (byte q=1; q<=3; q++){  BMIn= TabPlayers(BMIn,XKrug[q],(Hod==XKrug[q]),Des[XKrug[q]],ResTemp[XKrug[q]],Zay[XKrug[q]],qw[XKrug[q]]);}

// The series ends once Pula reaches MaxDes: button 7 (next hand) is then disabled and button 8
// (back to menu) enabled.
CanToMenu=(Pula>=MaxDes);
BMIn=DrawButton(BMIn,xBtn7,yBtn7,(xBtn7+KnopL),(yBtn7+KnopH),SSNB,"","","red",0,!CanToMenu);
BMIn=DrawButton(BMIn,xBtn8,yBtn8,(xBtn8+KnopL),(yBtn8+KnopH),SS8,"","","red",0,CanToMenu);
BMIn=DrawButton(BMIn,xBtn9,yBtn9,(xBtn9+KnopL),(yBtn9+KnopH),SSPa,"","","red",0,false);


// Final table of the series: Res receives seat 3's relative result, twice its total minus the
// others, which the menu handler adds to the player's score.
if (CanToMenu)
{
int Sc1,Sc2,Sc3;
int[] RR = new int[4];
Sc1=Des[1];Sc2=Des[2];Sc3=Des[3];
// итог каждого игрока относительно двух других
RR[1]= Sc1*2-Sc2-Sc3;
RR[2]=Sc2*2-Sc1-Sc3;
RR[3]=Sc3*2-Sc1-Sc2;
RedItog=true;
for (byte q=1; q<=3; q++){if (CanToMenu) BMIn=TabPlayers(BMIn,q,false,RR[q],M1,M1,M1); }
 
Res=RR[3];
  if (Res>=0) { Zv_Sound(S_KoGood);} else { Zv_Sound(S_KoBads);}
}
  // Holds the frame so the end sound can be heard.
  if (O_SoundW) {try {  Thread.sleep(700); } catch (InterruptedException e) { };}

  return(BMIn); 
 }

  return(BMIn); 
  }  
}
		
		/**
		 * Paints one account screen over the given bitmap and returns it. Screen selects the
		 * page: 22 is game info, 23 is the top-10 table, 24 is the DiDs balance. The Ok button is
		 * drawn on every page.
		 */
		public Bitmap DrawAccount(Bitmap bitmap,int Screen) {
			Canvas	canvas = new Canvas(bitmap); 

			Paint mPaint = new Paint();
			mPaint.setAntiAlias(true);  
			mPaint.setDither(true);  
			mPaint.setFilterBitmap(true);    
			int []aBtnMen=new int[10];
			
			// The background is decoded on each call, and each redraw of pages 22 and 23 repeats
			// their server reads.
			Bitmap	bitmap2=BitmapFactory.decodeResource(getResources(),R.drawable.bg);
			
			canvas.drawBitmap(bitmap2, null, new Rect(0,0,Wi,Hi), mPaint);
			bitmap=GAMES.MyWrite3D(bitmap, GetStr("L_AcClub1_",W_L),P(30), Color.YELLOW, 0, Wi, P(30), (byte) 4);
			// Стрелка назад
			if(Screen>=22){
				// Back arrow on every page, where page 22 leads back to the form; the forward
				// arrow appears on pages 22 and 23 only.
				bitmap2=BitmapFactory.decodeResource(getResources(),R.drawable.accl);
				canvas.drawBitmap(bitmap2, null, new Rect(aBtnPr,bBtnPr,cBtnPr,dBtnPr), mPaint);

			} 
			if(Screen<=23){
			// Стрелка вперёд
				bitmap2=BitmapFactory.decodeResource(getResources(),R.drawable.accr);
				canvas.drawBitmap(bitmap2, null, new Rect(aBtnNe,bBtnNe,cBtnNe,dBtnNe), mPaint);
			}      	
			// First
			if(Screen==22) {
				aBtnMen[0]=P(10);
				aBtnMen[1]=Wi/2;
				aBtnMen[2]=Wi-P(10);
				int aP=P(70),hP=P(33),hT=P(23),xoffset=P(30);
				boolean PlaceGood=false;
				boolean PlaceRead=false;
				// Read from Api
				// Service&API functions
				String sPlace="-";
				// Page 22 reads the online game record, then its place by rating. Values appear
				// only when logged in and the record was read; rows show "No Connect" when the
				// place read failed.
				CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
				if(CARDS0.WTGood)PlaceGood=true;
				
				if(PlaceGood){
					sPlace=GAMES.UsersReadPlace(CARDS0.AcGame.Rating,GAMES.AcGameID);
					if(GAMES.WTGood){ CARDS0.AcGame.Place=Integer.parseInt(sPlace); PlaceRead=true;}
				}	
				bitmap=GAMES.MyWrite3D(bitmap,GetStr("L_AcInfoG_",W_L), P(24), Color.YELLOW, 0, Wi, P(55), (byte) 4);
				
				// Nine rows of height hP from aP in two alternating gradients, on a two-column
				// grid split at Wi/2.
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
				    if(((yyy>0)&(PlaceRead==false))) bitmap=GAMES.MyWrite3D(bitmap, "No Connect", P(24), Color.RED, aBtnMen[1], aBtnMen[2]-xoffset, aP+hP*yyy+hT, (byte) 6);
				}  		 
			} // End of First
			// Top-10
			if(Screen==23) {
				aBtnMen[0]=P(10);
				aBtnMen[1]=P(50);
				aBtnMen[2]=P(220);
				aBtnMen[3]=P(400);
				aBtnMen[4]=P(440);
				aBtnMen[5]=P(620);
				aBtnMen[6]=Wi-P(10);
				int aP=P(70),hP=P(28),hT=P(20),xoffs=P(8);

				// Service&API functions
				boolean PlaceGood=false;
            	// Read from Api
           		GAMES.UsersReadTop10(GAMES.AcGameID);
           		if(GAMES.WTGood)PlaceGood=true; else PlaceGood=false;
				// End of Read from Api				
				bitmap=GAMES.MyWrite3D(bitmap,GetStr("L_AcTop10R_",W_L), P(24), Color.YELLOW, 0, Wi, P(55), (byte) 4);
				// Row 0 is the header; rows 1 to 10 list the top ten and skip entries with an
				// empty nick.
				for(int yyy=0;yyy<=10;yyy++){
					if(yyy==0) GAMES.Gradient(bitmap,255,100,100,255,255,255,aBtnMen[0],aP+hP*yyy,aBtnMen[6],aP+hP*(yyy+1));
					if((yyy>0)&(yyy%2==1)) GAMES.Gradient(bitmap,100,255,100,255,255,255,aBtnMen[0],aP+hP*yyy,aBtnMen[6],aP+hP*(yyy+1));
					if((yyy>0)&(yyy%2==0)) GAMES.Gradient(bitmap,255,255,100,255,255,255,aBtnMen[0],aP+hP*yyy,aBtnMen[6],aP+hP*(yyy+1));
				    mPaint.setColor(Color.argb(255,128,0,0));
					mPaint.setStyle(Paint.Style.STROKE);
					for(int xxx=0;xxx<=5;xxx++) canvas.drawRect(aBtnMen[xxx], aP+hP*yyy, aBtnMen[xxx+1]+1, 1+aP+hP*(yyy+1), mPaint);
					mPaint.setStyle(Paint.Style.FILL);    
				    if(yyy==0) bitmap=GAMES.MyWrite(bitmap, "№",P(20), Color.rgb(128,0,0), aBtnMen[0], aBtnMen[1], aP+hP*yyy+hT, (byte) 4);
				    if(yyy==0) bitmap=GAMES.MyWrite(bitmap, GetStr("L_Ac1Nick_",W_L),P(20), Color.rgb(128,0,0), aBtnMen[1], aBtnMen[2], aP+hP*yyy+hT, (byte) 4);
				    if(yyy==0) bitmap=GAMES.MyWrite(bitmap, "C",P(20), Color.rgb(128,0,0), aBtnMen[2], aBtnMen[3], aP+hP*yyy+hT, (byte) 4);
				    if(yyy==0) bitmap=GAMES.MyWrite(bitmap, GetStr("L_Ac1Sex_",W_L),P(20), Color.rgb(128,0,0),aBtnMen[3], aBtnMen[4], aP+hP*yyy+hT, (byte) 4);
				    if(yyy==0) bitmap=GAMES.MyWrite(bitmap, GetStr("L_Ac1City_",W_L),P(20), Color.rgb(128,0,0), aBtnMen[4], aBtnMen[5], aP+hP*yyy+hT, (byte) 4);
				    if(yyy==0) bitmap=GAMES.MyWrite(bitmap, GetStr("L_AcRating_",W_L),P(20),Color.rgb(128,0,0),aBtnMen[5],aBtnMen[6], aP+hP*yyy+hT, (byte) 4);
				     
				    if(yyy>=1 && (!GAMES.AcTop10[yyy].Nick.equals(""))&PlaceGood) bitmap=GAMES.MyWrite(bitmap,yyy+".",P(20), Color.RED,    aBtnMen[0],      aBtnMen[1], aP+hP*yyy+hT, (byte) 4);
				    if(yyy>=1 && (!GAMES.AcTop10[yyy].Nick.equals(""))&PlaceGood) bitmap=GAMES.MyWrite(bitmap,GAMES.AcTop10[yyy].Nick,P(20), Color.RED,aBtnMen[1]+xoffs, aBtnMen[2], aP+hP*yyy+hT, (byte) 5);
				    if(yyy>=1 && (!GAMES.AcTop10[yyy].Nick.equals(""))&PlaceGood) bitmap=GAMES.MyWrite(bitmap,GAMES.AcTop10[yyy].Country,P(20), Color.RED, aBtnMen[2]+xoffs, aBtnMen[3], aP+hP*yyy+hT, (byte) 5);
				    if(yyy>=1 && (!GAMES.AcTop10[yyy].Nick.equals(""))&PlaceGood) bitmap=GAMES.MyWrite(bitmap,GAMES.AcTop10[yyy].Sex,P(20), Color.RED, aBtnMen[3], aBtnMen[4], aP+hP*yyy+hT, (byte) 4);
				    if(yyy>=1 && (!GAMES.AcTop10[yyy].Nick.equals(""))&PlaceGood) bitmap=GAMES.MyWrite(bitmap,GAMES.AcTop10[yyy].City,P(20), Color.RED,aBtnMen[4]+xoffs, aBtnMen[5], aP+hP*yyy+hT, (byte) 5);
				    if(yyy>=1 && (!GAMES.AcTop10[yyy].Nick.equals(""))&PlaceGood) bitmap=GAMES.MyWrite(bitmap,GAMES.PlusZero2(GAMES.AcTop10[yyy].Rating),P(20), Color.RED, aBtnMen[5], aBtnMen[6]-P(10), aP+hP*yyy+hT, (byte) 6);
				    
				    if((yyy>=1)&(PlaceGood==false)) bitmap=GAMES.MyWrite(bitmap,"No Connect",P(20), Color.RED, aBtnMen[1], aBtnMen[2], aP+hP*yyy+hT, (byte) 6);
				} 
			}
	        // DiDs
	        if(Screen==24){
	        bitmap=GAMES.MyWrite3D(bitmap, "DiDs", P(24), Color.YELLOW, 0, Wi, P(55), (byte) 4);
	        // 1 картинка
			bitmap2=BitmapFactory.decodeResource(getResources(),R.drawable.dids1);
			canvas.drawBitmap(bitmap2, null, new Rect(P(30),P(85),P(30)+P(64),P(85)+P(64)), mPaint);
	        
			// 2 картинка
			bitmap2=BitmapFactory.decodeResource(getResources(),R.drawable.dids2);
			canvas.drawBitmap(bitmap2, null, new Rect(Wi/2-P(80),P(85),Wi/2+P(80),P(85)+P(160)), mPaint);
	        
			// число DiDs
    		bitmap=GAMES.MyWrite3D(bitmap, ""+GAMES.AcUser.R04, P(44), Color.YELLOW, 0, Wi, P(170), (byte) 4);
    		
    		// Popolnenie


			Boolean PopolOK=true,LicenseOK=true,LicenseOn=false;

			// License purchase is offered when a price is set, the balance covers it, the user is
			// logged in and no online license is held yet; the line below states which case
			// applies.
			if(GAMES.AcUser.R04>=GAMES.Price) LicenseOK=true;else LicenseOK=false;
			if(((GAMES.Price!=0)&LicenseOK)&(GAMES.AcOpen>=2))LicenseOn=true;else LicenseOn=false;
			if(GAMES.LicOnLine) LicenseOn=false;
			if((GAMES.AcOpen<2)) PopolOK=false; else PopolOK=true;
			bitmap=DrawButton(bitmap, aAcDiDs1, bAcDiDs1, cAcDiDs1, dAcDiDs1, GetStr("L_AcPopol_",W_L),"","","red",0,PopolOK);
			
			bitmap=DrawButton(bitmap, aAcDiDs2, bAcDiDs2, cAcDiDs2, dAcDiDs2, GetStr("L_AcBuyLic_",W_L),"","","red",0,LicenseOn);
			if(GAMES.LicOnLine) bitmap=GAMES.MyWrite(bitmap, GetStr("L_AcDiDsBuyLic2_",W_L),P(24), Color.YELLOW, 0, Wi, P(370), (byte) 4);
			if((GAMES.LicOnLine!=true)&&(GAMES.Price>0))  bitmap=GAMES.MyWrite(bitmap, GetStr("L_AcDiDsLicSt_",W_L)+" "+GAMES.Price+" DiDs", P(24), Color.YELLOW, 0, Wi, P(370), (byte) 4);
		    if((GAMES.LicOnLine!=true)&&(GAMES.Price==0))bitmap=GAMES.MyWrite(bitmap,GetStr("L_AcDiDsLicRd_",W_L), P(24), Color.YELLOW, 0, Wi, P(370), (byte) 4);

	        }

	        // Definition Buttons
			bitmap=DrawButton(bitmap,aBtnAc,bBtnAc,cBtnAc,dBtnAc,"Ok", "","","red",0,true);

			return bitmap;
		} // DrawAccount
        //    Бесплатные 100 сдач...
        int L_G = 100;
        //    Ключ новостей
        String KeyNews = "NewsPunch5.3";
        //    Ключ демо.
        String LicKeyNNN = "LicCardGames5.0SDemo";
        //    Советника показывать на этом компьютере?
        String ShowAdvKeyL = "ShowAdvCards5.0S";
        /**
         * Becomes true on the first startup frame and is saved, so the startup report can tell a
         * first run from later ones.
         */
        boolean OWasRun=false;

        /**
         * Dispatches on PleaseWait, then Mode. Except the two startup screens, every screen is
         * painted into BMDraw by a Draw method and copied in one call. Menu frames (Mode 6)
         * request the next frame themselves to animate, game frames do so from DrawGame, and other
         * screens redraw only after a touch.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            if (PleaseWait) {

                // Setting Mode -1 here sends the next frame to the startup branch.
                Mode = -1;
                int W = this.getMeasuredWidth();
                int H = this.getMeasuredHeight();
                String S = "Please Wait...";
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setFilterBitmap(true);
                paint.setColor(Color.argb(255, 200, 255, 200));
                canvas.drawRect(0, 0, W, H, paint);
                paint.setColor(Color.RED);
                paint.setTextSize(30);
                Rect B = new Rect(0, 0, 0, 0);
                paint.getTextBounds(S, 0, S.length(), B);
                // BMClock is loaded here for the wait screen; LoadBitmaps loads it again later.
                BMClock = BitmapFactory.decodeResource(getResources(), R.drawable.clock);
                canvas.drawBitmap(BMClock, W / 2 - 24, H / 2 - 50, null);
                canvas.drawText(S, W / 2 - B.width() / 2, H / 2 - B.height() / 2 + 50, paint);
                PleaseWait = false;
                // Requests the next frame so the startup work runs after this screen is visible.
                invalidate();

            } else if (Mode == -1) {
            //  Настраиваем

                int W = this.getMeasuredWidth();
                int H = this.getMeasuredHeight();
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setFilterBitmap(true);
                paint.setColor(Color.argb(255, 200, 255, 200));
                canvas.drawRect(0, 0, W, H, paint);

                //      Кнопки начальные

                //      2 кнопки - вар игры
                paint.setColor(Color.argb(255, 255, 100, 100));
                // Two choice buttons across the middle half of the width, at 1/5 to 2/5 and 3/5 to
                // 4/5 of the height; onTouchEvent tests the same fractions.
                canvas.drawRect(W / 4, 1 * H / 5, 3 * W / 4, 2 * H / 5, paint);
                canvas.drawRect(W / 4, 3 * H / 5, 3 * W / 4, 4 * H / 5, paint);

                String S1 = "Full Version", S2 = "Slow Version";
                paint.setColor(Color.WHITE);
                paint.setTextSize(W * 30 / 900);
                Rect B = new Rect(0, 0, 0, 0);
                paint.getTextBounds(S1, 0, S1.length(), B);
                canvas.drawText(S1, W / 2 - B.width() / 2, 3 * H / 10 + B.height() / 2, paint);
                canvas.drawText(S2, W / 2 - B.width() / 2, 7 * H / 10 + B.height() / 2, paint);
                // GAMES.imei receives GAMES.getDeviceName(), from which the key code is derived.
                GAMES.imei = GAMES.getDeviceName();

        //      Лицензии настройки
                GAMES.LicKeyY = LicKeyYYY;
                GAMES.LicKeyN = LicKeyNNN;

                // The First blocks run only on the first startup frame. This branch repaints
                // whenever onDraw runs with Mode -1, until a choice is tapped.
                if (First) {
                    GAMES.N_G = N_G;
                    GAMES.V_G = V_G;
                    GAMES.L_G = L_G;
                    GAMES.VGT = VGT;
                    GAMES.X_G = 2;
                }

        //      Читаем чемпионов, обновл.
                if (First) {
                    LoadChampions();
                    GAMES.ReadLinkWT();
                    GAMES.ReadLinkStat();
                }

                if (First) {
                    // A run report is sent with a flag telling whether OWasRun was already set,
                    // except for one fixed profile name.
                    if (!NewName.equals("Alex-Dev")) {
                        if (OWasRun)
                            GAMES.ServerWriteStat1(1, 0);
                        else
                            GAMES.ServerWriteStat1(1, 1);
                    }
                }
                OWasRun = true;
                SaveChampions();

        //      Online вероятн.

                if (First) {
                    GAMES.AcOpen = 1;                   //Попытка анлайна
                    GAMES.AcIsOnDisk = false;
                    GAMES.AcGameID = "crdpunch";
                    GAMES.Index = "indexcrd07.php";
                    CARDS0.Index = GAMES.Index;
                    GAMES.AcGameOn = false;             //Открыты ли виртуальные карты
                    GAMES.ShowAdvKey = ShowAdvKeyL;      //Показывать советы
                    GAMES.ReadShowAdv();
                    // Automatic login from the stored account: ResultPOST "0" sets AcOpen 2, and
                    // the online license string is then read. The character at N_G (or N_G-80 for
                    // numbers above 80) being 'Y' grants LicOnLine; for N_G 2 that is substring(1,
                    // 2).
                    if (LoadAcc()) {
                        GAMES.AcIsOnDisk = true;
                        GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
                        if (GAMES.ResultPOST.equals("0"))
                            GAMES.AcOpen = 2;      //Вход выполнен
                        if (GAMES.ResultPOST.equals("0"))    //Лицу проверить...
                        {
                            String L = GAMES.UsersReadLics(N_G <= 80);
                            boolean LT = GAMES.WTGood & (L.length() >= 80);
                            if (N_G <= 80 & LT)
                                GAMES.LicOnLine = L.substring(N_G - 1, N_G).equals("Y");
                            LT = GAMES.WTGood & (L.length() >= 80);
                            if (N_G >= 81 & LT)
                                GAMES.LicOnLine = L.substring(N_G - 1 - 80, N_G - 80).equals("Y");
                        }
                    }

                    // Top-ten slots must exist before account page 23 reads them.
                    for (int i = 1; i <= 10; i++)
                        GAMES.AcTop10[i] = new GAMES.TDiDTop10();
                    GAMES.KeyNews = KeyNews;    //Читаем новости!
                    GAMES.ReadPay();
                }

        //      Конец настройки

                GAMES.Demo = true;
                // Demo is recomputed on every startup frame. A key matching the device code sets
                // LicStat 0; otherwise GAMES.ReadDemo runs. LicStat 0 or 1, or an online license,
                // then clears Demo.
                if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey))
                    GAMES.LicStat = 0;
                if (!(GAMES.LicStat == 0)) GAMES.ReadDemo();
                if (GAMES.LicStat == 0) {
                    GAMES.Demo = false;
                }
                if (GAMES.LicStat == 1) GAMES.Demo = false;
                if (GAMES.LicOnLine)     GAMES.Demo = false;

        //      2 сообщения

                if (GAMES.LicStat <= 1 | GAMES.LicOnLine) {   //Лицензия-1  Online-2
                    // Licensed or online: a logged-in account switches on the online game (AcOpen
                    // 3) and reads its record, and a license line is drawn at the top.
                    String SVer = "";

                    if (GAMES.AcOpen == 2) {
                        GAMES.AcOpen = 3; //Читаем карты
                        CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
                    }

                    if (GAMES.LicStat == 0 & GAMES.LicOnLine)       SVer = "License: Online+Full"; //ON
                    if (GAMES.LicStat == 1 & GAMES.LicOnLine)       SVer = "License: Online+FreeWare";
                    if (GAMES.LicStat >= 2 & GAMES.LicOnLine)       SVer = "License: Online";
                    if (GAMES.LicStat == 0 & !GAMES.LicOnLine)      SVer = "License: Full"; //No
                    if (GAMES.LicStat == 1 & !GAMES.LicOnLine)      SVer = "License: FreeWare";

                    paint.setColor(Color.RED);
                    paint.setTextSize(W * 25 / 900);
                    paint.getTextBounds(SVer, 0, SVer.length(), B);
                    canvas.drawText(SVer, W / 2 - B.width() / 2, 9 * H / 100 + B.height() / 2, paint);
                }

                // Without any license a banner is drawn, which onTouchEvent turns into a link to
                // GAMES.LinkPay.
                if (GAMES.LicStat >= 2 & !GAMES.LicOnLine)    //Лицензия-2  Online-0
                {

                    Zv_Sound(S_DemoLi);

                    String SVer = "";
                    if (GAMES.LicStat == 2)
                        SVer = "I can not license the game! No Internet? Click me!";
                    if (GAMES.LicStat == 3)
                        SVer = "The game is no longer freeware! Click me!";
                    paint.setColor(Color.argb(255, 255, 100, 100));
                    canvas.drawRect(10, 1 * H / 20, W - 10, 3 * H / 20, paint);

                    paint.setColor(Color.WHITE);
                    paint.setTextSize(W * 25 / 900);
                    paint.getTextBounds(SVer, 0, SVer.length(), B);
                    canvas.drawText(SVer, W / 2 - B.width() / 2, 9 * H / 100 + B.height() / 2, paint);
                }

            } else {
            //  Открыли, начало работы с меню

                if (First) {

                    //  Первое временное меню - Загрузка битмап

                    // The first visit here lands on the menu, or on the error screen when
                    // LoadBitmaps finds the screen under 800x440 and sets Mode 0.
                    Mode = 6;
                    LoadBitmaps();

                    //  Конец 1-го   этапа!!

                    First = false;
                    FirstInMenu = true;
                }

                // After the key form: a key matching the device code licenses the game, with a
                // sound only on a change, while a wrong key is cleared. Either way the settings
                // are saved and the menu returns.
                if (Mode == 12) {
                //  Время лицензировать

                    if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {
                        if (!(GAMES.LicStat == 0)) Zv_Sound(S_FiGood);
                        GAMES.LicStat = 0;
                        GAMES.Demo = false;
                    } else {  //   Плохо
                        GAMES.DiDKey = "";
                        if (GAMES.LicStat >= 2 & !GAMES.LicOnLine)  //Лицензия-2  Online-0
                            Zv_Sound(S_DemoLi);
                    }
                    SaveChampions();
                    Mode = 6;
                }

                // Account pages, redrawn by DrawAccount.
                if (Mode >= 22 & Mode <= 26) {
                //  После регистрации
                    BMDraw = DrawAccount(BMDraw, Mode);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                }

                if (Mode == 6) {
                    //  Вернулись в Меню

                    BMDraw = DrawMenu(BMDraw);
                    // Menu animation loop: draw, wait 10 ms on the UI thread, request the next
                    // frame.
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                    }
                    invalidate();
                    if (FirstInMenu) {
                        FirstInMenu = false;
                    }
                }

                if (Mode == 7) {
                    //  WorkWorktop

                    BMDraw = DrawReadWT(BMDraw, GAMES.WTState);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                    // Two-frame load: the clock frame is shown, then WTState 2 makes the next
                    // frame perform the server reads.
                    if (GAMES.WTState == 1) {
                        GAMES.WTState = 2;
                        invalidate();
                    }
                }

                if (Mode == 8) {
                    //  АДВ...

                    BMDraw = DrawAdvR(BMDraw);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                }

                if (Mode == 9) {
                    //  Статистика

                    BMDraw = DrawStat(BMDraw, GAMES.WTState);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                    if (GAMES.WTState == 1) {
                        GAMES.WTState = 2;
                        invalidate();
                    }
                }

                // After the name form: copies the profile into the chosen slot, then continues
                // into the game on this same frame with Mode 1.
                if (Mode == 5) {
                    //  После ввода имени,страны,гор,пола...

                    Mode = 1;
                    if (NewName.equals("")) NewName = MainActivity.this.getString(getResources().getIdentifier("novichok", "string", MainActivity.this.getPackageName()));

                    if (NPlayer == 1) Players[1][1] = NewName;
                    if (NPlayer == 2) Players[2][1] = NewName;
                    if (NPlayer == 3) Players[3][1] = NewName;

                    Players[NPlayer][4] = NewCountry;
                    Players[NPlayer][5] = NewCity;
                    Players[NPlayer][6] = NewSex;
                }

                if (Mode == 1 & MyStop == 0) {
                    //  Игра

                    BMDraw = DrawGame(BMDraw);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                }
                // While paused (MyStop 1 or 2) the last frame is shown again and the game does not
                // advance.
                if (Mode == 1 & MyStop == 1) {
                    //  мигание1
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                }
                if (Mode == 1 & MyStop == 2) {
                    //  мигание2
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                }
                // A card in flight resumes the loop by itself, even after a pause.
                if (Mode == 1 & MyStop >= 1) {
                    //  Движение..
                    if (Move) {
                        //  мигание3
                        MyStop = 0;
                        invalidate();
                    }
                }

                // Error screen for a view that is too small.
                if (Mode == 0) {
                    BMDraw = DrawError(BMDraw);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                }
            }
        }
		
		/**
		 * Handles only finger-down. Each rule below tests Mode, a sub-state and a rectangle, and
		 * DoIt turns false once one applies. One tap thus triggers one action even when it changes
		 * Mode to a value a later rule tests, so order matters: specific buttons come before
		 * tap-anywhere rules. A handled tap ends with invalidate, and returning true keeps the
		 * gesture.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			
			if (event.getAction()==MotionEvent.ACTION_DOWN) {
				touchX=event.getX();
				touchY=event.getY();

				boolean DoIt=true;
				// A touch resumes a paused game.
				if (Mode==1 & MyStop!=0) invalidate();
        		MyStop=0;

				// Startup choice buttons are tested as fractions of the measured size, matching
				// the Mode -1 screen: the upper one picks the full version, the lower one Slow,
				// which loads fewer animation frames.
				int W=getMeasuredWidth();
				int H=getMeasuredHeight();
				
				//Fence
				if (DoIt&Mode==-1&touchX>W/4&touchX<W*3/4&touchY>H*1/5&touchY<H*2/5) {DoIt=false;GAMES.Slow=false;Mode=6;Zv_Sound(S_OpenFo);}
				if (DoIt&Mode==-1&touchX>W/4&touchX<W*3/4&touchY>H*3/5&touchY<H*4/5) {DoIt=false;GAMES.Slow=true;Mode=6;Zv_Sound(S_OpenFo);}
				
				if (!GAMES.LicOnLine&DoIt&Mode==-1&touchX>10&touchX<W-10&touchY>H*1/20&touchY<H*3/20&GAMES.LicStat>=2) {
					DoIt=false;
					Zv_Sound(S_OpenFo);
			      	String url = GAMES.LinkPay;
					Intent iImag = new Intent(Intent.ACTION_VIEW);
			        iImag.setData(Uri.parse(url));
			        startActivity(iImag);
				}

//Account
				if (ModeMenu==1&touchY<dAcc&DoIt&Mode==6&touchX>aAcc&touchX<cAcc&touchY>bAcc) {
					DoIt=false;
					// Account icon: opens the form when ModeAcc is 21 (with Ok12 reset), otherwise
					// the last drawn account page.
					Mode=ModeAcc;
					Zv_Sound(S_OpenFo);
					if (Mode==21) {
						Ok12=1;
						setContentView(R.layout.macc);
					}
				}

//Earth
				if (ModeMenu==1&DoIt&Mode==6&touchX>aEarth&touchX<cEarth&touchY>bEarth&touchY<dEarth) {
					DoIt=false;
					// World icon: Mode 7 with WTState 1, so the next frame shows the clock before
					// the server read.
					Mode=7;
					GAMES.WTState=1;
					Zv_Sound(S_OpenFo);
				}	

//Stats window 1
			    if (GAMES.ShowWindows!=1&DoIt&Mode==7&touchX>aReadWTLo&touchX<cReadWTLo&touchY>bReadWTLo&touchY<dReadWTLo) {
					DoIt=false;
					// Tabs switch ShowWindows. A tap on the tab already active falls through to
					// the rule below and closes the screen.
					GAMES.ShowWindows=1;
					Zv_Sound(S_OpenFo);
			    }
				
//Stats window 2
			    if (GAMES.ShowWindows!=2&DoIt&Mode==7&touchX>aReadWTAn&touchX<cReadWTAn&touchY>bReadWTAn&touchY<dReadWTAn) {
					DoIt=false;
					GAMES.ShowWindows=2;
					Zv_Sound(S_OpenFo);
			    }
			    
//Stats window 3
			    if (GAMES.ShowWindows!=3&DoIt&Mode==7&touchX>aReadWTAc&touchX<cReadWTAc&touchY>bReadWTAc&touchY<dReadWTAc) {
					DoIt=false;
					GAMES.ShowWindows=3;
					Zv_Sound(S_OpenFo);
			    }

				// Any other tap on the world screen returns to the menu.
				if (Mode==7&DoIt) {
					DoIt=false;
					Mode=6;
					Zv_Sound(S_OpenFo);
				}
				
//Stat				
				if (ModeMenu==1&DoIt&Mode==6&touchX>aStat&touchX<cStat&touchY>bStat&touchY<dStat) {
					DoIt=false;
					Mode=9;
			        GAMES.WTState=1;
					Zv_Sound(S_OpenFo);
				}	
				
//Stat.Like
				if (!OWasLike&DoIt&Mode==9&touchX>aBtnLike&touchX<cBtnLike&touchY>bBtnLike&touchY<dBtnLike) {
					DoIt=false;
							// Like: sends NewName with Cyrillic and forbidden characters replaced
							// by '_' through GAMES.ServerWriteStat2, using NAME0 when nothing
							// remains or the name is too short, then restores NewName. Success is
							// remembered in OWasLike and saved, which disables the button.
							String KeepName=NewName;
							
							String T1="";
							boolean B1=true;
							for (int i=1;i<=NewName.length();i++) T1+=" ";
							StringBuffer S1=new StringBuffer(T1);
							
							if (NewName.length()<=1) {
								NewName=NAME0;
							} else {
								for (int i=1;i<=NewName.length();i++){
									boolean L7=(GoodSymbol2(NewName.substring(i-1,i))==0)|(GoodSymbol2(NewName.substring(i-1,i))==2);
									if (L7) {S1.setCharAt(i-1,'_');} else {
										S1.setCharAt(i-1,NewName.charAt(i-1));
										B1=false;
									}
								}
							}

							NewName=S1.substring(0, S1.length());
							if (B1) NewName=NAME0;
							
							GAMES.ServerWriteStat2(1, NewName);
							NewName=KeepName;
							
							if (GAMES.WTGood) {
								OWasLike=true;
								SaveChampions();
						    	Zv_Sound(S_ToMenK);
								
								invalidate();
							} else {
								Zv_Sound(S_Wrongs);
							}
				}

				// Any tap off the Like button leaves the statistics screen.
				if ((touchX>aBtnLike&touchX<cBtnLike&touchY>bBtnLike&touchY<dBtnLike)==false&DoIt&Mode==9) {
					DoIt=false;
					Mode=6;
					Zv_Sound(S_OpenFo);
				}
		
//Key			
				if (ModeMenu==1&DoIt&Mode==6&touchX>aKeyL&touchX<cKeyL&touchY>bKeyL&touchY<dKeyL) {
					DoIt=false;
					Mode=11;
					Ok12=1;
					setContentView(R.layout.mkey);		
					Mode=11;
					Zv_Sound(S_OpenFo);
				}
			
//Caption				
				if (ModeMenu==1&DoIt&Mode==6&touchX>aCaption&touchX<cCaption&touchY>bCaption&touchY<dCaption) {
					DoIt=false;
					// Twenty taps in a row on the caption reset licensing to demo, clear the key
					// and rename the profile; a tap elsewhere in the menu restarts the count.
					DeleteKey++;
					if (DeleteKey==20) {
						GAMES.LicStat=3;
						GAMES.Demo=true;
						DeleteKey=0;
						Zv_Sound(S_DemoLi);
						GAMES.DiDKey="";
						NewName="Demo-User";
						SaveChampions();
					}
				}
				
				if ((touchX>aCaption&touchX<cCaption&touchY>bCaption&touchY<dCaption)==false&DoIt&Mode==6) {
					DeleteKey=0;
				}

//Exit app
				if (ModeMenu==1&DoIt&Mode==6&touchX>aBtnExit&touchX<cBtnExit&touchY>bBtnExit&touchY<dBtnExit) {
					DoIt=false;
					// Exit in the main menu ends the process with Res as the exit code.
					System.exit(Res);
				}
		
//Send
    			boolean B7=GAMES.WTPlaceX.equals("-1")|GAMES.WTPlaceX.equals(NOCONNECT0);
    			
    			// Send on the result screen starts an upload only while no place is stored or the
    			// last one failed; DrawMenu does the rest through WTState.
    			if (GAMES.WTState!=2&B7&DoIt&Mode==6&touchX>aBtnSend&touchX<cBtnSend&touchY>bBtnSend&touchY<dBtnSend&ModeMenu==5) {
    				DoIt=false;
    				GAMES.WTState=1;
    			}
    			
//Pasp
				if (!GAMES.WTAccount&DoIt&Mode==6&touchX>aBtnPasp&touchX<cBtnPasp&touchY>bBtnPasp&touchY<dBtnPasp&ModeMenu==5) {
					DoIt=false;
					// Passport opens the name form for a local result, so the profile can change
					// before sending.
					setContentView(R.layout.main);
					Mode = 4;
					Zv_Sound(S_OpenFo);
				}
				
//Exit
				if (ModeMenu>=2&DoIt&Mode==6&touchX>aBtnExit&touchX<cBtnExit&touchY>bBtnExit&touchY<dBtnExit) {
					DoIt=false;
					Zv_Sound(S_OpenFo);			

					// Ok on the other menu pages. Leaving the result screen may show a Unity ad
					// when one is ready, GAMES.ShowAdv allows it, LicStat is at least 1 and no
					// online license is held. Leaving the medal screen continues to world
					// submission (ModeMenu 5) outside demo; everything else returns to the main
					// menu.
					if (ModeMenu==5) {
						boolean LoD1=UnityAds.isReady();
						LoD1&=GAMES.ShowAdv&LoD1&GAMES.LicStat>=1;
						if (!GAMES.LicOnLine&LoD1) UnityAds.show(MainActivity.this);
					}
					if (!GAMES.Demo&ModeMenu==4) {
						ModeMenu=5;
						GAMES.WTPlaceX="-1";
						GAMES.WTState=0;
					} else {
						ModeMenu=1;
					}
					
				}
				
////ModeMenu=2
//AbYandex				
				if (ModeMenu==2&DoIt&Mode==6&touchX>aAbLink3&touchX<cAbLink3&touchY>bAbLink3&touchY<dAbLink3) {
					DoIt=false;
					// The link line opens one of two URLs chosen by GAMES.N_Link, drawn at random
					// when the about page opened.
					String url=CARDS.L_Link11;
					if (GAMES.N_Link==2) url=CARDS.L_Link21;
					Intent iImag = new Intent(Intent.ACTION_VIEW);
			        iImag.setData(Uri.parse(url));
			        startActivity(iImag); 
				}

//Th				
				if (ModeMenu==2&DoIt&Mode==6&touchX>aBtnTh&touchX<cBtnTh&touchY>bBtnTh&touchY<dBtnTh) {
					DoIt=false;
					Zv_Sound(S_OpenFo);			
			        String url = GAMES.LinkYandex;
					Intent iImag = new Intent(Intent.ACTION_VIEW);
			        iImag.setData(Uri.parse(url));
			        startActivity(iImag);
				}

//AbLink	1		
				if (ModeMenu==1&DoIt&Mode==6&touchX>aBtnAb&touchX<cBtnAb&touchY>bBtnAb&touchY<dBtnAb) {
					DoIt=false;
					ModeMenu=2;
					GAMES.N_Link=(byte)(Math.random()*2+1);
					Zv_Sound(S_OpenFo);
				}
				
//Options				
				if (ModeMenu==1&DoIt&Mode==6&touchX>aBtnOp&touchX<cBtnOp&touchY>bBtnOp&touchY<dBtnOp) {
					DoIt=false;
					ModeMenu=3;
					Zv_Sound(S_OpenFo);
				}

//Options.language
				if (NOpt==1&DoIt&Mode==6&touchX>aOpItm11&touchX<cOpItm11&touchY>bOpItm11&touchY<dOpItm11&ModeMenu==3) {
					DoIt=false;
					// Language cycles 0, 1, 2. The caption bitmaps are rebuilt now, while other
					// texts follow on the next frame because they are looked up per draw.
					W_L++;
					if (W_L>=3) W_L=0;
					LoadCaption();
					SaveChampions();
					Zv_Sound(S_Ding_1);
					
					// Starts the mouse animation centred on the tap, its frames being P(50)
					// square.
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}

//Options.Speed
				if (NOpt==1&DoIt&Mode==6&touchX>aOpItm21&touchX<cOpItm21&touchY>bOpItm21&touchY<dOpItm21&ModeMenu==3) {
					DoIt=false;
					// Speed cycles 1 to 15.
					O_Speed++;
					if (O_Speed>=16) O_Speed=1;
					SaveChampions();
					Zv_Sound(S_Ding_1);
					
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}

//Options.SoundW
				if (NOpt==1&DoIt&Mode==6&touchX>aOpItm31&touchX<cOpItm31&touchY>bOpItm31&touchY<dOpItm31&ModeMenu==3) {
					DoIt=false;
					if (O_SoundW) {
						O_SoundW=false;
					} else {
						O_SoundW=true;
					}
					SaveChampions();
					Zv_Sound(S_Ding_1);

					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}
				
//BtnSet
				if (NOpt==2&DoIt&Mode==6&touchX>aOpBtn&touchX<cOpBtn&touchY>bOpBtn&touchY<dOpBtn&ModeMenu==3) {
					DoIt=false;
					// Card set cycles 1 to 7; faces and back are reloaded, since LoadDeck also
					// depends on the set.
					O_CardSet++;
					if (O_CardSet>=8) O_CardSet=1;
					CARDS.LoadCards(true,O_CardSet,(byte)(6),N_G,WCard,HCard,MainActivity.this,getPackageName());
					CARDS.LoadDeck(O_CardBack,WCard,HCard,MainActivity.this,getPackageName(),false,(O_CardSet>=4));

					SaveChampions();
					Zv_Sound(S_Ding_1);
				
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}
				
				// Card back cycles 1 to 21.
				if (NOpt==3&DoIt&Mode==6&touchX>aOpBtn&touchX<cOpBtn&touchY>bOpBtn&touchY<dOpBtn&ModeMenu==3) {
					DoIt=false;
					O_CardBack++;
					if (O_CardBack>=22) O_CardBack=1;
					CARDS.LoadDeck(O_CardBack,WCard,HCard,MainActivity.this,getPackageName(),false,(O_CardSet>=4));
					
					SaveChampions();
					Zv_Sound(S_Ding_1);

					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}
				
//Options.Short
				if (NOpt==4&DoIt&Mode==6&touchX>aOpItm11&touchX<cOpItm11&touchY>bOpItm11&touchY<dOpItm11&ModeMenu==3) {
					DoIt=false;
					if (O_Short) {
						O_Short=false;
					} else {
						O_Short=true;
					}
					// The short game switches MaxDes between 9 and 21 hands.
					if (O_Short)  {MaxDes=9;} else {MaxDes=21;}
					SaveChampions();
					Zv_Sound(S_Ding_1);
					
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}

//Options.-20
				if (NOpt==4&DoIt&Mode==6&touchX>aOpItm21&touchX<cOpItm21&touchY>bOpItm21&touchY<dOpItm21&ModeMenu==3) {
					DoIt=false;
					if (O_Minus20) {
						O_Minus20=false;
					} else {
						O_Minus20=true;
					}
					SaveChampions();
					Zv_Sound(S_Ding_1);
					
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}

//Options.+20
				if (NOpt==4&DoIt&Mode==6&touchX>aOpItm31&touchX<cOpItm31&touchY>bOpItm31&touchY<dOpItm31&ModeMenu==3) {
					DoIt=false;
					if (O_Plus20) {
						O_Plus20=false;
					} else {
						O_Plus20=true;
					}
					SaveChampions();
					Zv_Sound(S_Ding_1);
					
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}
				
//Options.BG11
				if (NOpt==5&DoIt&Mode==6&touchX>aOpItm11&touchX<cOpItm11&touchY>bOpItm11&touchY<dOpItm11&ModeMenu==3) {
					DoIt=false;
					// Pattern button: adding 7 keeps the colour and moves to the next pattern,
					// wrapping by 21. Example: 16 becomes 23, then 2.
					O_BG+=7;
					if (O_BG>=22) O_BG-=21;
					LoadBG();
					SaveChampions();
					Zv_Sound(S_Ding_1);
					
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}
				
//Options.BG21
				if (NOpt==5&DoIt&Mode==6&touchX>aOpItm21&touchX<cOpItm21&touchY>bOpItm21&touchY<dOpItm21&ModeMenu==3) {
					DoIt=false;
					// Colour button: next colour inside the same group of seven, wrapping within
					// it: 7 becomes 1, 14 becomes 8, 21 becomes 15.
					O_BG++;
							if (O_BG==8) O_BG=1;
							if (O_BG==15) O_BG=8;
							if (O_BG==22) O_BG=15;
					if (O_BG>=23) O_BG=1;
					LoadBG();
					SaveChampions();
					Zv_Sound(S_Ding_1);
					
					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}
				
//Options.ArrowLeft
				if (NOpt<=5&DoIt&Mode==6&touchX>aOpArL&touchX<cOpArL&touchY>bOpArL&touchY<dOpArL&ModeMenu==3&NOpt>=2) {
					DoIt=false;
					// Arrows page through options 1 to 5; each arrow works only where a
					// neighbouring page exists.
					NOpt--;
					Zv_Sound(S_OpenFo);

					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}
				
//Options.ArrowRight
				if (NOpt<=4&DoIt&Mode==6&touchX>aOpArR&touchX<cOpArR&touchY>bOpArR&touchY<dOpArR&ModeMenu==3&NOpt>=1) {
					DoIt=false;
					NOpt++;
					Zv_Sound(S_OpenFo);

					if (!GAMES.Slow) {
						CARDS.XMouse=(int)(touchX-P(25));
						CARDS.YMouse=(int)(touchY-P(25));
						CARDS.NMouse=1;
					}
				}
				
//Top Player
				if (ModeMenu==1&DoIt&Mode==6&touchX>aBtnPl1&touchX<cBtnPl1&touchY>bBtnPl1&touchY<dBtnPl1) {
					DoIt=false;
					NPlayer=1;
					// Starting from slot 1 (slots 2 and 3 below work alike): a default name or
					// demo mode opens the name form first (Mode 4); otherwise the game starts at
					// once.
					if (Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok", "string", getPackageName())))|GAMES.Demo) {
						Mode=4;
						setContentView(R.layout.main);
						Zv_Sound(S_OpenFo);
					} else Mode=1;
					
					// Outside demo the round count is raised, and the preferences are saved with
					// this slot shown as a new player while memory keeps the real values. Until
					// the session saves again, a restart loads the slot as new.
					if (!GAMES.Demo) {
						Kon[NPlayer]++;
						Players[NPlayer][3]=String.valueOf(Kon[NPlayer]); 
						String Save1=Players[NPlayer][1];
						String Save2=Players[NPlayer][2];
						String Save3=Players[NPlayer][3];
						Players[NPlayer][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));
						Players[NPlayer][2]="0";
						Players[NPlayer][3]="0";
						SaveChampions();
						Players[NPlayer][1]=Save1;
						Players[NPlayer][2]=Save2;
						Players[NPlayer][3]=Save3;
					}
					
					
					// XX 0 and YY 1 make the next DrawGame deal a new series; menu bitmaps are
					// freed and the cards reloaded with LoadCards' first flag false.
					XX=0;
					YY=1;
					FreeMenu(); 
					CARDS.LoadCards(false,O_CardSet,(byte)(6),N_G,WCard,HCard,MainActivity.this,getPackageName());
					
				}
				
				if (ModeMenu==1&DoIt&Mode==6&touchX>aBtnPl2&touchX<cBtnPl2&touchY>bBtnPl2&touchY<dBtnPl2) {
					DoIt=false;
					NPlayer=2;
					if (Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok", "string", getPackageName())))|GAMES.Demo) {
						Mode=4;
						setContentView(R.layout.main);
						Zv_Sound(S_OpenFo);
					} else Mode=1;
					if (!GAMES.Demo) {
						Kon[NPlayer]++;
						Players[NPlayer][3]=String.valueOf(Kon[NPlayer]); 
						String Save1=Players[NPlayer][1];
						String Save2=Players[NPlayer][2];
						String Save3=Players[NPlayer][3];
						Players[NPlayer][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));
						Players[NPlayer][2]="0";
						Players[NPlayer][3]="0";
						SaveChampions();
						Players[NPlayer][1]=Save1;
						Players[NPlayer][2]=Save2;
						Players[NPlayer][3]=Save3;
					}
					
					XX=0;
					YY=1;
					FreeMenu(); 
					CARDS.LoadCards(false,O_CardSet,(byte)(6),N_G,WCard,HCard,MainActivity.this,getPackageName());
					
				}
				
				if (GAMES.AcOpen<=2&DoIt&Mode==6&touchX>aBtnPl3&touchX<cBtnPl3&touchY>bBtnPl3&touchY<dBtnPl3&ModeMenu==1) {
					DoIt=false;
					NPlayer=3;
					if (Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok", "string", getPackageName())))|GAMES.Demo) {
						Mode=4;
						setContentView(R.layout.main);
						Zv_Sound(S_OpenFo);
					} else Mode=1;
					
					if (!GAMES.Demo) {
						Kon[NPlayer]++;
						Players[NPlayer][3]=String.valueOf(Kon[NPlayer]); 
						String Save1=Players[NPlayer][1];
						String Save2=Players[NPlayer][2];
						String Save3=Players[NPlayer][3];
						Players[NPlayer][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));
						Players[NPlayer][2]="0";
						Players[NPlayer][3]="0";
						SaveChampions();
						Players[NPlayer][1]=Save1;
						Players[NPlayer][2]=Save2;
						Players[NPlayer][3]=Save3;
					}
					
					XX=0;
					YY=1;
					FreeMenu(); 
					CARDS.LoadCards(false,O_CardSet,(byte)(6),N_G,WCard,HCard,MainActivity.this,getPackageName());
				}

				// Account game from slot 3. It reads the online record and saves it with Kon
				// raised by MaxNet, a rating from GAMES.AcRatingDown, and KonL and Score zeroed,
				// so the server keeps that state until the series result is posted. Locally KonL
				// and Score are restored, and Kon and Rating too if the save failed. Only a
				// successful save starts the game.
				if (GAMES.AcOpen==3&DoIt&Mode==6&touchX>aBtnPl3&touchX<cBtnPl3&touchY>bBtnPl3&touchY<dBtnPl3&ModeMenu==1) {
					DoIt=false;

					Zv_Sound(S_OpenFo);
					
					CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
					boolean InfoGGood1=false;
					if (CARDS0.WTGood) InfoGGood1=true;
					
					boolean Bo=false;
					if (InfoGGood1) {
						int SaveK=CARDS0.AcGame.Kon;
						double SaveR=CARDS0.AcGame.Rating;
						
						CARDS0.AcGame.Kon+=MaxNet;
						CARDS0.AcGame.Rating=GAMES.AcRatingDown(CARDS0.AcGame.Rating, CARDS0.AcGame.Kon, MaxNet, CrushAc, MaxKons);

						int SaveKonL=CARDS0.AcGame.KonL;
						int SaveScore=CARDS0.AcGame.Score;
						CARDS0.AcGame.KonL=0;
						CARDS0.AcGame.Score=0;
						
						CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID, CARDS0.AcGame);
						Bo=CARDS0.WTGood;
						
						if (!Bo) {
							CARDS0.AcGame.Kon=SaveK;
							CARDS0.AcGame.Rating=SaveR;
						}
						CARDS0.AcGame.KonL=SaveKonL;
						CARDS0.AcGame.Score=SaveScore;
					}
						
					GAMES.AcGameOn=Bo;
					
					if (Bo) {
						Toast.makeText(getApplicationContext(), 
								GetStr("L_AcMes3_",W_L), 
								Toast.LENGTH_LONG).show();
					
						NPlayer=3;
						Mode=1;
						XX=0;
						YY=1;
						FreeMenu(); 
						CARDS.LoadCards(false,O_CardSet,(byte)(6),N_G,WCard,HCard,MainActivity.this,getPackageName());
					}
					
					if (!Bo) Toast.makeText(getApplicationContext(), 
							"No Connect!", 
							Toast.LENGTH_LONG).show();
				}
				
//Help
			    if (touchY<dHelp&DoIt&Mode==6&touchX>aHelp&touchX<cHelp&touchY>bHelp) {
			    	DoIt=false;
			    	// The help icon opens one of two help pages chosen at random.
			    	int ii=(int)(Math.random()*2+1);
			    	String url="";
			    	if (ii==1) url="http://www.help-one.example/progr/cards.html#Label_Punch";
			    	if (ii==2) url="http://www.help-two.example/progr/cards.php#Label_Punch";
					Intent iImag = new Intent(Intent.ACTION_VIEW);
			        iImag.setData(Uri.parse(url));
			        startActivity(iImag); 
			    }
			    
//Adv				
			    if (touchY<dMyAdv&DoIt&Mode==6&touchX>aMyAdv&touchX<cMyAdv&touchY>bMyAdv) {
					DoIt=false;
					// The BMMyAdv icon opens the Mode 8 page; its Ok and four buttons are handled
					// next.
					Mode=8;
					Zv_Sound(S_OpenFo);
			    }
				
				if (touchY<dBtnExit&DoIt&Mode==8&touchX>aBtnExit&touchX<cBtnExit&touchY>bBtnExit) {
					DoIt=false;
					Mode=6;
					Zv_Sound(S_OpenFo);			
					
				}

//Adv1
				if (touchY<dAdv1But&DoIt&Mode==8&touchX>aAdv1But&touchX<cAdv1But&touchY>bAdv1But) {
					DoIt=false;
		      		// Each button opens the URL stored in its string resource.
		      		String url = getString(getResources().getIdentifier("L_Adv1_L", "string", getPackageName()));
					Intent iImag = new Intent(Intent.ACTION_VIEW);
			        iImag.setData(Uri.parse(url));
			        startActivity(iImag); 
				}

//Adv2
				if (touchY<dAdv2But&DoIt&Mode==8&touchX>aAdv2But&touchX<cAdv2But&touchY>bAdv2But) {
					DoIt=false;
		      		String url = getString(getResources().getIdentifier("L_Adv2_L", "string", getPackageName()));
					Intent iImag = new Intent(Intent.ACTION_VIEW);
			        iImag.setData(Uri.parse(url));
			        startActivity(iImag); 
				}

//Adv3
				if (touchY<dAdv3But&DoIt&Mode==8&touchX>aAdv3But&touchX<cAdv3But&touchY>bAdv3But) {
					DoIt=false;
		      		String url = getString(getResources().getIdentifier("L_Adv3_L", "string", getPackageName()));
					Intent iImag = new Intent(Intent.ACTION_VIEW);
			        iImag.setData(Uri.parse(url));
			        startActivity(iImag); 
				}
				
//Adv4
				if (touchY<dAdv4But&DoIt&Mode==8&touchX>aAdv4But&touchX<cAdv4But&touchY>bAdv4But) {
					DoIt=false;
		      		String url = getString(getResources().getIdentifier("L_Adv4_L", "string", getPackageName()));
					Intent iImag = new Intent(Intent.ACTION_VIEW);
			        iImag.setData(Uri.parse(url));
			        startActivity(iImag); 
				}
				
//BtnNextGame				
				if (YY==0&DoIt&Mode==1&touchX>xBtn7&touchX<xBtn7+KnopL&touchY>yBtn7&touchY<yBtn7+KnopH&XX>=11&XX<=13) {
					DoIt=false;
					// Game buttons, each checked against XX and YY: start of bidding, the three
					// human bids, take or stop while drawing, and next hand after settlement.
					YY=1;
				}
				
				if (YY==1&DoIt&Mode==1&touchX>xBtn7&touchX<xBtn7+KnopL&touchY>yBtn7&touchY<yBtn7+KnopH&XX==13) {
					DoIt=false;
					Zay[3]=1;
					YY=2;
					
				}				
				if (YY==1&DoIt&Mode==1&touchX>xBtn8&touchX<xBtn8+KnopL&touchY>yBtn8&touchY<yBtn8+KnopH&XX==13) {
					DoIt=false;
					Zay[3]=2;
					YY=2;
				}				
				if (YY==1&DoIt&Mode==1&touchX>xBtn9&touchX<xBtn9+KnopL&touchY>yBtn9&touchY<yBtn9+KnopH&XX==13) {
					DoIt=false;
					Zay[3]=3;
					YY=2;
				}
				
//Pas				
				if (YY==1&DoIt&Mode==1&touchX>xBtn7&touchX<xBtn7+KnopL&touchY>yBtn7&touchY<yBtn7+KnopH&XX==3&&cards_k[3][1]+cards_k[3][2]+cards_k[3][3]+cards_k[3][4]+cards_k[3][5]+cards_k[3][6]+cards_k[3][7]+cards_k[3][8]+cards_k[3][9]<=19) {
					DoIt=false;
					// Take card uses the same at-most-19-points test that DrawGame uses for the
					// enabled look, so the disabled button ignores taps too.
					YY=2;
				}

				if (YY==1&DoIt&Mode==1&touchX>xBtn8&touchX<xBtn8+KnopL&touchY>yBtn8&touchY<yBtn8+KnopH&XX==3) {
					DoIt=false;
					YY=3;
				}
				
//BtnNext
				if (CanToMenu==false&DoIt&Mode==1&touchX>xBtn7&touchX<xBtn7+KnopL&touchY>yBtn7&touchY<yBtn7+KnopH&XX==6&YY==1) {
					DoIt=false;
					// Next hand while the series continues: XX 0 and YY 2 deal again without
					// resetting totals.
					XX=0;
					YY=2;
				}
				
//BtnMenu
				if (!GAMES.AcGameOn&DoIt&Mode==1&touchX>aPopupMenu1&touchX<cPopupMenu1&touchY>bPopupMenu1&touchY<dPopupMenu1) {
					DoIt=false;
					// Menu corner during a local game: returns to the menu, resets the player slot
					// outside demo, may show a Unity ad under the same conditions as elsewhere,
					// and reloads the menu bitmaps freed at game start. During an account game
					// both corners only show a message.
					Mode=6;
					FirstInMenu=true;
					
					if (!GAMES.Demo) {
						Players[NPlayer][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));
						Players[NPlayer][2]="0";
						Players[NPlayer][3]="0";
						Sco[NPlayer]=0;
						Kon[NPlayer]=0;
					}
					
					boolean LoD1=UnityAds.isReady();
					LoD1&=GAMES.ShowAdv&LoD1&GAMES.LicStat>=1;
					if (!GAMES.LicOnLine&LoD1) UnityAds.show(MainActivity.this);
	
	
					CARDS.FreeCards((byte)(6),N_G);
					CARDS.LoadCards(true,O_CardSet,(byte)(6),N_G,WCard,HCard,MainActivity.this,getPackageName());
					LoadMenu();

					Zv_Sound(S_OpenFo);
				}

				if (touchY<dPopupMenu1&DoIt&Mode==1&touchX>aPopupMenu1&touchX<cPopupMenu1&touchY>bPopupMenu1&GAMES.AcGameOn) {
					Toast.makeText(getApplicationContext(), 
							GetStr("L_AcMes3_",W_L), 
							Toast.LENGTH_LONG).show();
				}
				
//BtnExit
				if (!GAMES.AcGameOn&DoIt&Mode==1&touchX>aPopupClose1&touchX<cPopupClose1&touchY>bPopupClose1&touchY<dPopupClose1) {
					DoIt=false;
					// The close corner ends the process during a local game.
					System.exit(Res);
				}
				
				if (touchY<dPopupClose1&DoIt&Mode==1&touchX>aPopupClose1&touchX<cPopupClose1&touchY>bPopupClose1&GAMES.AcGameOn) {
					Toast.makeText(getApplicationContext(), 
							GetStr("L_AcMes3_",W_L), 
							Toast.LENGTH_LONG).show();
				}

				// Back to menu after the last hand of a series. It reports the series to
				// statistics, then either posts it to the online record (account game) or adds it
				// to the local slot, updating the champion table when the session is complete.
				if (YY==1&DoIt&Mode==1&touchX>xBtn8&touchX<xBtn8+KnopL&touchY>yBtn8&touchY<yBtn8+KnopH&XX==6&CanToMenu) {
					DoIt=false;
					Mode=6;
					FirstInMenu=true;
					
					Zv_Sound(S_OpenFo);
						int SaveRes=Res;
						
					//Статистика GAMES.ServerWriteStat3
						GAMES.NullStat();
						GAMES.Stat[1]=1;
					// Stat[2] marks a completed session: local Kon at MaxKons outside demo, or
					// online KonL plus MaxNet at MaxKons.
					boolean L3=(!GAMES.AcGameOn&Kon[NPlayer]>=MaxKons&!GAMES.Demo)|(GAMES.AcGameOn&(CARDS0.AcGame.KonL+MaxNet)>=MaxKons);
						if (L3) GAMES.Stat[2]=1;
					if (Res>0) GAMES.Stat[3]=Res;
					if (Res<0) GAMES.Stat[4]=-Res;
						GAMES.ServerWriteStat3(GAMES.Stat);
					//Статистика GAMES.ServerWriteStat3
					boolean ACCOUNT=GAMES.AcOpen==3&GAMES.AcGameOn;
					
					// Account path: NewRes and NewKonL are the session score and round count after
					// this series. The record is read again, the rating updated by
					// GAMES.AcRatingUp, and on a full session Best and Sessions are updated and
					// the counters zeroed before saving. A failed save restores the values read,
					// logs out and shows a message.
					if (ACCOUNT) {

						int NewRes=Res+CARDS0.AcGame.Score;
						int NewKonL=CARDS0.AcGame.KonL+MaxNet;
						
						CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
						boolean InfoGGood1=false;
						if (CARDS0.WTGood) InfoGGood1=true;
						
						boolean Bo=false;
						if (InfoGGood1) {
							CARDS0.TDiDGame SaveAll=new CARDS0.TDiDGame();
							SaveAll.Best=CARDS0.AcGame.Best;
							SaveAll.Kon=CARDS0.AcGame.Kon;
							SaveAll.KonL=CARDS0.AcGame.KonL;
							SaveAll.R1=CARDS0.AcGame.R1;
							SaveAll.R2=CARDS0.AcGame.R2;
							SaveAll.Rating=CARDS0.AcGame.Rating;
							SaveAll.Score=CARDS0.AcGame.Score;
							SaveAll.Sessions=CARDS0.AcGame.Sessions;
							
							CARDS0.AcGame.Rating=GAMES.AcRatingUp(CARDS0.AcGame.Rating, CARDS0.AcGame.Kon, Res, CrushAc, MaxKons);

							if (NewKonL>=MaxKons&NewRes>CARDS0.AcGame.Best) {
								CARDS0.AcGame.Best=NewRes;
							}
							if (NewKonL>=MaxKons) {
								CARDS0.AcGame.Sessions++;
							}
							
							if (NewKonL<MaxKons) {
								CARDS0.AcGame.KonL=NewKonL;
								CARDS0.AcGame.Score=NewRes;
							} else {
								CARDS0.AcGame.KonL=0;
								CARDS0.AcGame.Score=0;
							}
							
							CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID, CARDS0.AcGame);
							Bo=CARDS0.WTGood;
							
							if (!Bo) {
								CARDS0.AcGame.Best=SaveAll.Best;
								CARDS0.AcGame.Kon=SaveAll.Kon;
								CARDS0.AcGame.KonL=SaveAll.KonL;
								CARDS0.AcGame.R1=SaveAll.R1;
								CARDS0.AcGame.R2=SaveAll.R2;
								CARDS0.AcGame.Rating=SaveAll.Rating;
								CARDS0.AcGame.Score=SaveAll.Score;
								CARDS0.AcGame.Sessions=SaveAll.Sessions;
							}
						}
						
						
						if (!Bo) {
							Toast.makeText(getApplicationContext(), 
									GetStr("L_AcMes1_",W_L), 
									Toast.LENGTH_LONG).show();
							GAMES.AcOpen=1;
						}
						
							GAMES.AcGameOn=false;
						
							// A full online session goes on to world submission with the account
							// profile and the session score.
							if (NewKonL>=MaxKons) {
								NewName=GAMES.AcUser.Nick;
								NewCountry=GAMES.AcUser.Country1;
								NewCity=GAMES.AcUser.City;
								NewSex=GAMES.AcUser.Sex;
								
								ModeMenu=5;
								GAMES.WTAccount=true;
								GAMES.WTState=1;
								Res=NewRes;
							} else {
				    			ModeMenu=1;
				    			if (SaveRes>=0) {
				    				Zv_Sound(S_KoGood);
				    			} else {
				    				Zv_Sound(S_KoBads);
				    			}
				    		}
						
					}	

					// Local path: outside demo the series result is added to the slot, and Res
					// becomes the cumulative score.
					if (!ACCOUNT) {

						int i1 = 0;
			    					    		
						if (!GAMES.Demo) {
							Sco[NPlayer]+=Res; 	
							Res=Sco[NPlayer]; 	
							
							Players[NPlayer][2]=String.valueOf(Sco[NPlayer]); 
							i1=Sco[NPlayer];		
						}

						// Session complete: NewMesto is the highest champion place whose score i1
						// reaches, else 0. Example: champions 500, 300, 100 and i1 350 give place
						// 2; the old second moves to third and the old third drops out.
						if (Kon[NPlayer]>=MaxKons & !GAMES.Demo) {
							 NewMesto=0;
							 if (i1>=Scores[1]&NewMesto==0) NewMesto=1;
							 if (i1>=Scores[2]&i1<Scores[1]&NewMesto==0) NewMesto=2;
							 if (i1>=Scores[3]&i1<Scores[2]&NewMesto==0) NewMesto=3;
							 
							 if (NewMesto==1) {
								//New first place: shift the others down
								 Cham[3][1]=Cham[2][1];
								 Cham[3][2]=Cham[2][2];
								 Scores[3]=Scores[2];
								 Cham[2][1]=Cham[1][1];
								 Cham[2][2]=Cham[1][2];
								 Scores[2]=Scores[1];
								 Cham[1][1]=Players[NPlayer][1];
								 Cham[1][2]=String.valueOf(i1);
								 Scores[1] =i1;
							 }
							 if (NewMesto==2) {
								//New second place: shift the third down
								 Cham[3][1]=Cham[2][1];
								 Cham[3][2]=Cham[2][2];
								 Scores[3]=Scores[2];
								 Cham[2][1]=Players[NPlayer][1];
								 Cham[2][2]=String.valueOf(i1);
								 Scores[2] =i1;
							 }
							 if (NewMesto==3) {
								//New third place
								 Cham[3][1]=Players[NPlayer][1];
								 Cham[3][2]=String.valueOf(i1);
								 Scores[3] =i1;
							 }

							// The profile carries over to the result screens, and the slot resets
							// to a new player that keeps country, city and sex.
							NewName=Players[NPlayer][1];
							NewCountry=Players[NPlayer][4];
							NewCity=Players[NPlayer][5];
							NewSex=Players[NPlayer][6];

							Players[NPlayer][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));
							Players[NPlayer][2]="0";
							Players[NPlayer][3]="0";
							Players[NPlayer][4]=NewCountry;
							Players[NPlayer][5]=NewCity;
							Players[NPlayer][6]=NewSex;
							Sco[NPlayer]=0;
							Kon[NPlayer]=0;
							SaveChampions();
							ModeMenu=4;
							GAMES.WTAccount=false;

							if (NewMesto==1) {
								Zv_Sound(S_FiBest);
							}
							if ((NewMesto==2)|(NewMesto==3)) {
								Zv_Sound(S_FiGood);
							}
							if (NewMesto==0) {
								Zv_Sound(S_FiBads);
							}
						
						} else {
							SaveChampions();
							ModeMenu=1;
							if(SaveRes>0) {
								Zv_Sound(S_KoGood);
							}
							if(SaveRes<0) {
								Zv_Sound(S_KoBads);
							}	
							boolean LoD1=UnityAds.isReady();
							LoD1&=GAMES.ShowAdv&LoD1&GAMES.LicStat>=1;
							if (!GAMES.LicOnLine&LoD1) UnityAds.show(MainActivity.this);
						}
					
					}	
					
					// Menu bitmaps freed at game start are reloaded, and the cards reloaded with
					// LoadCards' first flag true.
					CARDS.FreeCards((byte)(6),N_G);
					CARDS.LoadCards(true,O_CardSet,(byte)(6),N_G,WCard,HCard,MainActivity.this,getPackageName());
					LoadMenu();

					
				}
				
//BtnPrev
				if (touchY<dBtnPr&DoIt&Mode==22&touchX>aBtnPr&touchX<cBtnPr&touchY>bBtnPr) {
					DoIt=false;
					// Page arrows: back from 22 reopens the form, otherwise pages step between 22,
					// 23 and 24. ModeAcc follows so the account icon returns to the same page.
					Mode=21;
					ModeAcc=21;
					Ok12=1;
					Zv_Sound(S_OpenFo);
					setContentView(R.layout.macc);
				}
				
				if (touchY<dBtnPr&DoIt&Mode==23&touchX>aBtnPr&touchX<cBtnPr&touchY>bBtnPr) {
					DoIt=false;
					Mode=22;
					ModeAcc=22;
					Zv_Sound(S_OpenFo);
				}

				if (touchY<dBtnPr&DoIt&Mode==24&touchX>aBtnPr&touchX<cBtnPr&touchY>bBtnPr) {
					DoIt=false;
					Mode=23;
					ModeAcc=23;
					Zv_Sound(S_OpenFo);
				}

				
//BtnNext
				if (touchY<dBtnNe&DoIt&Mode==22&touchX>aBtnNe&touchX<cBtnNe&touchY>bBtnNe) {
					DoIt=false;
					Mode=23;
					ModeAcc=23;
					Zv_Sound(S_OpenFo);
				}

				if (touchY<dBtnNe&DoIt&Mode==23&touchX>aBtnNe&touchX<cBtnNe&touchY>bBtnNe) {
					DoIt=false;
					Mode=24;
					ModeAcc=24;
					Zv_Sound(S_OpenFo);
				}
				
//AcDiDs1: copy nick to clipboard and open link
				if (GAMES.AcOpen>=2&DoIt&Mode==24&touchX>aAcDiDs1&touchX<cAcDiDs1&touchY>bAcDiDs1&touchY<dAcDiDs1) {
					DoIt=false;
					Zv_Sound(S_OpenFo);
					
					Toast.makeText(getApplicationContext(), GetStr("L_AcClip_",W_L), Toast.LENGTH_LONG).show();
					// Top-up: copies the nick with a suffix to the clipboard, then opens a link
					// held in GAMES.
					ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE); 
					clipboard.setText(GAMES.AcUser.Nick+"#"+GetStr("L_AcDiDsAdd_",W_L)); 

					String url=GAMES.LinkYandex;
					Intent iImag = new Intent(Intent.ACTION_VIEW);
			        iImag.setData(Uri.parse(url));
			        startActivity(iImag);
			        
				}
				
				// License purchase: reads the balance and the license string again. Only when both
				// reads succeed, the license is not yet set and the balance covers the price, it
				// spends Price DiDs, puts 'Y' at this game's position and saves the string.
				// LicOnLine turns on when both writes succeed.
				if (touchY<dAcDiDs2&DoIt&Mode==24&touchX>aAcDiDs2&touchX<cAcDiDs2&touchY>bAcDiDs2) {
					Boolean BOR=GAMES.AcUser.R04>=GAMES.Price;
					if (GAMES.Price!=0&BOR&GAMES.AcOpen>=2&!GAMES.LicOnLine) {
						DoIt=false;
					
						Zv_Sound(S_OpenFo);

						GAMES.UsersReadDiDs();
						int R0=0;
						boolean Good1=GAMES.WTGood;
						if (Good1) R0=Integer.parseInt(GAMES.ResultPOST);

						String L = GAMES.UsersReadLics(N_G<=80);
						boolean Good2=GAMES.WTGood;
						boolean Good3=false;
						if (N_G<=80&Good2&L.length()>=80) Good3=L.substring(N_G-1,N_G).equals("Y");
						if (N_G>=81&Good2&L.length()>=80) Good3=L.substring(N_G-1-80,N_G-80).equals("Y");
						
						if (Good1) GAMES.AcUser.R04=R0;
						
						if (Good1&Good2&!Good3&GAMES.AcUser.R04>=GAMES.Price) {
							GAMES.UsersSaveDiDs(-GAMES.Price);

							boolean Good4=GAMES.WTGood;

							// Position N_G of the string, or N_G-80 for numbers 81 to 160, becomes
							// 'Y'. Example: N_G 2 and "NNNN..." give "NYNN...".
							if (N_G==1) L="Y"+L.substring(1,L.length());
							if (N_G==80&L.length()==80) L=L.substring(0,79)+"Y";
							if (N_G==80&L.length()>80) L=L.substring(0,79)+"Y"+L.substring(80,L.length());
							if (N_G>1&N_G<80) L=L.substring(0,N_G-1)+"Y"+L.substring(N_G,L.length());
							
							if (N_G==81) L="Y"+L.substring(1,L.length());
							if (N_G==160&L.length()==80) L=L.substring(0,79)+"Y";
							if (N_G==160&L.length()>80) L=L.substring(0,79)+"Y"+L.substring(80,L.length());
							if (N_G>81&N_G<160) L=L.substring(0,N_G-1-80)+"Y"+L.substring(N_G-80,L.length());
							
							GAMES.UsersSaveLics(L, N_G<=80);
							
							boolean Good5=GAMES.WTGood;
							
							if (Good4&Good5) GAMES.LicOnLine=true;
							
							boolean Good6=false;
							if (Good4) {
								GAMES.UsersReadDiDs();
								if (GAMES.WTGood) {
									R0=Integer.parseInt(GAMES.ResultPOST);
									Good6=GAMES.WTGood;
								}
							}
							
							if (Good6) GAMES.AcUser.R04=R0;
						}
			            if (!Good2|!Good1) Toast.makeText(getApplicationContext(), 
			    					"No Connect!", 
			    					Toast.LENGTH_LONG).show();
			            
			            if (GAMES.LicOnLine) GAMES.Demo=false;
						
					}
				}

//BtnMenu				
				if (touchY<dBtnAc&DoIt&Mode>=22&Mode<=24&touchX>aBtnAc&touchX<cBtnAc&touchY>bBtnAc) {
					DoIt=false;
					// The Ok bar on the account pages returns to the menu.
					Mode=6;
					Zv_Sound(S_OpenFo);
				}

//Error screen exit
				if (touchY<yBtnEr+29&DoIt&Mode==0&touchX>xBtnEr&touchX<xBtnEr+190&touchY>yBtnEr) {
					DoIt=false;
					// Ok on the too-small screen ends the process.
					System.exit(Res);
				}
				
				// Redraws only when a rule handled the tap.
				if (!DoIt) invalidate();
			}
			return true;
		}
    } // class GraphicsView extends View

}
