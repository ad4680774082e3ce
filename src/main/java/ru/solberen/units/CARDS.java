package ru.solberen.units;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.util.HashMap;

/**
 * Card pictures: the faces of the chosen card set, the card back and the touch animation, loaded
 * by resource name and scaled once to the size the view asks for.
 */
public class CARDS {

    //  Ссылки окна "Об игре": адрес и показываемый текст
    public static String L_Link11 = "https://cards-one.example/";
    public static String L_Link12 = "cards-one.example";
    public static String L_Link21 = "https://cards-two.example/";
    public static String L_Link22 = "cards-two.example";

    //  Анимация касания: кадры 1..30, NMouse 0 - нет анимации
    public static Bitmap[] BMMouse = new Bitmap[31];
    public static int NMouse = 0;
    public static int XMouse = 0;
    public static int YMouse = 0;

    //  Коды карт, как их пишет игра, и имена ресурсов (c<набор>_<ранг><масть>)
    private static final String[] RANK = {"6", "7", "8", "9", "1", "В", "Д", "К", "Т"};
    private static final String[] RANK_NAME = {"6", "7", "8", "9", "10", "j", "q", "k", "a"};
    private static final String SUIT = "чбкп";
    private static final String[] SUIT_NAME = {"h", "d", "c", "s"};

    private static final HashMap<String, Bitmap> Faces = new HashMap<String, Bitmap>();
    private static Bitmap Back;

    private static Bitmap Load(String Name, int W, int H, Context context, String Pack) {
        int Id = context.getResources().getIdentifier(Name, "drawable", Pack);
        Bitmap BM = BitmapFactory.decodeResource(context.getResources(), Id);
        Bitmap BMS = Bitmap.createScaledBitmap(BM, W, H, true);
        if (BMS != BM) BM.recycle();
        return BMS;
    }

    /**
     * Faces of card set Set (1..7), ranks from FromRank (6) up to the ace, all four suits. The
     * menu and the game load the same faces.
     */
    public static void LoadCards(boolean Menu, byte Set, byte FromRank, byte Game, int W, int H,
                                 Context context, String Pack) {
        FreeCards(FromRank, Game);
        for (int r = Math.max(0, FromRank - 6); r < RANK.length; r++)
            for (int s = 0; s < 4; s++)
                Faces.put(RANK[r] + SUIT.charAt(s),
                        Load("c" + Set + "_" + RANK_NAME[r] + SUIT_NAME[s], W, H, context, Pack));
    }

    public static void FreeCards(byte FromRank, byte Game) {
        for (Bitmap BM : Faces.values()) BM.recycle();
        Faces.clear();
    }

    /**
     * Card back number N (1..21). The two flags the callers pass change nothing here.
     */
    public static void LoadDeck(byte N, int W, int H, Context context, String Pack,
                                boolean Flag1, boolean Flag2) {
        if (Back != null) Back.recycle();
        Back = Load("back" + N, W, H, context, Pack);
    }

    public static void LoadMouse(int Size, Context context, String Pack) {
        for (int i = 1; i <= 30; i++) BMMouse[i] = Load("mouse" + i, Size, Size, context, Pack);
    }

    //  Лицо карты Card ("Вч", "1п"...) в точке x, y
    public static Bitmap Card_W(Bitmap BMIn, String Card, int x, int y) {
        new Canvas(BMIn).drawBitmap(Faces.get(Card), x, y, null);
        return BMIn;
    }

    //  Рубашка в точке x, y
    public static Bitmap Card_B(Bitmap BMIn, int x, int y) {
        new Canvas(BMIn).drawBitmap(Back, x, y, null);
        return BMIn;
    }
}
