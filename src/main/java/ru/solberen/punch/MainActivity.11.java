package ru.solberen.punch;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {

    private int S_FiBads;
    private int S_FiGood;

    /**
     * ModeMenu picks the screen DrawMenu draws: 1 the player table, 2 version info, 3 options, 4
     * the result medal, 5 the server result. Any other value draws only the background and the
     * animations.
     */
    int ModeMenu = 1;

    String NewName = "";
    String NewCity = "";
    String NewCountry = "";
    /**
     * Only "M" and "W" draw a sex icon on screen 5.
     */
    String NewSex = "M";

    /**
     * This value is stored in WTPlaceX after a failed send and is compared by equals to re-enable
     * Send.
     */
    String NOCONNECT0="No Connect";
    /**
     * W_L is the language index, 0..2, used both as the resource-name suffix and as an array
     * index.
     */
    byte W_L=0;

    public class GraphicsView extends View{
        String Version_G="V 5.0S";

        /**
         * Both arrays are indexed by W_L, so their entries must follow the language order used
         * elsewhere: 0 English, 1 Russian, 2 German, as the flags under NOpt 1 show. A W_L outside
         * 0..2 throws ArrayIndexOutOfBoundsException.
         */
        String[] L_Me={"A. Petrov","А. Петров", "A. Petrov"};
        String[] L_Date={"December 4, 2022","4 Декабря, 2022", "4. Dezember 2022"};

        /**
         * For each element, a, b, c and d are the left, top, right and bottom of a Rect. A lone a,
         * b pair is the top-left corner of an unscaled draw.
         */
        int aSvechiL=50, bSvechiL=3, cSvechiL=150, dSvechiL=253;
        int aSvechiR=650, bSvechiR=3, cSvechiR=750, dSvechiR=253;
        int aBtnAb=25, bBtnAb=206, cBtnAb=175, dBtnAb=235;
        int aBtnOp=625, bBtnOp=206, cBtnOp=775, dBtnOp=235;
        int aMenuL=20,bMenuL=238;
        int aMenuR=620,bMenuR=238;
        int aCaption=200, bCaption=15;
        int bBtnCh1=100;
        int aElite=225,bElite=205;

        int aBtnPl0=200, bBtnPl0=250, cBtnPl0=600, dBtnPl0=279;
        int aBtnPl1=200, bBtnPl1=295, cBtnPl1=600, dBtnPl1=324;
        int aBtnPl2=200, bBtnPl2=325, cBtnPl2=600, dBtnPl2=354;
        int aBtnPl3=200, bBtnPl3=355, cBtnPl3=600, dBtnPl3=384;

        int aBtnExit=325, bBtnExit=400, cBtnExit=475, dBtnExit=429;

        int aSvitok=250, bSvitok=20, cSvitok=550;
        int aAbCap=302, bAbCap=80, cAbCap=502, dAbCap=115;
        int bAbVer=125;
        int bAbDate=150;
        int bAbMe=185;
        int bAbLink1=215;
        int aAbFirma=300, bAbFirma=275, cAbFirma=364, dAbFirma=339;
        int aAbIcon=440, bAbIcon=275, cAbIcon=504, dAbIcon=339;
        int aBtnTh=300, bBtnTh=240, cBtnTh=500, dBtnTh=270;

        int bOpCap=85;
        int bOpKat=115;
        int aOpItm11=335, bOpItm11=145, cOpItm11=383, dOpItm11=193;
        int aOpItm12=335, bOpItm12=169, cOpItm12=359, dOpItm12=193;
        int aOpItm13=385;

        int Res;
        int Wi;
        float KK;

        Bitmap BMMedalBg, BMMedalBg1, BMMedalBg2, BMMedalBg3,
                BMPopupClose, BMMyAdv, BMWTEarth, BMWTMan, BMWTWoman,BMOptFlagRus,BMOptFlagEng,BMOptFlagDeu,
                BMOptGame,BMOptN,BMOptY,BMOptSound,BMOptSpeed,BMOptBG,BMMenu1,BMMenu2,BMMenu3,BMMenu4,BMMenu5,BMMenu6,BMMenu7,BMMenu8,
                BMStat,BMIcon,BMFirma,BMHelp,BMCaption,BMElite,BMBG, BMArrowL, BMArrowR, BMClock, BMNext, BMTitle,
                BMCandles1,BMCandles2,BMCandles3,BMCandles4,BMCandles5,BMCandles6,BMKeyL,BMCandles0,BMCandlesA,BMSvitok;


        /**
         * Draws one frame of the current screen onto BMIn and returns it. The background goes
         * first, screen content next, and the side animation and cursor last so they stay on top.
         * Each call also advances the candle, side-menu and cursor counters, so a second call in
         * the same frame speeds up those animations.
         */
        public Bitmap DrawMenu(Bitmap BMIn) {
            // c stays bound to the bitmap passed in. The helpers below reassign BMIn but c is not
            // rebound, so c's draws and the helpers' writes land on the same bitmap only while
            // each helper returns the one it was given.
            Canvas c = new Canvas
                    (BMIn);

            // This paint is passed only to draws scaled into a Rect, where filtering and dithering
            // smooth the scaling. Unscaled draws pass null.
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            //Фон верх и низ
            c.drawBitmap(BMBG, 0, 0, null);

            //Заголовок
            if (ModeMenu == 1) c.drawBitmap(BMCaption, aCaption, bCaption, null);

            // At KK 1.6 or above the wider holder with five flames replaces the three-flame one.
            // Each branch pairs a holder image with its flame count, so change them together.
            if (KK<1.6) c.drawBitmap(BMCandles0, null, new Rect(aSvechiL,bSvechiL,cSvechiL,dSvechiL), null);

            if (KK>=1.6) c.drawBitmap(BMCandlesA, null, new Rect(aSvechiL,bSvechiL,cSvechiL,dSvechiL), null);

            int X=aSvechiL;
            int Y=bSvechiL;

            //1 Свеча
            if (KK<1.6) {
                // Flames sit 25 px apart (x 16, 41, 66, 91, 116) and alternate between y 15 and y
                // 1. NSvechi picks the first flame image and the rest follow, wrapping from 6 to
                // 1: NSvechi 5 gives images 5, 6, 1.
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
                // The five-flame holder needs its flames shifted 6 right and 18 down from the
                // holder corner.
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
                // The right holder runs two images ahead of the left one: NSvechi 1 gives 3, 4, 5
                // here against 1, 2, 3 on the left, so the two never show the same frame.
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

            // NSvechi cycles through 1..6, one step per frame. A value of 0 draws no flames for
            // one frame and then joins the cycle.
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

                // Labels are looked up by name with W_L as the suffix, so W_L 1 gives "L_Exit_1".
                // If no such resource exists, getIdentifier returns 0 and getString throws
                // Resources.NotFoundException, so every language needs every key.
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
                    // Player rows show Players[i][1], then [i][3], then [i][2], under the heads
                    // SM1, SM2, SM3. When AcOpen is 3, the third row shows the open account's
                    // nick, KonL and Score in red instead of Players[3].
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
                // The link defaults to CARDS.L_Link12; N_Link 2 switches it to L_Link22.
                String LinkA=CARDS.L_Link12;
                if (GAMES.N_Link==2) LinkA=CARDS.L_Link22;
                String VG=Version_G;
                // Demo builds show " Demo" after the version.
                if (GAMES.Demo==true) VG+=" Demo";

                // Text sizes scale with KK: at KK 1.5 the 26 used for these lines becomes 39.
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
                // getMemoryClass gives the per-app heap limit in megabytes. It is queried on every
                // frame this screen is drawn and printed P(10) below the icon.
                BMIn=MyWrite(BMIn, String.valueOf(memoryClass)+" Mb", P(12), Color.RED, aSvitok, cSvitok, dAbIcon+P(10), (byte) 1);

                // Кнопка
                BMIn=DrawButton(BMIn,aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);

            }


            if (ModeMenu == 3) {

                c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);

                // NOpt is the options page, 1..5, shown as "n/5". Page 1 draws only the right
                // arrow and page 5 only the left one, which marks the ends.
                BMIn=MyWrite(BMIn, String.valueOf(NOpt)+"/5", (int)(16*KK), Color.RED, aSvitok, cSvitok, bOpNiz, (byte) 1);

                // Кнопка
                BMIn=DrawButton(BMIn,aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);

                //Заголовок
                BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Options_"+(int)W_L,"string",getPackageName())), (int)(24*KK), Color.RED, aSvitok, cSvitok, bOpCap, (byte) 1);

                // The 1x, 2x and 3x coordinates are three rows. In each row, item 1 is the icon,
                // item 2 the switch image, item 3 the label and item 4 the value.
                if (NOpt==1) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_General_"+(int)W_L,"string",getPackageName())), (int)(20*KK), Color.BLUE, aSvitok, cSvitok, bOpKat, (byte) 1);

                if (NOpt==1) {
                // The flag follows the current language: 0 English, 1 Russian, 2 German.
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
                // & binds tighter than &&, so each test reads NOpt==5 && (range). O_BG 1..21 forms
                // three pattern groups of seven: 1-7, 8-14 and 15-21.
                if (NOpt==5 && O_BG>=1 & O_BG<=7) BMIn=MyWrite(BMIn, GetStr("L_BGA_",W_L), (int)(16*KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                if (NOpt==5 && O_BG>=8 & O_BG<=14) BMIn=MyWrite(BMIn, GetStr("L_BGB_",W_L), (int)(16*KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);
                if (NOpt==5 && O_BG>=15 & O_BG<=21) BMIn=MyWrite(BMIn, GetStr("L_BGC_",W_L), (int)(16*KK), Color.BLUE, aOpItm14, 0, bOpItm14, (byte) 2);

                //Цветной фон
                if (NOpt==5) BMIn=MyWrite(BMIn, GetStr("L_BGColor_",W_L), (int)(18*KK), Color.RED, aOpItm23, 0, bOpItm23, (byte) 2);
                // The colour is the position inside the group, (O_BG-1)%7. O_BG 10 falls in group
                // two with colour index 2, the orange line. An O_BG outside 1..21 prints neither
                // label.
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
                // BMMedalBg is drawn first and the medal for place 1, 2 or 3 goes over it; higher
                // places keep the plain background.
                if (NewMesto==2) c.drawBitmap(BMMedalBg2, null, new Rect(aMedalBg,bMedalBg,cMedalBg,dMedalBg), paint);
                if (NewMesto==3) c.drawBitmap(BMMedalBg3, null, new Rect(aMedalBg,bMedalBg,cMedalBg,dMedalBg), paint);

                // Text rows sit 80, 105, 140 and 167 times KK below the scroll top; at KK 2 that
                // is 160, 210, 280 and 334.
                if (NewMesto==1) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Congr_"+(int)W_L,"string",getPackageName())), (int) (20*KK), Color.RED, aSvitok, cSvitok, bSvitok+(int)(80*KK), (byte) 1);
                if (NewMesto==1) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_YouBest_"+(int)W_L,"string",getPackageName())), (int) (16*KK), Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(105*KK), (byte) 1);
                if (NewMesto==1) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Resul_"+(int)W_L,"string",getPackageName())), (int) (20*KK), Color.RED, aSvitok, cSvitok, bSvitok+(int)(140*KK), (byte) 1);
                if (NewMesto==1) BMIn=MyWrite(BMIn, String.valueOf(Res), (int) (16*KK), Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(167*KK), (byte) 1);

                // Any NewMesto of 2 or more gets the "good" texts, including places with no medal
                // image. Negative values print no texts.
                if (NewMesto>=2) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Congr_"+(int)W_L,"string",getPackageName())), (int) (20*KK), Color.RED, aSvitok, cSvitok, bSvitok+(int)(80*KK), (byte) 1);
                if (NewMesto>=2) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_YouGood_"+(int)W_L,"string",getPackageName())), (int) (16*KK), Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(105*KK), (byte) 1);
                if (NewMesto>=2) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Resul_"+(int)W_L,"string",getPackageName())), (int) (20*KK), Color.RED, aSvitok, cSvitok, bSvitok+(int)(140*KK), (byte) 1);
                if (NewMesto>=2) BMIn=MyWrite(BMIn, String.valueOf(Res), (int) (16*KK), Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(167*KK), (byte) 1);

                if (NewMesto==0) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Sorry_"+(int)W_L,"string",getPackageName())), (int) (20*KK), Color.RED, aSvitok, cSvitok, bSvitok+(int)(80*KK), (byte) 1);
                if (NewMesto==0) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_YouBad_"+(int)W_L,"string",getPackageName())), (int) (16*KK), Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(105*KK), (byte) 1);
                if (NewMesto==0) BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("L_Resul_"+(int)W_L,"string",getPackageName())), (int) (20*KK), Color.RED, aSvitok, cSvitok, bSvitok+(int)(140*KK), (byte) 1);
                if (NewMesto==0)BMIn=MyWrite(BMIn, String.valueOf(Res), (int) (16*KK), Color.BLUE, aSvitok, cSvitok, bSvitok+(int)(167*KK), (byte) 1);

                // Only place 0 adds the close icon.
                if (NewMesto==0) c.drawBitmap(BMPopupClose, null, new Rect(aKrest,bKrest,cKrest,dKrest), paint);

                // Кнопка
                BMIn=DrawButton(BMIn,aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);

            }

            if (ModeMenu == 5) {
                c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);

                if (GAMES.WTAccount==true) {
                    // The image is decoded on every frame it is drawn and recycled right after, so
                    // no reference outlives the call. It is drawn P(50) square, P(40) in from the
                    // scroll's right edge and P(40) below its top.
                    Bitmap BM=BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
                    c.drawBitmap(BM, null, new Rect(cSvitok-P(40)-P(50),bSvitok+P(40),cSvitok-P(40),bSvitok+P(40)+P(50)), paint);
                    BM.recycle();
                }

                BMIn=MyWrite(BMIn, NewName, P(20), Color.RED, aSvitok, cSvitok, bSvitok+P(50), (byte) 1);
                BMIn=MyWrite(BMIn, NewCountry, P(20), Color.BLUE, aSvitok, cSvitok, bSvitok+P(80), (byte) 1);
                BMIn=MyWrite(BMIn, NewCity, P(20), Color.RED, aSvitok, cSvitok, bSvitok+P(110), (byte) 1);

                // Both icons are centred on Wi/2, P(15) to each side, and any NewSex other than
                // "M" or "W" leaves the spot empty.
                if (NewSex.equals("M")) c.drawBitmap(BMWTMan, null, new Rect(Wi/2-P(15),bSvitok+P(132),Wi/2+P(15),bSvitok+P(132)+P(30)), paint);
                if (NewSex.equals("W")) c.drawBitmap(BMWTWoman, null, new Rect(Wi/2-P(15),bSvitok+P(132),Wi/2+P(15),bSvitok+P(132)+P(30)), paint);

                BMIn=MyWrite(BMIn,"$: "+Res, P(20), Color.BLUE, aSvitok, cSvitok, bSvitok+P(170), (byte) 1);

                if (GAMES.WTState==2) {
                    // This runs once per send, because WTState drops to 0 right after. With an
                    // account the result goes through ServerWriteResAc, otherwise through
                    // ServerWriteRes; both get the same name, country, city, sex and Res.
                    if (GAMES.WTAccount==false) GAMES.WTPlaceX=GAMES.ServerWriteRes(NewName,NewCountry,NewCity,NewSex,Res,"#","#");
                    if (GAMES.WTAccount==true) GAMES.WTPlaceX=GAMES.ServerWriteResAc(NewName,NewCountry,NewCity,NewSex,Res,"#","#");
                    // A failed connection replaces whatever place came back with NOCONNECT0, and
                    // that value re-enables the Send button below.
                    if (GAMES.WTGood==false) GAMES.WTPlaceX=NOCONNECT0;
                    GAMES.WTState=0;
                }

                // State 1 only draws the clock and moves to 2; the send runs on the next frame in
                // the block above, so the clock is already on screen while the server call runs.
                // Keep the state-2 block before this one, or both steps would run in the same
                // frame.
                if (GAMES.WTState==1) {
                    c.drawBitmap(BMClock, null, new Rect(Wi / 2 - P(15), bSvitok + P(200),
                            Wi / 2 + P(15), bSvitok + P(200) + P(30)), paint);
                    GAMES.WTState=2;
                }

                // "-1" means no place yet, and while WTState is 2 the send is still pending, so
                // nothing is printed. NOCONNECT0 passes this test and is printed as the place
                // text.
                if (!GAMES.WTPlaceX.equals("-1") & GAMES.WTState!=2) {

                    String S = getString(getResources().getIdentifier("L_Place_" + (int) W_L, "string", getPackageName()));

                    BMIn = MyWrite(BMIn, S, P(20), Color.RED, aSvitok, cSvitok, bSvitok + P(200), (byte) 1);
                    BMIn = MyWrite(BMIn, GAMES.WTPlaceX, P(20), Color.BLUE, aSvitok, cSvitok, bSvitok + P(230), (byte) 1);


                    //Бонусы
                    int Place = 0;
                    // Only a successful send parses the place; otherwise Place stays 0 and no
                    // bonus is paid. parseInt throws NumberFormatException if WTPlaceX is not a
                    // plain integer.
                    if (GAMES.WTGood == true) Place = Integer.parseInt(GAMES.WTPlaceX);

                    // A bonus needs place 1..10, an account and a non-demo build. Place 1 pays
                    // CARDS0.Bonus1, place 7 pays CARDS0.Bonus2, and place 11 pays nothing.
                    if (Place <= 10 & GAMES.WTAccount & !GAMES.Demo & Place >= 1) {
                        int GameOverDiDs = 0;
                        if (Place == 1) GameOverDiDs = CARDS0.Bonus1;
                        if (Place <= 10 & Place >= 2) GameOverDiDs = CARDS0.Bonus2;
                        GAMES.UsersSaveDiDs(GameOverDiDs);

                        // Good holds WTGood as UsersSaveDiDs left it, so the toast and the
                        // read-back happen only when that save left it true.
                        boolean Good = GAMES.WTGood;
                        Toast toast = Toast.makeText(getApplicationContext(),
                                GetStr("L_AcDiDsWin_", W_L) + " " + GameOverDiDs + " DiDs!!!", Toast.LENGTH_LONG);
                        if (Good == true) {
                            toast.show();
                            GAMES.UsersReadDiDs();
                            // R04 is taken from ResultPOST only when UsersReadDiDs leaves WTGood
                            // true.
                            if (GAMES.WTGood == true) GAMES.AcUser.R04 = Integer.parseInt(GAMES.ResultPOST);
                        }

                        if (Place <= 10 & Place >= 1) Zv_Sound(S_FiGood);
                        if (Place >= 11) Zv_Sound(S_FiBads);
                    }
                    // Clearing WTGood here makes the bonus one-shot. On later frames Place stays 0
                    // and nothing is paid again, while WTPlaceX keeps showing the place.
                    GAMES.WTGood = false;
                }


                String S=getString(getResources().getIdentifier("L_Send_"+(int)W_L,"string",getPackageName()));
                // Send is enabled only while there is no place yet or the last try failed, and
                // never while a send is pending (WTState 2).
                if (GAMES.WTPlaceX.equals(NOCONNECT0) | GAMES.WTPlaceX.equals("-1")) BMIn=DrawButton(BMIn,aBtnSend, bBtnSend, cBtnSend, dBtnSend, S, "", "", "red", 0, true & GAMES.WTState!=2);
                else BMIn=DrawButton(BMIn,aBtnSend, bBtnSend, cBtnSend, dBtnSend, S, "", "", "red", 0, false);

                S=getString(getResources().getIdentifier("L_Passport_"+(int)W_L,"string",getPackageName()));
                // Passport is enabled only when no account is open.
                BMIn=DrawButton(BMIn,aBtnPasp, bBtnPasp, cBtnPasp, dBtnPasp, S, "", "", "red", 0, !GAMES.WTAccount);

                S=getString(getResources().getIdentifier("L_WTClose_"+(int)W_L,"string",getPackageName()));
                BMIn=DrawButton(BMIn,aBtnExit, bBtnExit, cBtnExit, dBtnExit, S, "", "", "red", 0, true);



            }

            // Slow pins the side animation to image 1, so it stays still. Otherwise NMenu steps
            // through 1..8 and wraps, and the same image is drawn on both sides.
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

            // NMouse 0 hides the cursor animation. Values 1..30 play once and then return to 0, so
            // BMMouse[0] is never drawn here. While Slow is set the counter is not advanced, and
            // the animation resumes where it stopped.
            if (!GAMES.Slow & CARDS.NMouse!=0) {
                c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
                CARDS.NMouse++; if (CARDS.NMouse>=31) CARDS.NMouse=0;

            }

            return BMIn;

        }

    }

}
