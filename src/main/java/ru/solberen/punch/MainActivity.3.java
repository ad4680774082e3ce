package ru.solberen.punch;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

    byte W_L = 0;

    EditText Edit1, Edit2, Edit3, Edit4, Edit5, Edit6;

    RadioButton Radio1, Radio2;

    CheckBox CheckBox1;

    TextView TextViewA, TextViewB;
    Button buttonA1, buttonA2, buttonA3, buttonA4;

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

        // The single & does not short-circuit, so both CheckSA calls always run; the block is
        // entered only when both return 3.
        boolean BB = (CheckSA(Edit1.getText().toString(), 1) == 3) & (CheckSA(Edit2.getText().toString(), 3) == 3);

        if (BB) {
            // AcOpen 1 means logged out, and this branch logs in; 2 and 3 (and any other value)
            // fall to the else branch, which logs out.
            if (GAMES.AcOpen == 1) {

                // Every field of the current user is copied first so that a read that does not
                // report "0" can put them all back. A field added to TDiDUser must be added to
                // both this copy and the restore below.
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

                // Nick and Pw are overwritten before the read, so on failure they are restored
                // along with the rest.
                GAMES.AcUser.Nick = Edit1.getText().toString();
                GAMES.AcUser.Pw = Edit2.getText().toString();
                GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);

                // Only "0" counts as a successful read; any other result restores the previous
                // user and shows an error.
                if (GAMES.ResultPOST.equals("0")) {

                    GAMES.AcOpen = 2;

                    Edit3.setText(GAMES.AcUser.EMail);
                    Edit4.setText(GAMES.AcUser.City);
                    Edit5.setText(GAMES.AcUser.Country1);
                    Edit6.setText(GAMES.AcUser.DateR);

                    // Any Sex other than "M", including an empty string, checks Radio2; Sex must
                    // not be null here.
                    if (GAMES.AcUser.Sex.equals("M")) {
                        Radio1.setChecked(true);
                    } else {
                        Radio2.setChecked(true);
                    }

                    // Disabling the field, hiding the cursor, dropping the key listener and
                    // clearing touch focus together make the field read-only. The else branch
                    // restores all four.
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

                    // This reads GAMES.N_G, not the N_G field of GraphicsView. The second argument
                    // is true only when it is 80 or less.
                    GAMES.LicOnLine = GAMES.IsOnLineLic(GAMES.N_G, (GAMES.N_G <= 80));

                    // Demo holds only when there is no online licence and LicStat is at least 2;
                    // the box is locked in demo mode.
                    GAMES.Demo = ((!GAMES.LicOnLine) & (GAMES.LicStat >= 2));
                    CheckBox1.setEnabled(!GAMES.Demo);

                    // While logged in, only Log Out and Save stay enabled.
                    buttonA1.setEnabled(false);
                    buttonA2.setEnabled(true);
                    buttonA3.setEnabled(true);
                    buttonA4.setEnabled(false);

                    buttonA2.setText("Log Out");
                } else {

                    // setText with an int treats it as a resource id. A string named L_AcEnterErr_
                    // plus W_L (L_AcEnterErr_0 for the default 0) must exist, or the lookup yields
                    // 0 and setText throws.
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
                // Logging out returns to state 1, so the next press of this button logs in again.
                GAMES.AcOpen = 1;

                Edit1.setEnabled(true);
                Edit1.setCursorVisible(true);
                // A throwaway EditText supplies a default key listener to replace the null set on
                // login.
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
                // Keeping the box unchecked and disabled while logged out stops CheckBoxClick from
                // moving to state 3.
                CheckBox1.setEnabled(false);
                CheckBox1.setChecked(false);

                buttonA1.setEnabled(true);
                buttonA2.setEnabled(true);
                buttonA3.setEnabled(true);
                buttonA4.setEnabled(false);

                buttonA2.setText("Log In");

                // With LicOnLine false, Demo reduces to LicStat >= 2.
                GAMES.LicOnLine = false;
                GAMES.Demo = ((!GAMES.LicOnLine) & (GAMES.LicStat >= 2));

                GAMES.AcUser.R04 = 0;
            }

        } else {
            // Either check failing only shows this message; AcOpen and the user are left
            // unchanged.
            TextViewB.setText(getResources().getIdentifier("L_AcWr6_" + W_L, "string", getPackageName()));
        }
    }


    /**
     * The buttons are looked up again because this handler can run before OnMyButtonClickExit has
     * set the fields.
     */
    public void OnMyButtonClickSave(View v) {
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);

        //сохранение файла учётки
        SaveAcc();

        // The flag and buttons change only after SaveAcc returns; Save and Delete are always left
        // in opposite states.
        GAMES.AcIsOnDisk = true;
        buttonA3.setEnabled(false);
        buttonA4.setEnabled(true);
    }

    public void OnMyButtonClickDelete(View v) {
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);

        DeleteAcc();

        // Mirrors the save handler, leaving Save enabled and Delete disabled.
        GAMES.AcIsOnDisk = false;

        buttonA3.setEnabled(true);
        buttonA4.setEnabled(false);
    }

    /**
     * Toggles between 2 and 3 only; a checked and an unchecked box are exclusive, so at most one
     * of the two transitions fires per click.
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
     * основной вью
     */
    public class GraphicsView extends View {

        /**
         * Resolved through the enclosing activity when the view is constructed.
         */
        TelephonyManager telephonyManager = (TelephonyManager) MainActivity.this.getSystemService(Context.TELEPHONY_SERVICE);


        int Res;

        /**
         * This is separate from GAMES.N_G.
         */
        byte N_G = 2;      // код игры
        byte V_G = 9;

        String VGT = "5.0S";

        int L_G = 100;

        // лог. переменные / тестовые /
        boolean TestOpenX = false;

        // размерность
        byte MaxDostE = 9;
        byte MaxCardsHand = 10;

        // размерность игры и версии для ключа
        String Version_G = "V " + VGT;
        /**
         * The three arrays are parallel and keep the same entry order (English, Russian, German);
         * a new language needs an entry in each.
         */
        String[] L_Me = {"P. Smirnov", "П.П. Смирнов", "P. Smirnow"};
        String[] L_Date = {"December 4, 2022", "4 Декабря, 2022", "4. Dezember 2022"};
        String[] L_Game = {"Punch", "Пунш", "Grog"};
        String KeyNews = "NewsPunch5.3";
        /**
         * With VGT "5.0S" these become "LicCardGames5.0SYes", "LicCardGames5.0SDemo" and
         * "ShowAdvCards5.0S", so changing VGT changes every key; KeyNews does not follow VGT.
         */
        String LicKeyYYY = "LicCardGames" + VGT + "Yes";
        String LicKeyNNN = "LicCardGames" + VGT + "Demo";
        String ShowAdvKeyL = "ShowAdvCards" + VGT;

        // размерность в режиме он-лайн
        byte MaxKons = 25;
        byte MaxNet = 1;

        int M2 = -2000000;
        int M1 = -1000000;

        // ЛЕВЫЙ / ПРАВЫЙ
        int aSvechiL = 50;
        /**
         * Each a/b/c/d group reads as left, top, right, bottom, with c above a and d above b.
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

        // ЛЕВЫЙ / ПРАВЫЙ
        int aMenuL = 20;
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

        /**
         * The three choice buttons are 29 high with a one-pixel gap: 100–129, 130–159, 160–189.
         */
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
        int aSvitok = 250;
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

        /**
         * This 24-pixel square sits in the lower-left corner of the 48-pixel item above, sharing
         * its left and bottom edges; the other two item rows repeat the pattern.
         */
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
        int bBtnSend = dSvitok - 125;
        int cBtnSend = cSvitok - 50;
        int dBtnSend = bBtnSend + 29;

        int aBtnPasp = aBtnSend;
        /**
         * Passport sits 10 pixels under Send with the same width and height: 300–500 by 314–343.
         */
        int bBtnPasp = dBtnSend + 10;
        int cBtnPasp = cBtnSend;
        int dBtnPasp = bBtnPasp + 29;

        int[] Ta, Tb, Tc, Td;

        int Za, Zb, Zc, Zd;

        int[] Ka, Kb, Kc, Kd;

        int[] Sa, Sb, Sc, Sd;

        int KnopL;
        int KnopH;
        int Knop_i;
        int Knop_j;
        int xBtn7;
        int yBtn7;
        int xBtn8;
        int yBtn8;
        int xBtn9;
        int yBtn9;

        int Xa, Xb, Xc, Xd, Ya, Yb, Yc, Yd;

        // порядок (где кто)
        int[] ihod;
        int[] jhod;
        int[] iPri;
        int[] jPri;

        int[] aClock;
        int[] bClock;
        int[] cClock;
        int[] dClock;

        int[] aBtnZ;
        int[] bBtnZ;
        int[] cBtnZ;
        int[] dBtnZ;

        int aNewZ;
        int bNewZ;
        int cNewZ;
        int dNewZ;

        int aMast1;
        int bMast1;
        int cMast1;
        int dMast1;

        int aMast2;
        int bMast2;
        int cMast2;
        int dMast2;

        int aMast3;
        int bMast3;
        int cMast3;
        int dMast3;

        int aMast4;
        int bMast4;
        int cMast4;
        int dMast4;

        int Ha;
        int Hb;
        int Hc;
        int Hd;

        int aPopupMenu1;
        int bPopupMenu1;
        int cPopupMenu1;
        int dPopupMenu1;

        int aPopupMenu2;
        int bPopupMenu2;
        int cPopupMenu2;
        int dPopupMenu2;

        int aPopupClose1;
        int bPopupClose1;
        int cPopupClose1;
        int dPopupClose1;

        int aPopupClose2;
        int bPopupClose2;
        int cPopupClose2;
        int dPopupClose2;

        int aAdv1Pic;
        int bAdv1Pic;
        int cAdv1Pic;

        /**
         * картинки внешнего вида
         */
        Bitmap BMBG;
        Bitmap BMRamka;
        Bitmap BMAdv1, BMAdv2, BMAdv3, BMAdv4;
        Bitmap BMMyAdv;

        Bitmap BMCaption;
        Bitmap BMTitle;
        Bitmap BMWellcome;

        Bitmap BMA29L, BMA29R, BMA29T;
        Bitmap BMG29L, BMG29R, BMG29T;
        Bitmap BMN29L, BMN29R, BMN29T;
        Bitmap BMO29L, BMO29R, BMO29T;
        Bitmap BMR29L, BMR29R, BMR29T;
        Bitmap BMV29L, BMV29R, BMV29T;
        Bitmap BMY29L, BMY29R, BMY29T;

        Bitmap BMArrowL, BMArrowR;
        Bitmap BMMenuL, BMMenuR;
        Bitmap BMMenu1, BMMenu2, BMMenu3, BMMenu4, BMMenu5, BMMenu6, BMMenu7, BMMenu8;

        Bitmap BMIcon;
        Bitmap BMFirma;
        Bitmap BMCandles0, BMCandles1, BMCandles2, BMCandles3, BMCandles4, BMCandles5, BMCandles6;
        Bitmap BMCandlesA;
        Bitmap BMTablo;
        Bitmap BMPopupMenu;
        Bitmap BMPopupClose;

        Bitmap BMEndGood, BMEndBest, BMEndBads;
        Bitmap BMElite;

        Bitmap BMHelp;

        Bitmap BMClock;
        Bitmap BMDraw;
        Bitmap BMHandR, BMHandU;
        Bitmap BMKeyL;
        Bitmap BMKing_No;
        Bitmap BMNext;
        Bitmap BMR00B;
        Bitmap BMStat;
        Bitmap BMSvitok;

        Bitmap BMMedal1, BMMedal2, BMMedal3;
        Bitmap BMMedalBg, BMMedalBg1, BMMedalBg2, BMMedalBg3;

        Bitmap BMOpt, BMOptBG;
        Bitmap BMOptFlagDeu, BMOptFlagEng, BMOptFlagRus;
        Bitmap BMOptGame, BMOptMan, BMOptSound, BMOptSpeed;
        Bitmap BMOptN, BMOptY;

        Bitmap BMSayPl_B, BMSayPl_G, BMSayPl_R, BMSayPl_V, BMSayPl_Y;
        Bitmap BMStarA, BMStarR, BMStarV, BMStarY;

        Bitmap BMWTEarth, BMWTMan, BMWTWoman;


        byte Hod;

        // первый ли ход сейчас
        byte FHod;

        int x_FlyFrom;
        int y_FlyFrom;

        int x_FlyTo;
        int y_FlyTo;

        String CardFlyI;
        String CardFly;

        byte CardFlyJ;
        int x_FlyCard, y_FlyCard;

        String ChooseI;
        byte ChooseJ;
        byte ChooseK;

        boolean RedItog;

        byte Pula;
        byte Num_h;
        byte Num_Click;

        byte Och;

        byte Och_Bito;

        byte Number_Hod;

        byte HodWas;

        String Koz;

        boolean CanToMenu;


        boolean Move;


        byte XX;
        byte YY;
        int Wi;
        int Hi;

        String Mast_Hod;

        boolean O_ShowCards;

        private Paint paint;

    }

}
