package ru.solberen.punch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

/**
 * Hosts GraphicsView. Mode is set to 0 once the view turns out smaller than 800x440 in either
 * dimension.
 */
public class MainActivity extends Activity {
    int Mode = 6; // 0 - экран меньше 800x440

    /**
     * A custom view that holds every sprite as a field. Each sprite is loaded or rescaled once by
     * the Load methods, not on each draw.
     */
    public class GraphicsView extends View {
        byte N_G = 2;
        /**
         * Each rectangle is stored as a = left, b = top, c = right, d = bottom. Widths are c - a
         * and heights d - b. The right edge must exceed the left and the bottom must exceed the
         * top, or createBitmap throws. With the initial values, each menu frame is 160x200.
         */
        int aMenuL = 20;                   // координаты значка верхнего левого Меню
        int bMenuL = 238;
        int cMenuL = 180;
        int dMenuL = 438;
        /**
         * With these initial values the scroll bitmap is 550 - 250 = 300 wide and 400 - 20 = 380
         * high.
         */
        int aSvitok = 250;                   // координаты свитка
        int bSvitok = 20;
        int cSvitok = 550;
        int dSvitok = 400;
        /**
         * Indexed per rectangle. LoadBitmaps reads entry 1 for the tablo, so each array needs at
         * least two elements by then.
         */
        int[] Ta;
        int[] Tb;
        int[] Tc;
        int[] Td;
        int aStat;
        int bStat;
        int cStat;
        int dStat;
        int aKeyL;
        int bKeyL;
        int cKeyL;
        int dKeyL;                   // координаты значка ключа
        int aMyAdv;
        int bMyAdv;
        int cMyAdv;
        int dMyAdv;                   // координаты значка свитка рекламки
        float KK;                 // меньший из KKG и KKV
        float KKG;                // Канавая Кооренация Горизонтали
        float KKV;                // Канавая Кооренация Вертикали
        int Wi;
        int Hi;
        Bitmap BMDraw;

        int WCard;
        int HCard;

        Bitmap BMBG;

        Bitmap BMCandles0;
        Bitmap BMCandles1;
        Bitmap BMCandles2;
        Bitmap BMCandles3;
        Bitmap BMCandles4;
        Bitmap BMCandles5;
        Bitmap BMCandles6;
        Bitmap BMCandlesA;
        Bitmap BMSvitok;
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
        Bitmap BMFirma;
        Bitmap BMIcon;

        Bitmap BMMedalBg;
        Bitmap BMMedalBg1;
        Bitmap BMMedalBg2;
        Bitmap BMMedalBg3;



        Bitmap BMTitle;
        Bitmap BMKeyL;
        Bitmap BMMyAdv;   // Рекламная бумажки
        Bitmap BMStat;

        Bitmap BMTablo;

        Bitmap BMRamka;

        Bitmap BMHandU;    // Стрелка указуюшая вверх
        Bitmap BMHandR;
        Bitmap BMPopupClose;
        Bitmap BMPopupMenu;
        Bitmap BMKing_No;
        Bitmap BMStarR;
        Bitmap BMStarV;
        Bitmap BMStarA;
        Bitmap BMStarY;
        Bitmap BMHelp;
        Bitmap BMClock;

        Bitmap BMOptFlagRus;    // Поле опцийки
        Bitmap BMOptFlagEng;
        Bitmap BMOptFlagDeu;
        Bitmap BMOptSpeed;
        Bitmap BMOptSound;
        Bitmap BMOptBG;
        Bitmap BMOptGame;
        Bitmap BMOptY;
        Bitmap BMOptN;
        Bitmap BMNext;
        Bitmap BMArrowL;
        Bitmap BMArrowR;

        Bitmap BMR00B;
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
         * Background index used by LoadBG. Values outside 1 to 21 select the default background.
         */
        byte O_BG;    // Бэкграунд обоев
        byte O_CardSet;
        byte O_CardBack;


        /**
         * Builds BMBG by stretching the chosen background to exactly Wi x Hi, ignoring its aspect
         * ratio. Wi and Hi must already be set.
         */
        public void LoadBG() {
            Bitmap BM;
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;
            // O_BG values 1 to 21 each select one background. Any other value, including 0, falls
            // back to the same image as 2.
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
                default:
                    BM = BitmapFactory.decodeResource(getResources(), R.drawable.fona_g);
                    break;
            }
            // Scaled once here, so later full-screen draws of BMBG need no further scaling.
            BMBG = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(BMBG);
            Paint p = new Paint();
            p.setAntiAlias(true); // включаем anti-alias
            p.setDither(true); // и dither
            p.setFilterBitmap(true); // и фильтрацию
            c.drawBitmap(BM, null, new Rect(0,0,Wi, Hi), p);
        }

        /**
         * Decodes the menu graphics. Candles, medals, ads and icons stay at their decoded size.
         * The scroll, title, key, ad, stats and menu frames are redrawn into bitmaps sized to
         * their screen rectangles.
         */
        public void LoadMenu() {    // Загрузим свечи
            Bitmap BM;
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;
            // Antialiasing, dithering and bitmap filtering make the scaling below smooth rather
            // than pixelated.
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

            // The decoded scroll image is stretched into its rectangle, so its own size and
            // proportions do not matter.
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

            BMStat = Bitmap.createBitmap(cMyAdv - aMyAdv, dMyAdv - bMyAdv, Bitmap.Config.ARGB_8888);
            Canvas c4 = new Canvas(BMStat);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.stats);
            c4.drawBitmap(BM, null, new Rect(0,0,cStat - aStat, dStat - bStat), p);

            BMMenu1 = Bitmap.createBitmap(cMenuL - aMenuL, dMenuL - bMenuL, Bitmap.Config.ARGB_8888);
            Canvas c5 = new Canvas(BMMenu1);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.punch1);
            c5.drawBitmap(BM, null, new Rect(0,0,cMenuL - aMenuL, dMenuL - bMenuL), p);
            // Frames 2 to 8 are built only when GAMES.Slow is false. Otherwise these fields keep
            // their earlier value, which is null if they were never loaded, and anything drawing
            // them must allow for that.
            if (!GAMES.Slow) {
                // All menu frames share one size, so they can replace each other in place without
                // moving.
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
         * Sizes everything to the current view: sets Wi, Hi and the scale factors, recalculates
         * coordinates, then loads the background, cards, menu and all sprites. Calling it again
         * rebuilds every bitmap for the new size.
         */
        public void LoadBitmaps () {
            Bitmap BM;
            Paint p;
            // Width and height come from the measured size, so this must run only after the view
            // has been measured. Before that both are 0, and Bitmap.createBitmap throws for a zero
            // width or height.
            Wi = GraphicsView.this.getMeasuredWidth();
            Hi = GraphicsView.this.getMeasuredHeight();
            // A bitmap of the full view size, sized by the same Wi and Hi as the background.
            BMDraw = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            // The layout is designed for an 800x440 canvas. KK takes the smaller of the two ratios
            // so the whole layout fits on both axes. For 1280x720, KKG = 1.6 and KKV ≈ 1.636, so
            // KK = 1.6.
            KKG = (float) Wi / 800.0f;
            KKV = (float) Hi / 440.0f;
            if (KKG > KKV) KK = KKV; else KK = KKG;
            // Cards are 146x198 at double density, so they are halved and then multiplied by KK.
            // With KK = 1.6, WCard = (int) 116.8 = 116 and HCard = (int) 158.4 = 158. The cast
            // truncates.
            WCard = (int) (146 * KK / 2.0f);
            HCard = (int) (198 * KK / 2.0f);
            // LoadMenu and the tablo bitmap take their sizes from the coordinate fields, so this
            // call must stay ahead of them.
            RecountXY();

            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;

            // LoadBG, LoadDeck and LoadCards all rely on Wi, Hi, WCard and HCard set above, so
            // they cannot move before those assignments.
            LoadCaption();
            LoadBG();
            // Both deck calls take the card size computed above, so the card images match the
            // scaled layout.
            CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, MainActivity.this.getPackageName(), false, (O_CardSet >= 4));
            CARDS.LoadCards(true, O_CardSet, (byte) 6, N_G, WCard, HCard, MainActivity.this, MainActivity.this.getPackageName());

            LoadMenu();

            p = new Paint();
            p.setAntiAlias(true); // включаем anti-alias
            p.setDither(true); // и dither
            p.setFilterBitmap(true); // и фильтрацию
            // The tablo is stretched to rectangle 1 of the T arrays. Its size follows whatever
            // those coordinates hold at this point.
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
            // This is skipped when GAMES.Slow is set, like the extra menu frames.
            if (!GAMES.Slow) CARDS.LoadMouse(P(50), MainActivity.this, MainActivity.this.getPackageName());

            // Mode is only ever lowered here. Nothing in this method raises it again if a later
            // measure is 800x440 or larger. The non-short-circuit | gives the same result as ||
            // because both sides are plain comparisons.
            if (Wi < 800 | Hi < 440) Mode = 0;


        }


    }

}
