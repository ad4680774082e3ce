// A plain stand-in of the game's server for local runs and tests, not the real one. It answers the
// calls of ru.solberen.units.GAMES and CARDS0 (a POST of form fields, Do names the call) at any path,
// keeps its data in memory and listens on loopback only.
// Start: java stubs/server/punchserver/PunchServer.java <port>   (tests: PunchServer.start(0))
// Reply: a status line ("0" done, "1" refused, "2" bad request), then data lines, fields split by tabs.
// The licence question is always answered "no longer free"; nothing here adds DiDs or licence flags
// by itself: only the calls that write them do.
package punchserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class PunchServer {

    // Settings the link, pay and advice calls answer with ("" link = the same address)
    public String linkWT = "", linkStat = "", payLink = "https://pay.punch-server.example/";
    public int price = 50;
    public boolean showAdv = true;

    static final String[] USER = {"Nick", "Pw", "EMail", "City", "Country1", "Country2", "Sex", "DateR", "R01", "R02", "R03"};
    static final String[] CARD = {"Kon", "KonL", "Score", "Best", "Sessions", "Place", "R1", "R2", "Rating"};

    static class Acc {
        String[] u = new String[USER.length];
        int dids, r05, r06;
        char[] lics = new String(new char[160]).replace('\0', 'N').toCharArray();
        Map<String, String[]> cards = new HashMap<>();   // game id -> CARD values
    }

    private final HttpServer server;
    private final Map<String, Acc> accs = new LinkedHashMap<>();
    private final List<String[]> world = new ArrayList<>(), acTable = new ArrayList<>();   // Nick Country City Sex Res R6 R7, best first
    private final long[] stat = new long[7];   // launches, first runs, likes, games, series, won, lost
    private String liker = "-";
    private Map<String, String> f;

    private PunchServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    // Port 0 picks a free port
    public static PunchServer start(int port) throws IOException {
        return new PunchServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] a) throws IOException {
        System.out.println("PunchServer at " + start(a.length > 0 ? Integer.parseInt(a[0]) : 8080).url());
    }

    private synchronized void handle(HttpExchange x) throws IOException {
        Scanner s = new Scanner(x.getRequestBody(), "UTF-8").useDelimiter("\\A");
        f = new HashMap<>();
        for (String p : (s.hasNext() ? s.next() : "").split("&")) {
            int i = p.indexOf('=');
            if (i > 0) f.put(p.substring(0, i), URLDecoder.decode(p.substring(i + 1), "UTF-8"));
        }
        String r;
        try {
            r = answer();
        } catch (RuntimeException e) {   // a field missing or not a number
            r = "2";
        }
        byte[] b = r.getBytes("UTF-8");
        x.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        x.sendResponseHeaders(200, b.length);
        x.getResponseBody().write(b);
        x.close();
    }

    private String v(String k) {
        String s = f.get(k);
        if (s == null) throw new IllegalArgumentException(k);
        return s.replaceAll("[\t\r\n]", " ");
    }

    private int n(String k) {
        return Integer.parseInt(v(k));
    }

    private static String row(Object... o) {
        StringBuilder s = new StringBuilder();
        for (Object e : o) s.append(s.length() == 0 ? "" : "\t").append(e);
        return s.toString();
    }

    // The account named by Nick when Pw matches
    private Acc acc() {
        Acc a = accs.get(v("Nick"));
        return a != null && a.u[1].equals(v("Pw")) ? a : null;
    }

    private List<String[]> table() {
        int t = n("T");
        if (t != 2 && t != 3) throw new IllegalArgumentException("T");
        return t == 2 ? world : acTable;
    }

    private static double rating(Acc a, String g) {
        return Double.parseDouble(a.cards.get(g)[8]);
    }

    private String answer() {
        Acc a;
        StringBuilder s = new StringBuilder("0");
        switch (v("Do")) {
            case "Demo":       // is this version still free? never: the "not free" key sent along
                return "0\n" + v("N");
            case "LinkWT":
                return "0\n" + linkWT;
            case "LinkStat":
                return "0\n" + linkStat;
            case "Pay":
                return "0\n" + row(price, payLink);
            case "ShowAdv":
                return "0\n" + (showAdv ? "1" : "0");
            case "Stat1": {
                int l = n("A"), r = n("B");
                stat[0] += l;
                stat[1] += r;
                return "0";
            }
            case "Stat2":
                stat[2] += n("A");
                liker = v("Nick");
                return "0";
            case "Stat3": {
                int[] d = {n("A"), n("B"), n("C"), n("D")};
                for (int i = 0; i < 4; i++) stat[3 + i] += d[i];
                return "0";
            }
            case "Stat":
                return "0\n" + row(stat[0], stat[1], stat[2], liker, stat[3], stat[4], stat[5], stat[6]);
            case "Res": {      // place = 1 + results at least as good
                List<String[]> t = table();
                int res = n("Res"), i = 0;
                String[] r = {v("Nick"), v("Country"), v("City"), v("Sex"), "" + res, v("R6"), v("R7")};
                if (t == acTable && acc() == null) return "1";
                while (i < t.size() && Integer.parseInt(t.get(i)[4]) >= res) i++;
                t.add(i, r);
                return "0\n" + (i + 1);
            }
            case "Top10": {    // place, nick, country, city, score, sex
                List<String[]> t = table();
                for (int i = 0; i < t.size() && i < 10; i++) {
                    String[] r = t.get(i);
                    s.append('\n').append(row(i + 1, r[0], r[1], r[2], r[4], r[3]));
                }
                return s.toString();
            }
            case "Kols":
                return "0\n" + table().size();
            case "AcNew": {
                String[] u = new String[USER.length];
                for (int i = 0; i < u.length; i++) u[i] = v(USER[i]);
                int r05 = n("R05"), r06 = n("R06");
                if (u[0].trim().isEmpty() || u[1].isEmpty()) return "2";
                if (accs.containsKey(u[0])) return "1";
                a = new Acc();
                a.u = u;
                a.r05 = r05;
                a.r06 = r06;
                accs.put(u[0], a);
                return "0";
            }
            case "AcRead":
                a = acc();
                return a == null ? "1" : "0\n" + row(String.join("\t", a.u), a.dids, a.r05, a.r06);
            case "AcKol":
                return "0\n" + accs.size();
            case "DiDs":
                a = acc();
                return a == null ? "1" : "0\n" + a.dids;
            case "DiDsAdd": {  // refused when the balance would go below 0
                int d = n("D");
                a = acc();
                if (a == null || a.dids + d < 0) return "1";
                a.dids += d;
                return "0\n" + a.dids;
            }
            case "Lics":
                a = acc();
                return a == null ? "1" : "0\n" + new String(a.lics, "2".equals(v("P")) ? 80 : 0, 80);
            case "LicsSave": {
                String l = v("L");
                int p = "2".equals(v("P")) ? 80 : 0;
                if (!l.matches("[YN]{80}")) return "2";
                a = acc();
                if (a == null) return "1";
                l.getChars(0, 80, a.lics, p);
                return "0";
            }
            case "Place": {    // 1 + the cards of game G with a higher rating
                String g = v("G");
                double r = Double.parseDouble(v("R"));
                int p = 1;
                for (Acc b : accs.values()) if (b.cards.containsKey(g) && rating(b, g) > r) p++;
                return "0\n" + p;
            }
            case "AcTop10": {  // nick, country, sex, city, rating; by rating, best first
                String g = v("G");
                List<Acc> l = new ArrayList<>();
                for (Acc b : accs.values()) if (b.cards.containsKey(g)) l.add(b);
                l.sort((b, c) -> Double.compare(rating(c, g), rating(b, g)));
                for (int i = 0; i < l.size() && i < 10; i++) {
                    String[] u = l.get(i).u;
                    s.append('\n').append(row(u[0], u[4], u[6], u[3], rating(l.get(i), g)));
                }
                return s.toString();
            }
            case "CardRead": {
                a = acc();
                if (a == null) return "1";
                String[] c = a.cards.get(v("G"));
                return "0\n" + (c == null ? "0\t0\t0\t0\t0\t0\t0\t0\t0.0" : String.join("\t", c));
            }
            case "CardSave": {
                String g = v("G");
                String[] c = new String[CARD.length];
                for (int i = 0; i < 8; i++) c[i] = "" + n(CARD[i]);
                c[8] = "" + Double.parseDouble(v("Rating"));
                a = acc();
                if (a == null) return "1";
                a.cards.put(g, c);
                return "0";
            }
            default:
                return "2";
        }
    }
}
