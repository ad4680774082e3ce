package ru.solberen.units;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Scanner;

/**
 * Shared state of the card games: licence, account, world table and usage statistics.
 * Every server call is one POST of form fields (Do names the call) to PHPPath + Index. The
 * reply is plain text: a status line ("0" done, "1" refused, "2" bad request), then data
 * lines with fields split by tabs.
 */
public class GAMES {

    // An account as the server keeps it
    public static class TDiDUser {
        public String Nick = "", Pw = "", EMail = "", City = "", Country1 = "", Country2 = "1-000";
        public String Sex = "M", DateR = "00.00.0000", R01 = "", R02 = "", R03 = "";
        public int R04, R05, R06;   // R04 is the DiDs balance
    }

    public static class TDiDTop10 {
        public String Nick = "", Country = "", Sex = "", City = "";
        public double Rating;
    }

    // Account: AcOpen 1 logged out, 2 logged in, 3 online game on; AcGameID names the game's cards
    public static TDiDUser AcUser = new TDiDUser();
    public static TDiDTop10[] AcTop10 = new TDiDTop10[11];
    public static String AcGameID = "";
    public static boolean AcGameOn = false;
    public static boolean AcIsOnDisk = false;
    public static byte AcOpen = 1;
    public static int MaxNick = 20, MaxCity = 30, MaxCountry = 30, MaxPw = 20, MinPw = 4, MaxMail = 50;

    // Game and version, set by the game at start
    public static byte N_G, V_G, X_G;
    public static int L_G;
    public static String VGT = "", KeyNews = "";
    public static boolean Demo = true, Slow = false;
    public static byte N_Link = 1;

    // Licence: 0 key, 1 freeware, 2 server unreachable, 3 no longer freeware
    public static int LicStat = 2;
    public static boolean LicOnLine = false;
    public static String DiDKey = "", imei = "", LicKeyY = "", LicKeyN = "";
    public static int Price = 0;
    public static String LinkPay = "https://pay.punch-server.example/";
    public static final String LinkYandex = "https://tips.punch-server.example/";
    public static boolean ShowAdv = true;
    public static String ShowAdvKey = "";

    // Server
    public static String PHPPath = "http://punch-server.example/", Index = "";
    public static String ResultPOST = "";
    public static boolean WTGood = false;
    private static String LinkWT = "", LinkStat = "";   // "" = PHPPath + Index

    // World table: tab 1 local, 2 world, 3 accounts; rows 1..10, "#" nick = empty
    public static int ShowWindows = 2;
    public static byte WTState = 0;
    public static boolean WTAccount = false;
    public static String WTPlaceX = "-1";
    public static String[] WTNick = new String[11], WTCountry = new String[11], WTCity = new String[11],
            WTScore = new String[11], WTPlace = new String[11], WTR07 = new String[11];

    // Statistics: launches, first runs, likes, last liker; Stat[1..4] games, series, won, lost
    public static int[] Stat = new int[5];
    public static int Stat1, Stat2, Stat3;
    public static String Stat4 = "";

    static {
        for (int i = 0; i <= 10; i++) {
            AcTop10[i] = new TDiDTop10();
            WTNick[i] = "#";
            WTCountry[i] = WTCity[i] = WTScore[i] = WTPlace[i] = WTR07[i] = "";
        }
    }

    // POSTs Do and the name/value pairs f to url on a worker thread; the reply lines, null without an answer
    static String[] Post(final String url, final String Do, final String... f) {
        final String[][] R = new String[1][];
        Thread T = new Thread(() -> {
            try {
                StringBuilder B = new StringBuilder("Do=" + Do);
                for (int i = 0; i + 1 < f.length; i += 2)
                    B.append('&').append(f[i]).append('=').append(URLEncoder.encode(f[i + 1], "UTF-8"));
                HttpURLConnection C = (HttpURLConnection) new URL(url).openConnection();
                C.setConnectTimeout(5000);
                C.setReadTimeout(5000);
                C.setDoOutput(true);
                C.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream O = C.getOutputStream();
                O.write(B.toString().getBytes("UTF-8"));
                O.close();
                if (C.getResponseCode() == 200) {
                    Scanner S = new Scanner(C.getInputStream(), "UTF-8").useDelimiter("\\A");
                    R[0] = (S.hasNext() ? S.next() : "").split("\n", -1);
                    S.close();
                }
                C.disconnect();
            } catch (Exception e) {
                // no answer
            }
        });
        T.start();
        try {
            T.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return R[0];
    }

    // One call: WTGood when the status is "0"; ResultPOST the first data line (or the status)
    private static String[] Call(String url, String Do, String... f) {
        String[] L = Post(url, Do, f);
        WTGood = L != null && L[0].equals("0");
        ResultPOST = L == null ? "" : WTGood && L.length > 1 ? L[1] : L[0];
        return L == null ? new String[] {""} : L;
    }

    private static String[] Ask(String Do, String... f) {
        return Call(PHPPath + Index, Do, f);
    }

    private static String To(String Link) {
        return Link.isEmpty() ? PHPPath + Index : Link;
    }

    private static int Int(String S) {
        try {
            return Integer.parseInt(S.trim());
        } catch (Exception e) {
            WTGood = false;
            return 0;
        }
    }

    // The reply as a whole number, "" when there is none
    private static String Num() {
        Int(ResultPOST);
        return WTGood ? ResultPOST : "";
    }

    // ---------------- Licence ----------------

    public static String getDeviceName() {
        return (Build.MANUFACTURER + " " + Build.MODEL).trim();
    }

    // Short code of the device shown on the key screen
    public static String IMEIToCode1(String id) {
        return String.format(Locale.US, "%08X", id.hashCode());
    }

    // The key issued for a code
    public static String Cod1ToCode2(String code1) {
        long h = 1469598103934665603L;
        for (char c : (code1 + "#DiD").toCharArray()) h = (h ^ c) * 1099511628211L;
        return Long.toString(h >>> 24, 36).toUpperCase(Locale.US);
    }

    // Is version VGT still free? LicKeyY 1, LicKeyN 3, no answer 2
    public static void ReadDemo() {
        Ask("Demo", "V", VGT, "N", LicKeyN);
        LicStat = !WTGood ? 2 : ResultPOST.equals(LicKeyN) ? 3 : ResultPOST.equals(LicKeyY) ? 1 : 2;
    }

    // Where the world table and statistics calls go; "" = the same place
    public static void ReadLinkWT() {
        String[] L = Ask("LinkWT");
        LinkWT = WTGood && L.length > 1 ? L[1] : "";
    }

    public static void ReadLinkStat() {
        String[] L = Ask("LinkStat");
        LinkStat = WTGood && L.length > 1 ? L[1] : "";
    }

    // Price of an online licence in DiDs, tab, the payment page
    public static void ReadPay() {
        String[] L = Ask("Pay");
        if (!WTGood || L.length < 2) return;
        String[] P = L[1].split("\t");
        int N = Int(P[0]);
        if (!WTGood) return;
        Price = N;
        if (P.length > 1 && !P[1].isEmpty()) LinkPay = P[1];
    }

    public static void ReadShowAdv() {
        Ask("ShowAdv", "K", ShowAdvKey);
        if (WTGood) ShowAdv = ResultPOST.equals("1");
    }

    // ---------------- Statistics ----------------

    public static void ServerWriteStat1(int launch, int firstRun) {
        Call(To(LinkStat), "Stat1", "A", "" + launch, "B", "" + firstRun);
    }

    public static void ServerWriteStat2(int like, String name) {
        Call(To(LinkStat), "Stat2", "A", "" + like, "Nick", name);
    }

    public static void NullStat() {
        for (int i = 0; i < Stat.length; i++) Stat[i] = 0;
    }

    // A game's figures: Stat[1] games, Stat[2] series completed, Stat[3] won, Stat[4] lost
    public static void ServerWriteStat3(int[] S) {
        Call(To(LinkStat), "Stat3", "A", "" + S[1], "B", "" + S[2], "C", "" + S[3], "D", "" + S[4]);
    }

    // Reply: launches, first runs, likes, last liker, games, series, won, lost
    public static void ServerReadStat() {
        Call(To(LinkStat), "Stat");
        String[] P = ResultPOST.split("\t", -1);
        if (!WTGood || P.length < 8) {
            WTGood = false;
            return;
        }
        int[] N = new int[8];
        for (int i = 0; i < 8; i++) if (i != 3) N[i] = Int(P[i]);
        if (!WTGood) return;
        Stat1 = N[0];
        Stat2 = N[1];
        Stat3 = N[2];
        Stat4 = P[3];
        for (int i = 1; i <= 4; i++) Stat[i] = N[i + 3];
    }

    // ---------------- World table ----------------

    // Stores a result in table 2 (world) or 3 (accounts); its place there, "" without an answer
    private static String WriteRes(int tab, String Pw, String name, String country, String city, String sex,
                                   int res, String r6, String r7) {
        Call(To(LinkWT), "Res", "T", "" + tab, "Nick", name, "Pw", Pw, "Country", country, "City", city,
                "Sex", sex, "Res", "" + res, "R6", r6, "R7", r7);
        return Num();
    }

    public static String ServerWriteRes(String name, String country, String city, String sex, int res, String r6, String r7) {
        return WriteRes(2, "", name, country, city, sex, res, r6, r7);
    }

    public static String ServerWriteResAc(String name, String country, String city, String sex, int res, String r6, String r7) {
        return WriteRes(3, AcUser.Pw, name, country, city, sex, res, r6, r7);
    }

    // Rows: place, nick, country, city, score, sex
    public static void ServerReadTop10(int tab) {
        String[] L = Call(To(LinkWT), "Top10", "T", "" + tab);
        if (!WTGood) return;
        for (int i = 1; i <= 10; i++) {
            String[] P = (i < L.length ? L[i] : "").split("\t", -1);
            boolean B = P.length >= 6;
            WTPlace[i] = B ? P[0] : "";
            WTNick[i] = B ? P[1] : "#";
            WTCountry[i] = B ? P[2] : "";
            WTCity[i] = B ? P[3] : "";
            WTScore[i] = B ? P[4] : "";
            WTR07[i] = B ? P[5] : "";
        }
    }

    public static String ServerReadKols(int tab) {
        Call(To(LinkWT), "Kols", "T", "" + tab);
        return Num();
    }

    // ---------------- Accounts ----------------

    // ResultPOST "0" created, "1" nick taken, "2" failed
    public static void UsersCreateAc(TDiDUser U) {
        Ask("AcNew", "Nick", U.Nick, "Pw", U.Pw, "EMail", U.EMail, "City", U.City, "Country1", U.Country1,
                "Country2", U.Country2, "Sex", U.Sex, "DateR", U.DateR, "R01", U.R01, "R02", U.R02, "R03", U.R03,
                "R05", "" + U.R05, "R06", "" + U.R06);
    }

    // ResultPOST "0" and AcUser filled when nick and pw match
    public static void UsersReadAc(String nick, String pw) {
        String[] L = Ask("AcRead", "Nick", nick, "Pw", pw);
        String[] P = L.length > 1 ? L[1].split("\t", -1) : new String[0];
        if (!WTGood || P.length < 14) return;
        int[] N = {Int(P[11]), Int(P[12]), Int(P[13])};
        if (!WTGood) return;
        TDiDUser U = AcUser;
        U.Nick = P[0];
        U.Pw = P[1];
        U.EMail = P[2];
        U.City = P[3];
        U.Country1 = P[4];
        U.Country2 = P[5];
        U.Sex = P[6];
        U.DateR = P[7];
        U.R01 = P[8];
        U.R02 = P[9];
        U.R03 = P[10];
        U.R04 = N[0];
        U.R05 = N[1];
        U.R06 = N[2];
        ResultPOST = "0";
    }

    public static String UsersReadKolAc() {
        Ask("AcKol");
        return Num();
    }

    // ResultPOST = AcUser's DiDs balance
    public static void UsersReadDiDs() {
        Ask("DiDs", "Nick", AcUser.Nick, "Pw", AcUser.Pw);
        Num();
    }

    // Adds delta (a bonus, or minus a price) to the balance; ResultPOST the new balance
    public static void UsersSaveDiDs(int delta) {
        Ask("DiDsAdd", "Nick", AcUser.Nick, "Pw", AcUser.Pw, "D", "" + delta);
        Num();
    }

    // 80 'Y'/'N' online licence flags of games 1-80 (first80) or 81-160; "" without an answer
    public static String UsersReadLics(boolean first80) {
        Ask("Lics", "Nick", AcUser.Nick, "Pw", AcUser.Pw, "P", first80 ? "1" : "2");
        WTGood &= ResultPOST.length() == 80;
        return WTGood ? ResultPOST : "";
    }

    public static void UsersSaveLics(String flags, boolean first80) {
        Ask("LicsSave", "Nick", AcUser.Nick, "Pw", AcUser.Pw, "P", first80 ? "1" : "2", "L", flags);
    }

    public static boolean IsOnLineLic(byte game, boolean first80) {
        String L = UsersReadLics(first80);
        return WTGood && game >= 1 && L.charAt((game - 1) % 80) == 'Y';
    }

    // Place of a rating among the accounts' cards of a game
    public static String UsersReadPlace(double rating, String gameID) {
        Ask("Place", "G", gameID, "R", "" + rating);
        return Num();
    }

    // AcTop10[1..10] by rating, rows: nick, country, sex, city, rating
    public static void UsersReadTop10(String gameID) {
        String[] L = Ask("AcTop10", "G", gameID);
        if (!WTGood) return;
        for (int i = 1; i <= 10; i++) {
            String[] P = (i < L.length ? L[i] : "").split("\t", -1);
            TDiDTop10 T = new TDiDTop10();
            if (P.length >= 5) {
                T.Nick = P[0];
                T.Country = P[1];
                T.Sex = P[2];
                T.City = P[3];
                try {
                    T.Rating = Double.parseDouble(P[4]);
                } catch (Exception e) {
                    WTGood = false;
                }
            }
            AcTop10[i] = T;
        }
    }

    // ---------------- Rating ----------------

    // Rating = mean of the results of the last maxKons games; a started game counts as a loss of crush
    public static double AcRatingDown(double rating, int kon, int maxNet, int crush, int maxKons) {
        for (int k = kon - maxNet + 1; k <= kon; k++) rating += (-crush - rating) / Math.max(1, Math.min(k, maxKons));
        return rating;
    }

    // The game's result replaces its loss of crush
    public static double AcRatingUp(double rating, int kon, int res, int crush, int maxKons) {
        return rating + (double) (res + crush) / Math.max(1, Math.min(kon, maxKons));
    }

    // ---------------- Helpers ----------------

    private static final String[] Countries = {
        "russia,россия,russland,7-RUS", "ukraine,украина,380-UKR", "belarus,беларусь,weißrussland,375-BLR",
        "kazakhstan,казахстан,kasachstan,7-KAZ", "germany,германия,deutschland,49-DEU", "usa,сша,1-USA"};

    // Country code for Country2, "1-000" when unknown
    public static String CountryToN(String country) {
        String C = country.trim().toLowerCase(Locale.ROOT);
        for (String S : Countries) {
            String[] P = S.split(",");
            for (int i = 0; i < P.length - 1; i++) if (P[i].equals(C)) return P[P.length - 1];
        }
        return "1-000";
    }

    public static String PlusZero2(double x) {
        return String.format(Locale.US, "%.2f", x);
    }

    // Kak 1..3: y is the text top, 4..6: y is the baseline; centred, left (from x1), right (to x2)
    private static Bitmap Write(Bitmap BM, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak, boolean UL) {
        if (Kak < 1 | Kak > 6) return BM;
        Paint P = new Paint();
        P.setAntiAlias(true);
        P.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        P.setTextSize(Size);
        P.setColor(MyColor);
        Rect B = new Rect();
        P.getTextBounds(S, 0, S.length(), B);
        int k = (Kak - 1) % 3;
        int x = k == 0 ? x1 + (x2 - x1 - B.width()) / 2 : k == 1 ? x1 : x2 - B.width();
        if (Kak <= 3) y += B.height();
        Canvas C = new Canvas(BM);
        C.drawText(S, x, y, P);
        if (UL) C.drawRect(x, y + Size / 8, x + B.width(), y + Size / 8 + Math.max(1, Size / 14), P);
        return BM;
    }

    public static Bitmap MyWrite(Bitmap BM, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak) {
        return Write(BM, S, Size, MyColor, x1, x2, y, Kak, false);
    }

    // Underlined, for links
    public static Bitmap MyWriteUL(Bitmap BM, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak) {
        return Write(BM, S, Size, MyColor, x1, x2, y, Kak, true);
    }

    // A shadow of half the colour 2 px down and right, then the text
    public static Bitmap MyWrite3D(Bitmap BM, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak) {
        int Sh = Color.rgb(Color.red(MyColor) / 2, Color.green(MyColor) / 2, Color.blue(MyColor) / 2);
        Write(BM, S, Size, Sh, x1 + 2, x2 + 2, y + 2, Kak, false);
        return Write(BM, S, Size, MyColor, x1, x2, y, Kak, false);
    }

    // Fills x1,y1-x2,y2 from the first colour (left) to the second (right)
    public static void Gradient(Bitmap BM, int r1, int g1, int b1, int r2, int g2, int b2, int x1, int y1, int x2, int y2) {
        Paint P = new Paint();
        P.setShader(new LinearGradient(x1, 0, x2, 0, Color.rgb(r1, g1, b1), Color.rgb(r2, g2, b2), Shader.TileMode.CLAMP));
        new Canvas(BM).drawRect(x1, y1, x2, y2, P);
    }
}
