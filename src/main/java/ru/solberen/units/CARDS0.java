package ru.solberen.units;

/**
 * The account's card of one online game, kept on the server (GAMES.PHPPath + Index).
 */
public class CARDS0 {

    // Games played, games of the current series, its score, best series, series done, place, rating
    public static class TDiDGame {
        public int Kon, KonL, Score, Best, Sessions, Place, R1, R2;
        public double Rating;
    }

    public static TDiDGame AcGame = new TDiDGame();
    public static int Bonus1 = 10;   // DiDs for place 1
    public static int Bonus2 = 3;    // DiDs for places 2-10
    public static String Index = "";
    public static boolean WTGood = false;

    // Reads the card of gameID into AcGame (zeros for a new one); reply: Kon KonL Score Best Sessions Place R1 R2 Rating
    public static void UsersReadGameCARDS(String nick, String pw, String gameID) {
        String[] L = GAMES.Post(GAMES.PHPPath + Index, "CardRead", "Nick", nick, "Pw", pw, "G", gameID);
        String[] P = L != null && L[0].equals("0") && L.length > 1 ? L[1].split("\t") : new String[0];
        WTGood = P.length >= 9;
        if (!WTGood) return;
        try {
            int[] N = new int[8];
            for (int i = 0; i < 8; i++) N[i] = Integer.parseInt(P[i]);
            double R = Double.parseDouble(P[8]);
            TDiDGame G = AcGame;
            G.Kon = N[0];
            G.KonL = N[1];
            G.Score = N[2];
            G.Best = N[3];
            G.Sessions = N[4];
            G.Place = N[5];
            G.R1 = N[6];
            G.R2 = N[7];
            G.Rating = R;
        } catch (Exception e) {
            WTGood = false;
        }
    }

    public static void UsersSaveGameCARDS(String nick, String pw, String gameID, TDiDGame G) {
        String[] L = GAMES.Post(GAMES.PHPPath + Index, "CardSave", "Nick", nick, "Pw", pw, "G", gameID,
                "Kon", "" + G.Kon, "KonL", "" + G.KonL, "Score", "" + G.Score, "Best", "" + G.Best,
                "Sessions", "" + G.Sessions, "Place", "" + G.Place, "R1", "" + G.R1, "R2", "" + G.R2,
                "Rating", "" + G.Rating);
        WTGood = L != null && L[0].equals("0");
    }
}
