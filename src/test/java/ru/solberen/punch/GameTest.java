/*
 * Tests drive the app through the Host that AppTest starts, by tapping rectangles of the game view
 * and checking its public fields, the "Champions" preferences and the statistics in GAMES. Two
 * tests play whole series with host.play() and follow the menus to the end. The others set the
 * view's fields directly and call one rule method at a time to pin its results with fixed numbers:
 * bids, drawing, status, settlement, turn order and account field checks. Saved state is written
 * before start() so that start-up reads it, and licensed() comes after start() so that its values
 * replace those of the licence check.
 */
package ru.solberen.punch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import ru.solberen.units.GAMES;

/** A local game at the table, the end of a series, and the rules they rest on. */
public class GameTest extends AppTest {

    /** Saved state of an earlier session: a short game without sound, Bob with games behind him. */
    private Host bobWithGames(int games) {
        shortGame();
        // The champion scores 1000, 300 and -900 are the thresholds the twenty-fifth-series tests
        // compare Bob's score against.
        prefs("Champions").edit().putString("Play1_Name", "Bob").putString("Play1_Score", "500").putString("Play1_Kon", "" + games)
                .putString("Cham01_Name", "Ann").putString("Cham01_Score", "1000")
                .putString("Cham02_Name", "Cid").putString("Cham02_Score", "300")
                .putString("Cham03_Name", "Dan").putString("Cham03_Score", "-900").commit();
        Host host = start();
        // Called after start(), so LicStat 0 and Demo false replace whatever start-up set.
        licensed();
        return host;
    }

    private static void tapRow1(Host host) {
        // The row 1 player button is the rectangle given by the view's a, b, c and d fields for
        // it.
        MainActivity.GraphicsView v = host.activity.myview2;
        host.tap(v.aBtnPl1, v.bBtnPl1, v.cBtnPl1, v.dBtnPl1);
    }

    @Test
    public void aDemoSeriesFromTheNameFormToTheMenuThenAnAdvert() {
        shortGame();
        Host host = start();
        MainActivity.GraphicsView v = host.activity.myview2;
        tapRow1(host);
        assertEquals(4, host.activity.Mode);
        // The test expects the name "Ann#a" to be kept as "Ann_a" and the country "X" to end up as
        // "Russia".
        host.click("button1").type("EditText01", "Ann#a").type("EditText02", "X").type("EditText03", "Paris");
        host.click("radio1").click("button1").frame();
        assertEquals(1, host.activity.Mode);
        assertArrayEquals(new String[] {"Ann_a", "Russia", "Paris", "W"},
                new String[] {v.Players[1][1], v.Players[1][4], v.Players[1][5], v.Players[1][6]});
        host.play();
        assertEquals(6, host.activity.Mode);
        assertEquals(1, host.activity.ModeMenu);
        // A pool of 9 follows from Opt1 "1" saved by shortGame().
        assertEquals(9, v.Pula);
        v.Itog();
        assertEquals(v.Geld[3], v.Res);
        // Whatever the cards, the three seats' totals cancel out.
        assertEquals(0, v.Geld[1] + v.Geld[2] + v.Geld[3]);
        assertEquals("0", v.Players[1][3]);      // a demo game counts nothing
        assertTrue(ShadowLog.getLogsForTag("UnityAds").stream().anyMatch(l -> l.msg.startsWith("show")));
        // Two frames after the statistics tap, the series is expected as 1 game, 0 series, and the
        // result split into won (Res if positive) or lost (minus Res if negative).
        host.tap(v.aStat, v.bStat, v.cStat, v.dStat).frames(2);         // the game's figures reached the server
        assertEquals(1, GAMES.Stat[1]);
        assertEquals(0, GAMES.Stat[2]);
        assertEquals(Math.max(v.Res, 0), GAMES.Stat[3]);
        assertEquals(Math.max(-v.Res, 0), GAMES.Stat[4]);
    }

    @Test
    public void theTwentyFifthSeriesUpdatesTheChampionsShowsTheMedalThenTheResult() {
        Host host = bobWithGames(24);
        MainActivity.GraphicsView v = host.activity.myview2;
        tapRow1(host);
        assertEquals(1, host.activity.Mode);
        // 24 saved games plus the one just started.
        assertEquals("25", v.Players[1][3]);
        host.play();
        // For example Des of 60, -220 and 160 give 500 + 320 - 60 + 220 = 980, which is place 2.
        int bob = 500 + 2 * v.Des[3] - v.Des[1] - v.Des[2];
        assertEquals(4, host.activity.ModeMenu);
        int place = bob >= 1000 ? 1 : bob >= 300 ? 2 : bob >= -900 ? 3 : 0;
        assertEquals(place, v.NewMesto);
        String[] names = {"Ann", "Cid", "Dan"};
        if (place > 0) {
            // Shifts the champions down from the new place: for place 2, {Ann, Cid, Dan} becomes
            // {Ann, Cid, Cid}, then {Ann, Bob, Cid}, and Dan drops out.
            System.arraycopy(names, place - 1, names, place, 3 - place);
            names[place - 1] = "Bob";
        }
        assertArrayEquals(names, new String[] {prefs("Champions").getString("Cham01_Name", ""),
                prefs("Champions").getString("Cham02_Name", ""), prefs("Champions").getString("Cham03_Name", "")});
        // After the twenty-fifth series, row 1 is saved back under the newcomer's name.
        assertEquals(host.activity.getString(R.string.novichok), prefs("Champions").getString("Play1_Name", ""));
        host.tap(v.aBtnExit, v.bBtnExit, v.cBtnExit, v.dBtnExit).frame();
        assertEquals(5, host.activity.ModeMenu);
        assertEquals("Bob", host.activity.NewName);
        assertEquals(bob, v.Res);
        assertEquals("-1", GAMES.WTPlaceX);
    }

    @Test
    public void popupMenuAbandonsAndResetsThePlayerAndCloseExits() {
        Host host = bobWithGames(3);
        MainActivity.GraphicsView v = host.activity.myview2;
        tapRow1(host);
        host.frames(2);
        assertEquals(1, host.activity.Mode);
        // Abandoning clears row 1: newcomer name, no games.
        host.tap(v.aPopupMenu1, v.bPopupMenu1, v.cPopupMenu1, v.dPopupMenu1).frame();
        assertEquals(6, host.activity.Mode);
        assertEquals(host.activity.getString(R.string.novichok), v.Players[1][1]);
        assertEquals(0, v.Kon[1]);
        tapRow1(host);
        host.click("button1").click("button1").frames(2);
        assertEquals(1, host.activity.Mode);
        host.tap(v.aPopupClose1, v.bPopupClose1, v.cPopupClose1, v.dPopupClose1);
        // Close ends the process; Host records the exit status instead of exiting.
        assertNotNull(host.exitStatus);
    }

    @Test
    public void championsAreOrderedByScoreAtTheEndOfATwentyFifthSeries() {
        Host host = bobWithGames(24);
        MainActivity.GraphicsView v = host.activity.myview2;
        int[][] cases = {{1000, 1}, {999, 2}, {300, 2}, {299, 3}, {-900, 3}, {-901, 0}};
        // Each case restores the same three champions and puts the view back at the end of a
        // twenty-fifth series, then presses button 8. A score equal to a champion's takes that
        // place, so 1000 is first, 999 second and -901 gets none.
        for (int[] c : cases) {
            v.Scores[1] = 1000;
            v.Scores[2] = 300;
            v.Scores[3] = -900;
            v.Players[1][1] = "Bob";
            v.Kon[1] = 25;
            v.Sco[1] = 0;
            v.NPlayer = 1;
            v.Res = c[0];
            v.XX = 6;
            v.YY = 1;
            v.CanToMenu = true;
            host.activity.Mode = 1;
            host.activity.ModeMenu = 1;
            host.touch(v.xBtn8 + v.KnopL / 2f, v.yBtn8 + v.KnopH / 2f);
            assertEquals("score " + c[0], c[1], v.NewMesto);
            assertEquals(4, host.activity.ModeMenu);
            assertTrue(v.Scores[1] >= v.Scores[2] && v.Scores[2] >= v.Scores[3]);
            if (c[1] > 0) assertEquals(c[0], v.Scores[c[1]]);
        }
    }

    @Test
    public void computerBidsAndDraws() {
        MainActivity.GraphicsView v = new Host(server.url()).activity.myview2;
        // Status 4 with 21, and status 2 with 22, bid 1; 19 bids 2; 17 and 12 bid 3.
        int[][] bids = {{21, 4, 1}, {22, 2, 1}, {19, 4, 2}, {17, 4, 3}, {12, 4, 3}};   // Ochki, status, bid
        for (int[] b : bids) {
            v.Ochki[1] = (byte) b[0];
            v.status[1] = (byte) b[1];
            v.Bank_More(null, (byte) 1, (byte) 0);
            assertEquals("points " + b[0], b[2], v.Zay[1]);
        }
        // 20 and 18 fall between two fixed bids, so either neighbouring bid is accepted.
        v.Ochki[1] = 20;
        v.Bank_More(null, (byte) 1, (byte) 0);
        assertTrue(v.Zay[1] == 1 || v.Zay[1] == 2);
        v.Ochki[1] = 18;
        v.Bank_More(null, (byte) 1, (byte) 0);
        assertTrue(v.Zay[1] == 2 || v.Zay[1] == 3);
        v.Bank_More(null, (byte) 3, (byte) 2);     // the human's own bid stands
        assertEquals(2, v.Zay[3]);

        v.status[2] = 4;
        v.Kol_Cards[2] = 3;
        v.Ochki[2] = 15;
        // Seat 2 draws at 15 with three cards, stops at 17, and with five cards draws no more even
        // at 10.
        assertTrue(v.DOBAVKART((byte) 2));
        v.Ochki[2] = 17;
        assertFalse(v.DOBAVKART((byte) 2));
        v.Ochki[2] = 10;
        v.Kol_Cards[2] = 5;
        assertFalse(v.DOBAVKART((byte) 2));
    }

    @Test
    public void statusFollowsThePoints() {
        MainActivity.GraphicsView v = new Host(server.url()).activity.myview2;
        v.status[1] = 4;
        v.Kol_Cards[1] = 3;
        v.Ochki[1] = 21;
        // 21 gives status 3, over 21 gives 5, unless the status is already 2; five small cards of
        // 17 points give 1.
        v.NewStatus((byte) 1);
        assertEquals(3, v.status[1]);
        v.Ochki[1] = 23;
        v.NewStatus((byte) 1);
        assertEquals(5, v.status[1]);
        v.status[1] = 2;                          // 22 on the first two cards stays
        v.NewStatus((byte) 1);
        assertEquals(2, v.status[1]);
        v.status[1] = 4;                          // five small cards beat a bust
        v.Kol_Cards[1] = 5;
        byte[] small = {0, 2, 3, 4, 4, 4};
        System.arraycopy(small, 1, v.cards_k[1], 1, 5);
        v.Ochki[1] = 17;
        v.NewStatus((byte) 1);
        assertEquals(1, v.status[1]);
    }

    @Test
    public void settlementPaysByBidAndPlaceWithBonusesAndTies() {
        MainActivity.GraphicsView v = new Host(server.url()).activity.myview2;
        v.O_Minus20 = true;
        v.O_Plus20 = true;
        v.Hod = 1;
        byte[] status = {0, 4, 5, 3}, points = {0, 20, 25, 21}, bids = {0, 2, 1, 1};
        v.status = status;
        v.Ochki = points;
        v.Zay = bids;
        v.SkFirst[3] = 2;
        // The three results sum to 0: 60 - 220 + 160.
        v.IZM_MONEY((byte) 1);
        // places 3, 1, 2: 21 wins with bid 1 (+100, +40 for 21, +20 for a third win in a row)
        assertArrayEquals(new int[] {0, 60, -220, 160}, new int[] {0, v.ResTemp[1], v.ResTemp[2], v.ResTemp[3]});
        assertArrayEquals(new byte[] {0, 2, 3, 1}, new byte[] {0, v.qw[1], v.qw[2], v.qw[3]});
        // Seat 3's run of wins goes from 2 to 3, which earns the +20.
        assertEquals(3, v.SkFirst[3]);
        assertEquals(160, v.Des[3]);
        // a tie goes to the first mover, then round the table: with Hod 2, seat 2 before seat 3
        byte[] tied = {0, 4, 4, 4}, same = {0, 15, 18, 18}, pass = {0, 3, 3, 3};
        v.status = tied;
        v.Ochki = same;
        v.Zay = pass;
        v.Hod = 2;
        v.IZM_MONEY((byte) 2);
        // Seats 2 and 3 tie at 18; from Hod 2, seat 2 takes first place (40) and seat 3 second
        // (20), while seat 1 with 15 gets 0.
        assertArrayEquals(new int[] {0, 0, 40, 20}, new int[] {0, v.ResTemp[1], v.ResTemp[2], v.ResTemp[3]});
        v.Itog();
        assertEquals(0, v.Geld[1] + v.Geld[2] + v.Geld[3]);
        // The same formula as Bob's score in the twenty-fifth-series test, less the starting 500.
        assertEquals(2 * v.Des[3] - v.Des[1] - v.Des[2], v.Geld[3]);
    }

    @Test
    public void turnsGoRoundFromTheFirstMover() {
        MainActivity.GraphicsView v = new Host(server.url()).activity.myview2;
        for (byte hod = 1; hod <= 3; hod++) {
            v.Hod = hod;
            StringBuilder draw = new StringBuilder(), bid = new StringBuilder();
            // Draw order uses seats 1..3 and ends at 4; bid order uses 11..13 and ends at 14. From
            // Hod 2 both run 2, 3, 1.
            for (byte x = hod; x != 4; x = v.StepXX(x)) draw.append(x);
            for (byte x = (byte) (10 + hod); x != 14; x = v.StepXX(x)) bid.append(x - 10);
            String order = new String[] {"123", "231", "312"}[hod - 1];
            assertEquals(order, draw.toString());
            assertEquals(order, bid.toString());
        }
    }

    @Test
    public void accountFieldsAreChecked() {
        MainActivity a = new Host(server.url()).activity;
        // Kind 1 (Latin letters, digits and '_') gives 3, a Cyrillic city under kind 2 gives 2,
        // and any rejected input gives 1. Under kind 3 the three-letter "abc" fails; under kind 5
        // empty, one-letter and 34-character input fail.
        assertEquals(3, a.CheckSA("Ann_1", 1));
        assertEquals(1, a.CheckSA("Анна", 1));          // a nick takes Latin letters only
        assertEquals(2, a.CheckSA("Москва", 2));        // a city may be Cyrillic
        assertEquals(1, a.CheckSA("a b", 2));           // no spaces
        assertEquals(1, a.CheckSA("abc", 3));           // password too short
        assertEquals(1, a.CheckSA("пароль1", 3));
        assertEquals(3, a.CheckSA("ann@mail.example", 4));
        assertEquals(1, a.CheckSA("ann@", 4));
        assertEquals(1, a.CheckSA("", 5));
        assertEquals(1, a.CheckSA("R", 5));
        assertEquals(1, a.CheckSA("Russia-Russia-Russia-Russia-Russia", 5));
        assertTrue(a.GoodSymbol("ё") && a.GoodSymbol("@") && !a.GoodSymbol("#"));
    }
}
