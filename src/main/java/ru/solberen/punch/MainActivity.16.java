package ru.solberen.punch;

import android.app.Activity;
import android.content.Context;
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
     * Custom view whose onDraw is a state machine on Mode: PleaseWait shows a placeholder, Mode -1
     * runs setup and draws the start screen, and other values draw the menu or game screens.
     */
    public class GraphicsView extends View {

        byte N_G = 2;
        byte V_G = 9;
        String VGT = "5.0S";
        //    Бесплатные 100 сдач...
        int L_G = 100;
        //    Ключ новостей
        String KeyNews = "NewsPunch5.3";
        //    Ключ актив.
        String LicKeyYYY = "LicCardGames5.0SYes";
        //    Ключ демо.
        String LicKeyNNN = "LicCardGames5.0SDemo";
        //    Советника показывать на этом компьютере?
        String ShowAdvKeyL = "ShowAdvCards5.0S";

        Bitmap BMClock, BMDraw;
        boolean Move;

        private Paint paint;
        boolean PleaseWait;
        String[][] Players;
        int NPlayer = 0;
        boolean First, FirstInMenu;
        byte[] q;
        boolean OWasRun=false;

        public GraphicsView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (PleaseWait) {

                // Switching to -1 before invalidate() makes the next frame run the setup branch
                // instead of repeating this placeholder.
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
                BMClock = BitmapFactory.decodeResource(getResources(), R.drawable.clock);
                // The 24 px left shift and 50 px upward shift put the clock above centre; the text
                // sits 50 px below centre.
                canvas.drawBitmap(BMClock, W / 2 - 24, H / 2 - 50, null);
                canvas.drawText(S, W / 2 - B.width() / 2, H / 2 - B.height() / 2 + 50, paint);
                PleaseWait = false;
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
                // The buttons cover the vertical bands 20–40% and 60–80% of the height; labels are
                // centred at 30% and 70%.
                canvas.drawRect(W / 4, 1 * H / 5, 3 * W / 4, 2 * H / 5, paint);
                canvas.drawRect(W / 4, 3 * H / 5, 3 * W / 4, 4 * H / 5, paint);

                String S1 = "Full Version", S2 = "Slow Version";
                paint.setColor(Color.WHITE);
                // Text size scales with width: W=900 gives 30 px and W=1800 gives 60 px.
                paint.setTextSize(W * 30 / 900);
                Rect B = new Rect(0, 0, 0, 0);
                paint.getTextBounds(S1, 0, S1.length(), B);
                canvas.drawText(S1, W / 2 - B.width() / 2, 3 * H / 10 + B.height() / 2, paint);
                canvas.drawText(S2, W / 2 - B.width() / 2, 7 * H / 10 + B.height() / 2, paint);
                GAMES.imei = GAMES.getDeviceName();

        //      Лицензии настройки
                GAMES.LicKeyY = LicKeyYYY;
                GAMES.LicKeyN = LicKeyNNN;

                // First stays true until the menu branch runs, so these guarded blocks repeat on
                // every setup frame drawn before that.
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
                    // The stats call is skipped for one fixed player name.
                    if (!NewName.equals("Alex-Dev")) {
                        // The first pass in this view sends 1 as the second argument and later
                        // passes send 0, because OWasRun is set just below.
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
                    if (LoadAcc()) {
                        GAMES.AcIsOnDisk = true;
                        GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
                        if (GAMES.ResultPOST.equals("0"))
                            GAMES.AcOpen = 2;      //Вход выполнен
                        if (GAMES.ResultPOST.equals("0"))    //Лицу проверить...
                        {
                            // Each character of L flags one game. N_G 1..80 reads index N_G-1, so
                            // N_G=2 reads index 1. N_G 81 and up reads index N_G-81. Because N_G
                            // is a byte (at most 127), a length of at least 80 covers both cases.
                            String L = GAMES.UsersReadLics(N_G <= 80);
                            boolean LT = GAMES.WTGood & (L.length() >= 80);
                            if (N_G <= 80 & LT)
                                GAMES.LicOnLine = L.substring(N_G - 1, N_G).equals("Y");
                            LT = GAMES.WTGood & (L.length() >= 80);
                            if (N_G >= 81 & LT)
                                GAMES.LicOnLine = L.substring(N_G - 1 - 80, N_G - 80).equals("Y");
                        }
                    }

                    // Only slots 1..10 are filled; slot 0 is left as is, so the array needs at
                    // least 11 entries.
                    for (int i = 1; i <= 10; i++)
                        GAMES.AcTop10[i] = new GAMES.TDiDTop10();
                    GAMES.KeyNews = KeyNews;    //Читаем новости!
                    GAMES.ReadPay();
                }

        //      Конец настройки

                GAMES.Demo = true;
                // Demo starts true and is cleared only by LicStat 0 or 1 or an online licence.
                // ReadDemo runs only when the stored key does not match and LicStat is not 0.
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
                    String SVer = "";

                    // Moving AcOpen from 2 to 3 limits the card read to one per successful login.
                    if (GAMES.AcOpen == 2) {
                        GAMES.AcOpen = 3; //Читаем карты
                        CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
                    }

                    // These conditions exclude each other. A negative LicStat without an online
                    // licence leaves SVer empty.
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

                // Only LicStat 2 and 3 have messages; a higher value draws the red band with empty
                // text.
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

                    LoadBitmaps();

                    //  Конец 1-го   этапа!!

                    First = false;
                    // The first visit here always lands on the menu, whatever Mode was before.
                    FirstInMenu = true;
                    Mode = 6;
                }

                // Mode 12 re-checks the key. A match sounds only when the state actually changes
                // to licensed. A mismatch clears DiDKey. Either way control returns to the menu.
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

                if (Mode >= 22 & Mode <= 26) {
                //  После регистрации
                    BMDraw = DrawAccount(BMDraw, Mode);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                }

                if (Mode == 6) {
                    //  Вернулись в Меню

                    BMDraw = DrawMenu(BMDraw);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                    // The 10 ms sleep and invalidate() keep the menu redrawing continuously on the
                    // UI thread.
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
                    // State 1 is drawn for one frame only, then the screen immediately redraws
                    // with state 2.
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

                if (Mode == 5) {
                    //  После ввода имени,страны,гор,пола...

                    Mode = 1;
                    if (NewName.equals("")) NewName = MainActivity.this.getString(getResources().getIdentifier("novichok", "string", MainActivity.this.getPackageName()));

                    // Only players 1–3 get the name, but country, city and sex are written for any
                    // NPlayer, including 0.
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
                // MyStop 1 and 2 redraw the cached bitmap without rebuilding it.
                if (Mode == 1 & MyStop == 1) {
                    //  мигание1
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                }
                if (Mode == 1 & MyStop == 2) {
                    //  мигание2
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                }
                // While Move is set, a nonzero MyStop is reset to 0 and a fresh game frame is
                // requested.
                if (Mode == 1 & MyStop >= 1) {
                    //  Движение..
                    if (Move) {
                        //  мигание3
                        MyStop = 0;
                        invalidate();
                    }
                }

                if (Mode == 0) {
                    BMDraw = DrawError(BMDraw);
                    canvas.drawBitmap(BMDraw, 0, 0, null);
                }
            }
        }

    }

    /**
     * Starts at 6, so setup runs only after PleaseWait forces -1.
     */
    int Mode = 6;
    private int S_DemoLi, S_FiGood;
    String NewName = "";
    String NewCity = "";
    String NewCountry = "";
    String NewSex = "M";
    byte MyStop = 0;

}
