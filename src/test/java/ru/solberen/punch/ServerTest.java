/*
 * These tests drive the account panel, the account screens, the result screen, the world top and
 * the stats screen against a PunchServer running in the same JVM, whose address the app reads from
 * PHPPath. The helpers chain on Host. panel opens the account panel from the menu, create fills in
 * and submits the form, and account combines the two for a fresh nick. card reads a player's game
 * card straight from the server over HTTP, so a test can check what the app stored there. Some
 * tests stop the server and start it again on the same port to check the app's "No Connect" path.
 */
package ru.solberen.punch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import punchserver.PunchServer;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/** The jobs that talk to the game's server, against the stand-in started in-process. */
public class ServerTest extends AppTest {

    private static String text(Host host, String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /** From the menu: the account panel, open. */
    private static Host panel(Host host) {
        MainActivity.GraphicsView v = host.activity.myview2;
        // buttonA1 opens the panel from the account screen that the icon leads to, and the same
        // button closes it again later.
        return host.tap(v.aAcc, v.bAcc, v.cAcc, v.dAcc).click("buttonA1");
    }

    /**
     * The five fields are nick, password, mail, city and country, in that order. Typing replaces
     * each field's text, so repeated calls leave nothing over from earlier tries.
     */
    private static Host create(Host host, String nick, String pw, String mail) {
        return host.type("EditTextA1", nick).type("EditTextA2", pw).type("EditTextA3", mail)
                .type("EditTextA4", "Paris").type("EditTextA5", "France").click("buttoncreate");
    }

    /** A new account, logged in, from the panel; the panel stays open. */
    private static Host account(Host host, String nick) {
        // The password is always secret1, which card also sends, and the mail is built from the
        // nick so that it passes the format check.
        return create(panel(host), nick, "secret1", nick + "@mail.example");
    }

    @Test
    public void accountPanelCreatesLogsInSavesAndDeletes() {
        Host host = panel(start());
        // A new server starts with no members.
        assertEquals("Members: 0", text(host, "TextViewA1"));
        // A mail without "@" is refused with L_AcWr3_0 before anything is created.
        create(host, "alice", "secret1", "alice-mail.example");
        assertEquals(host.activity.getString(R.string.L_AcWr3_0), text(host, "TextViewMes"));
        create(host, "alice", "secret1", "alice@mail.example");
        assertEquals(host.activity.getString(R.string.L_AcCreateY_0), text(host, "TextViewMes"));
        // AcOpen 2 means logged in and 1 means logged out; 3 follows once checkBox1 is ticked.
        assertEquals(2, GAMES.AcOpen);
        assertEquals("Members: 1", text(host, "TextViewA1"));
        host.click("buttonexit");                                     // log out
        assertEquals(1, GAMES.AcOpen);
        // A second account under a nick that exists is refused.
        create(host, "alice", "other12", "a2@mail.example");
        assertEquals(host.activity.getString(R.string.L_AcEstNick_0), text(host, "TextViewMes"));
        // While logged out, buttonexit logs in. A one-letter password is refused as too short
        // (L_AcWr6_0), and a wrong one is refused by the server (L_AcEnterErr_0).
        host.type("EditTextA1", "alice").type("EditTextA2", "x").click("buttonexit");
        assertEquals(host.activity.getString(R.string.L_AcWr6_0), text(host, "TextViewMes"));
        host.type("EditTextA2", "wrong12").click("buttonexit");
        assertEquals(host.activity.getString(R.string.L_AcEnterErr_0), text(host, "TextViewMes"));
        assertEquals(1, GAMES.AcOpen);
        // The licence is set before logging in, since a demo has checkBox1 disabled and cannot
        // reach AcOpen 3.
        licensed();
        host.type("EditTextA2", "secret1").click("buttonexit");   // log in
        assertEquals(2, GAMES.AcOpen);
        assertEquals("alice@mail.example", text(host, "EditTextA3"));
        // buttonsave writes the nick to the "Account" preferences, which the next start uses to
        // log in by itself.
        host.click("buttonsave").click("checkBox1");
        assertEquals("alice", prefs("Account").getString("Nick", ""));
        assertEquals(3, GAMES.AcOpen);
        host.click("buttonA1").frame();
        assertEquals(6, host.activity.Mode);
        host.controller.pause().stop().destroy();

        Host next = start();                                          // logs in by itself
        assertEquals("alice", GAMES.AcUser.Nick);
        assertTrue(GAMES.AcIsOnDisk);
        // After that new start AcOpen is 2, not 3.
        assertEquals(2, GAMES.AcOpen);
        panel(next).click("buttondelete");
        assertEquals("", prefs("Account").getString("Nick", "?"));
        assertFalse(((CheckBox) next.view("checkBox1")).isEnabled());   // a demo has no online game
    }

    @Test
    public void accountScreensShowTheCardTopTenAndDiDsAndBuyTheLicence() {
        // The account screens run in order: Mode 22 is the game card, where bob, the only member,
        // has place 1; Mode 23 is the top ten; and Mode 24 is the DiDs screen.
        Host host = account(start(), "bob");
        MainActivity.GraphicsView v = host.activity.myview2;
        host.click("buttonA2").frame();
        assertEquals(22, host.activity.Mode);
        assertEquals(1, CARDS0.AcGame.Place);
        host.tap(v.aBtnNe, v.bBtnNe, v.cBtnNe, v.dBtnNe).frame();
        assertEquals(23, host.activity.Mode);
        assertTrue(GAMES.WTGood);
        assertEquals("", GAMES.AcTop10[1].Nick);                     // nobody has an online game yet
        host.tap(v.aBtnNe, v.bBtnNe, v.cBtnNe, v.dBtnNe).frame();
        assertEquals(24, host.activity.Mode);
        host.tap(v.aAcDiDs1, v.bAcDiDs1, v.cAcDiDs1, v.dAcDiDs1);
        ClipboardManager clip = (ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text begins with the nick and "#", and the same tap opens LinkYandex.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("bob#"));
        assertEquals(GAMES.LinkYandex, host.started().getDataString());
        host.tap(v.aAcDiDs2, v.bAcDiDs2, v.cAcDiDs2, v.dAcDiDs2);   // 0 DiDs: nothing to buy with
        assertFalse(GAMES.LicOnLine);

        GAMES.UsersSaveDiDs(GAMES.Price + 7);                        // the test pays DiDs in
        // Three taps on BtnPr step back from Mode 24 to the panel at Mode 21.
        host.tap(v.aBtnPr, v.bBtnPr, v.cBtnPr, v.dBtnPr).frame();
        host.tap(v.aBtnPr, v.bBtnPr, v.cBtnPr, v.dBtnPr).frame();
        host.tap(v.aBtnPr, v.bBtnPr, v.cBtnPr, v.dBtnPr).frame();    // back to the panel
        assertEquals(21, host.activity.Mode);
        // Logging out and in again reloads AcUser from the server, so R04 shows the DiDs paid in.
        host.click("buttonA1").click("buttonexit").type("EditTextA1", "bob").type("EditTextA2", "secret1").click("buttonexit");
        assertEquals(GAMES.Price + 7, GAMES.AcUser.R04);
        host.click("buttonA2").frame();
        host.tap(v.aBtnNe, v.bBtnNe, v.cBtnNe, v.dBtnNe).frame();
        host.tap(v.aBtnNe, v.bBtnNe, v.cBtnNe, v.dBtnNe).frame();
        // With Price + 7 DiDs, buying the licence leaves 7. The licence becomes online, the app
        // stops being a demo, and the server's licence string has 'Y' at position N_G - 1.
        host.tap(v.aAcDiDs2, v.bAcDiDs2, v.cAcDiDs2, v.dAcDiDs2).frame();
        assertTrue(GAMES.LicOnLine);
        assertFalse(GAMES.Demo);
        assertEquals(7, GAMES.AcUser.R04);
        assertEquals('Y', GAMES.UsersReadLics(true).charAt(GAMES.N_G - 1));
        host.tap(v.aBtnAc, v.bBtnAc, v.cBtnAc, v.dBtnAc).frame();
        assertEquals(6, host.activity.Mode);
    }

    /** The game card as the stand-in keeps it: Kon KonL Score Best Sessions Place R1 R2 Rating. */
    private String[] card(String nick) throws IOException {
        // The request is a form POST with Do=CardRead. The reply's first line is the status "0",
        // and the second line holds the card's fields separated by tabs, read by index in the
        // order given above, so 0 is Kon, 3 is Best, 4 is Sessions and 8 is Rating.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url()).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("Do=CardRead&G=crdpunch&Pw=secret1&Nick=" + nick).getBytes("UTF-8"));
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            assertEquals("0", in.nextLine());
            return in.nextLine().split("\t");
        }
    }

    @Test
    public void anOnlineGameCostsRatingAtTheStartAndTheTwentyFifthEndsOnTheResult() throws IOException {
        shortGame();
        Host host = start();
        MainActivity.GraphicsView v = host.activity.myview2;
        licensed();
        // Ticking checkBox1 turns the logged-in account into an online one, AcOpen 3.
        account(host, "carl").click("checkBox1");
        assertEquals(3, GAMES.AcOpen);
        // A card with 24 games behind in the series is written first, so the game started next is
        // the twenty-fifth.
        CARDS0.TDiDGame before = new CARDS0.TDiDGame();             // 24 games of this series behind
        before.Kon = 24;
        before.KonL = 24;
        before.Score = 300;
        before.Best = 100;
        before.Sessions = 1;
        before.Rating = 50;
        CARDS0.UsersSaveGameCARDS("carl", "secret1", GAMES.AcGameID, before);
        host.click("buttonA1").frame();
        // Pl3 starts an account game. At its start the server's card already has Kon 25 and the
        // rating AcRatingDown gives for rating 50 and game 25.
        host.tap(v.aBtnPl3, v.bBtnPl3, v.cBtnPl3, v.dBtnPl3).frames(2);
        assertTrue(GAMES.AcGameOn);
        assertEquals(1, host.activity.Mode);
        double down = GAMES.AcRatingDown(50, 25, 1, 1000, 25);
        assertEquals(down, Double.parseDouble(card("carl")[8]), 1e-9);
        assertEquals("25", card("carl")[0]);
        ShadowToast.reset();
        // The popup's menu and close taps both stay at Mode 1 without exiting and show the toast
        // L_AcMes3_0.
        host.tap(v.aPopupMenu1, v.bPopupMenu1, v.cPopupMenu1, v.dPopupMenu1);
        host.tap(v.aPopupClose1, v.bPopupClose1, v.cPopupClose1, v.dPopupClose1);
        assertEquals(1, host.activity.Mode);                         // both refused in an account game
        assertNull(host.exitStatus);
        assertEquals(host.activity.getString(R.string.L_AcMes3_0), ShadowToast.getTextOfLatestToast());
        host.play();
        // The human's result is twice its own score minus the two computers' scores: with Des 10,
        // 4 and 2 it is 20 - 4 - 2 = 14.
        int res = 2 * v.Des[3] - v.Des[1] - v.Des[2];
        assertFalse(GAMES.AcGameOn);
        // ModeMenu 5 is the result screen. Res adds the result to the card's earlier Score of 300.
        assertEquals(5, host.activity.ModeMenu);
        assertTrue(GAMES.WTAccount);
        assertEquals(300 + res, v.Res);
        String[] card = card("carl");
        // The final rating is AcRatingUp applied to the lowered start rating. The series counter
        // KonL restarts at 0, Sessions grows from 1 to 2, and Best keeps the higher of 100 and the
        // new total.
        assertEquals(GAMES.AcRatingUp(down, 25, res, 1000, 25), Double.parseDouble(card[8]), 1e-9);
        assertEquals("0", card[1]);                                  // a new series begins
        assertEquals("2", card[4]);
        assertEquals("" + Math.max(100, 300 + res), card[3]);
        host.frames(3);                                              // the account's result is sent
        // As the only online player, carl gets place 1, and the account receives Bonus1 DiDs.
        assertEquals("1", GAMES.WTPlaceX);
        assertEquals(CARDS0.Bonus1, GAMES.AcUser.R04);
        host.tap(v.aAcc, v.bAcc, v.cAcc, v.dAcc).frame();         // the menu's account icon is not here
        assertEquals(6, host.activity.Mode);
    }

    @Test
    public void theResultScreenSendsThePlaceAndPassportOpensTheForm() throws IOException {
        shortGame();
        // Play1's saved record has Kon 24, and Max's 100000 is on the server before the game
        // starts.
        prefs("Champions").edit().putString("Play1_Name", "Bob").putString("Play1_Score", "0")
                .putString("Play1_Kon", "24").commit();
        Host host = start();
        MainActivity.GraphicsView v = host.activity.myview2;
        GAMES.ServerWriteRes("Max", "Italy", "Rome", "M", 100000, "#", "#");
        licensed();
        host.tap(v.aBtnPl1, v.bBtnPl1, v.cBtnPl1, v.dBtnPl1).play();
        // Exit from the finished game opens the result screen at ModeMenu 5.
        host.tap(v.aBtnExit, v.bBtnExit, v.cBtnExit, v.dBtnExit).frame();
        assertEquals(5, host.activity.ModeMenu);
        int port = server.port();
        // With the server stopped, Send records "No Connect" and can be tapped again.
        server.stop();
        host.tap(v.aBtnSend, v.bBtnSend, v.cBtnSend, v.dBtnSend).frames(3);
        assertEquals("No Connect", GAMES.WTPlaceX);                  // Send can be tapped again
        // The server restarts on the old port because the saved PHPPath still holds that address.
        server = PunchServer.start(port);
        GAMES.ServerWriteRes("Max", "Italy", "Rome", "M", 100000, "#", "#");
        host.tap(v.aBtnSend, v.bBtnSend, v.cBtnSend, v.dBtnSend).frames(3);
        // The sent result ranks second, behind Max's 100000.
        assertEquals("2", GAMES.WTPlaceX);
        assertEquals(0, GAMES.AcUser.R04);                           // no account, no bonus
        // Table 2 lists Bob's sent result in second place with the score the result screen showed.
        GAMES.ServerReadTop10(2);
        assertEquals("Bob", GAMES.WTNick[2]);
        assertEquals("" + v.Res, GAMES.WTScore[2]);
        // Passport opens the form at Mode 4. button1 moves through the form, and the city typed
        // into EditText03 ends in NewCity when it returns to the menu with the result screen kept.
        host.tap(v.aBtnPasp, v.bBtnPasp, v.cBtnPasp, v.dBtnPasp);
        assertEquals(4, host.activity.Mode);
        host.click("button1").type("EditText03", "Lyon").click("button1").frame();
        assertEquals(6, host.activity.Mode);
        assertEquals(5, host.activity.ModeMenu);
        assertEquals("Lyon", host.activity.NewCity);
    }

    @Test
    public void worldTopShowsTheLocalWorldAndAccountTables() {
        Host host = start();
        MainActivity.GraphicsView v = host.activity.myview2;
        GAMES.ServerWriteRes("Eve", "Spain", "Madrid", "W", 120, "#", "#");     // other players' results
        GAMES.ServerWriteRes("Max", "Italy", "Rome", "M", 340, "#", "#");
        // Mode 7 lists the world table by score, Max's 340 before Eve's 120, and "#" fills an
        // empty row.
        host.tap(v.aEarth, v.bEarth, v.cEarth, v.dEarth).frames(3);
        assertEquals(7, host.activity.Mode);
        assertEquals("Max", GAMES.WTNick[1]);
        assertEquals("Eve", GAMES.WTNick[2]);
        assertEquals("#", GAMES.WTNick[3]);
        assertEquals("2", GAMES.ServerReadKols(2));
        // Lo switches to the local table (ShowWindows 1) and Ac to the account table (ShowWindows
        // 3), which is still empty.
        host.tap(v.aReadWTLo, v.bReadWTLo, v.cReadWTLo, v.dReadWTLo).frame();
        assertEquals(1, GAMES.ShowWindows);
        host.tap(v.aReadWTAc, v.bReadWTAc, v.cReadWTAc, v.dReadWTAc).frame();
        assertEquals(3, GAMES.ShowWindows);
        assertTrue(GAMES.WTGood);
        assertEquals("#", GAMES.WTNick[1]);
        server.stop();
        // With the server stopped, the next table fails to load and WTGood turns false.
        host.tap(v.aReadWTAn, v.bReadWTAn, v.cReadWTAn, v.dReadWTAn).frame();
        assertFalse(GAMES.WTGood);                                   // "No Connect"
        // A one-pixel rectangle five pixels above the bottom centre is tapped, and it returns to
        // the menu.
        host.tap(v.Wi / 2, v.Hi - 5, v.Wi / 2 + 1, v.Hi - 4).frame();
        assertEquals(6, host.activity.Mode);
    }

    @Test
    public void statsScreenShowsTheServerFiguresAndLikesOnce() {
        prefs("Champions").edit().putString("WTName", "Иван").commit();
        Host host = start();
        MainActivity.GraphicsView v = host.activity.myview2;
        // Mode 9 shows the server's counters: one launch and no likes yet.
        host.tap(v.aStat, v.bStat, v.cStat, v.dStat).frames(2);
        assertEquals(9, host.activity.Mode);
        assertEquals(1, GAMES.Stat1);                                // launches
        assertEquals(0, GAMES.Stat3);                                // likes
        // A like counts once: it sets OWasLike, stores "1" under OWasLike, and a second tap leaves
        // Stat3 at 1.
        host.tap(v.aBtnLike, v.bBtnLike, v.cBtnLike, v.dBtnLike).frame();
        assertTrue(v.OWasLike);
        assertEquals(1, GAMES.Stat3);
        assertEquals("1", prefs("Champions").getString("OWasLike", ""));
        assertEquals("Иван", prefs("Champions").getString("WTName", ""));   // the player's own name stays
        host.tap(v.aBtnLike, v.bBtnLike, v.cBtnLike, v.dBtnLike).frame();
        assertEquals(1, GAMES.Stat3);
        host.tap(v.aStat, v.bStat, v.cStat, v.dStat).frame();
        assertEquals(6, host.activity.Mode);
    }

    @Test
    public void usageFiguresAreSentAtEachStartWithTheFirstRunFlagged() {
        // The first start is closed at once. The second start counts two launches but still only
        // one first run.
        start().controller.pause().stop().destroy();
        Host host = start();
        MainActivity.GraphicsView v = host.activity.myview2;
        host.tap(v.aStat, v.bStat, v.cStat, v.dStat).frames(2);
        assertEquals(2, GAMES.Stat1);                                // launches
        assertEquals(1, GAMES.Stat2);                                // first runs
    }
}
