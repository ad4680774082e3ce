/*
 * Each test launches MainActivity through Host, drives it, and checks the app's state afterwards.
 * Taps go to rectangles whose left, top, right and bottom edges the game view holds in its a, b, c
 * and d fields, and Host.tap touches their centre. Clicks go to layout views by id. The checks
 * read Mode and ModeMenu on the activity, the GAMES and CARDS statics, saved preferences, the
 * intents the app asked Android to start, and the exit status Host caught. Mode 6 with ModeMenu 1
 * is the menu that most tests start from.
 */
package ru.solberen.punch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

/** The jobs that start from the menu and need no server. */
public class MenuTest extends AppTest {

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call checks only
     * the newest view request that has not been checked yet, and fails on null if the last action
     * started nothing.
     */
    private static void assertView(Host host, String url) {
        Intent i = host.started();
        assertNotNull(i);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(url, i.getDataString());
    }

    /**
     * The first frame is still the launch screen at Mode -1, and the second frame shows the choice
     * screen. Touching at three tenths of the height chooses "Full Version", as Host.menu does,
     * and that leads to the menu.
     */
    @Test
    public void startShowsChoiceThenMenu() {
        // a champion saved with no name and no score, read back as its own string as from the file
        prefs("Champions").edit().putString("Cham01_Name", new String()).putString("Cham01_Score", "").commit();
        // The server's address is written as the PHPPath setting before the activity starts, so
        // every request in this file goes to the local server.
        Host host = new Host(server.url());
        MainActivity.GraphicsView v = host.activity.myview2;
        host.frame();
        assertEquals(-1, host.activity.Mode);
        host.frame();
        // the choice screen: "Full Version" on its red band, and the banner: no longer freeware
        assertEquals(Color.rgb(255, 100, 100), host.frame.getPixel(v.getWidth() / 2, v.getHeight() / 4));
        assertEquals(Color.rgb(255, 100, 100), host.frame.getPixel(20, v.getHeight() / 10));
        assertEquals(3, GAMES.LicStat);
        assertTrue(GAMES.Demo);
        host.touch(v.getWidth() / 2f, v.getHeight() * 3 / 10f).frames(2);
        assertFalse(GAMES.Slow);
        assertEquals(6, host.activity.Mode);
        assertEquals(1, host.activity.ModeMenu);
        // The champion saved with an empty name in row 1 is shown as "Unknown".
        assertEquals("Unknown", v.Cham[1][1]);
        assertEquals(v.getWidth(), v.Wi);
        // The on-screen pixel at the left edge of the Play button matches the view's own BMDraw
        // bitmap, so the window shows what the view drew off-screen.
        assertEquals(v.BMDraw.getPixel(v.aBtnPl1 + 5, (v.bBtnPl1 + v.dBtnPl1) / 2),
                host.frame.getPixel(v.aBtnPl1 + 5, (v.bBtnPl1 + v.dBtnPl1) / 2));
    }

    @Test
    public void licenceBannerOpensThePaymentPage() {
        // After two frames the choice screen is still up, and its top tenth is the banner. Tapping
        // it opens LinkPay without leaving Mode -1.
        Host host = new Host(server.url()).frames(2);
        MainActivity.GraphicsView v = host.activity.myview2;
        host.touch(v.getWidth() / 2f, v.getHeight() / 10f);
        assertView(host, GAMES.LinkPay);
        assertEquals(-1, host.activity.Mode);
    }

    @Test
    public void keyScreenShowsTheCodeCopiesItAndClearsAWrongKey() {
        // button1 on the key screen first shows the code that IMEIToCode1 derives from the device
        // name, and button2 copies that code to the clipboard. A wrong key such as "ABCD-1234",
        // confirmed with button1, returns to the menu with the key cleared both in memory and in
        // storage.
        Host host = start();
        MainActivity.GraphicsView v = host.activity.myview2;
        host.tap(v.aKeyL, v.bKeyL, v.cKeyL, v.dKeyL).click("button1");
        String code = GAMES.IMEIToCode1(GAMES.getDeviceName());
        assertEquals(code, ((TextView) host.view("EditText01")).getText().toString());
        assertEquals("Demo-version", ((TextView) host.view("TextView03")).getText().toString());
        host.click("button2");
        ClipboardManager clip = (ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
        host.type("EditText02", "ABCD-1234").click("button1").frame();
        assertEquals(6, host.activity.Mode);
        assertEquals("", GAMES.DiDKey);
        assertTrue(GAMES.Demo);
        assertEquals(3, GAMES.LicStat);
        // The default "?" tells an absent key apart from a stored empty one.
        assertEquals("", prefs("Champions").getString("DiDKey", "?"));
    }

    @Test
    public void twentyTapsOnTheCaptionGoBackToDemo() {
        // The count starts after licensed(), so the first 19 caption taps leave LicStat at 0 and
        // only the twentieth resets it. The reset turns the app back to demo, erases the saved key
        // and saves "Demo-User" as WTName.
        Host host = start();
        MainActivity.GraphicsView v = host.activity.myview2;
        licensed();
        GAMES.DiDKey = "typed";
        for (int i = 1; i <= 19; i++) host.tap(v.aCaption, v.bCaption, v.cCaption, v.dCaption);
        assertEquals(0, GAMES.LicStat);
        host.tap(v.aCaption, v.bCaption, v.cCaption, v.dCaption);
        assertEquals(3, GAMES.LicStat);
        assertTrue(GAMES.Demo);
        assertEquals("", prefs("Champions").getString("DiDKey", "?"));
        assertEquals("Demo-User", prefs("Champions").getString("WTName", ""));
    }

    @Test
    public void aboutShowsLinksThankYouAndOk() {
        // ModeMenu 2 is the About page. The third link depends on N_Link, and the thanks button
        // opens LinkYandex. Here the Exit button only returns to ModeMenu 1, while on the menu the
        // same button ends the app.
        Host host = start();
        MainActivity.GraphicsView v = host.activity.myview2;
        host.tap(v.aBtnAb, v.bBtnAb, v.cBtnAb, v.dBtnAb).frame();
        assertEquals(2, host.activity.ModeMenu);
        host.tap(v.aAbLink3, v.bAbLink3, v.cAbLink3, v.dAbLink3);
        assertView(host, GAMES.N_Link == 2 ? CARDS.L_Link21 : CARDS.L_Link11);
        host.tap(v.aBtnTh, v.bBtnTh, v.cBtnTh, v.dBtnTh);
        assertView(host, GAMES.LinkYandex);
        host.tap(v.aBtnExit, v.bBtnExit, v.cBtnExit, v.dBtnExit).frame();
        assertEquals(1, host.activity.ModeMenu);
    }

    @Test
    public void everyOptionIsSavedAndRestoredAtTheNextStart() {
        // The options dialog is ModeMenu 3, and its pages are turned with arrows, with NOpt as the
        // page number. The trailing comments say what each tap sets. The second start builds a new
        // activity and view while Host resets the game's statics, so every value checked there can
        // only come from what the first run saved.
        Host host = start();
        MainActivity.GraphicsView v = host.activity.myview2;
        host.tap(v.aBtnOp, v.bBtnOp, v.cBtnOp, v.dBtnOp).frame();
        assertEquals(3, host.activity.ModeMenu);
        host.tap(v.aOpItm11, v.bOpItm11, v.cOpItm11, v.dOpItm11);                 // language
        // After the language tap, GetStr returns the Russian caption for the language in W_L.
        assertEquals("Настройки", v.GetStr("L_Options_", host.activity.W_L));
        host.tap(v.aOpItm21, v.bOpItm21, v.cOpItm21, v.dOpItm21);                 // speed 10 -> 11
        host.tap(v.aOpItm31, v.bOpItm31, v.cOpItm31, v.dOpItm31).frame();         // sound off
        host.tap(v.aOpArR, v.bOpArR, v.cOpArR, v.dOpArR).frame();
        host.tap(v.aOpBtn, v.bOpBtn, v.cOpBtn, v.dOpBtn).frame();                 // card set 2
        host.tap(v.aOpArR, v.bOpArR, v.cOpArR, v.dOpArR).frame();
        host.tap(v.aOpBtn, v.bOpBtn, v.cOpBtn, v.dOpBtn).frame();                 // back 5
        host.tap(v.aOpArR, v.bOpArR, v.cOpArR, v.dOpArR).frame();
        host.tap(v.aOpItm11, v.bOpItm11, v.cOpItm11, v.dOpItm11);                 // short game
        host.tap(v.aOpItm21, v.bOpItm21, v.cOpItm21, v.dOpItm21);                 // -20
        host.tap(v.aOpItm31, v.bOpItm31, v.cOpItm31, v.dOpItm31).frame();         // +20
        // Short game sets MaxDes to 9 at once.
        assertEquals(9, v.MaxDes);
        host.tap(v.aOpArR, v.bOpArR, v.cOpArR, v.dOpArR).frame();
        host.tap(v.aOpItm11, v.bOpItm11, v.cOpItm11, v.dOpItm11);                 // pattern: 16 -> 2
        host.tap(v.aOpItm21, v.bOpItm21, v.cOpItm21, v.dOpItm21).frame();         // colour: 2 -> 3
        // Page 5 is the last one, and the left arrow goes back to page 4.
        assertEquals(5, v.NOpt);
        host.tap(v.aOpArL, v.bOpArL, v.cOpArL, v.dOpArL).frame();
        assertEquals(4, v.NOpt);
        host.tap(v.aBtnExit, v.bBtnExit, v.cBtnExit, v.dBtnExit).frame();
        assertEquals(1, host.activity.ModeMenu);
        // The activity is taken through pause, stop and destroy, as when the app is closed.
        host.controller.pause().stop().destroy();

        Host again = start();
        MainActivity.GraphicsView next = again.activity.myview2;
        assertEquals(1, again.activity.W_L);
        assertEquals(11, next.O_Speed);
        assertFalse(next.O_SoundW);
        assertEquals(2, next.O_CardSet);
        assertEquals(5, next.O_CardBack);
        assertTrue(next.O_Short && next.O_Minus20 && next.O_Plus20);
        assertEquals(9, next.MaxDes);
        assertEquals(3, next.O_BG);
    }

    @Test
    public void advertsOpenTheirLinksAndOkReturns() {
        // Mode 8 is the adverts screen. Its four buttons are checked in order, and each must open
        // the link with its own number. Exit returns to the menu at Mode 6.
        Host host = start();
        MainActivity.GraphicsView v = host.activity.myview2;
        host.tap(v.aMyAdv, v.bMyAdv, v.cMyAdv, v.dMyAdv).frame();
        assertEquals(8, host.activity.Mode);
        int[][] buttons = {{v.aAdv1But, v.bAdv1But, v.cAdv1But, v.dAdv1But}, {v.aAdv2But, v.bAdv2But, v.cAdv2But, v.dAdv2But},
                {v.aAdv3But, v.bAdv3But, v.cAdv3But, v.dAdv3But}, {v.aAdv4But, v.bAdv4But, v.cAdv4But, v.dAdv4But}};
        for (int n = 1; n <= 4; n++) {
            int[] b = buttons[n - 1];
            host.tap(b[0], b[1], b[2], b[3]);
            assertView(host, "https://adv" + n + ".example/");
        }
        host.tap(v.aBtnExit, v.bBtnExit, v.cBtnExit, v.dBtnExit).frame();
        assertEquals(6, host.activity.Mode);
    }

    @Test
    public void helpOpensAHelpPage() {
        Host host = start();
        MainActivity.GraphicsView v = host.activity.myview2;
        host.tap(v.aHelp, v.bHelp, v.cHelp, v.dHelp);
        Intent i = host.started();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // The URL is the assertion's message, so a failure shows which page was opened.
        assertTrue(i.getDataString(), i.getDataString().contains("#Label_Punch"));
    }

    @Test
    public void exitEndsTheApp() {
        // On the menu, Exit calls System.exit. Host catches this as an Exit and records its status
        // instead of letting the JVM end.
        Host host = start();
        MainActivity.GraphicsView v = host.activity.myview2;
        host.tap(v.aBtnExit, v.bBtnExit, v.cBtnExit, v.dBtnExit);
        assertNotNull(host.exitStatus);
    }

    @Test
    @Config(qualifiers = "w720dp-h400dp-land")
    public void aSmallScreenShowsTheErrorAndOkExits() {
        // On a 720×400 dp landscape screen the app stops at Mode 0, its error screen, and does not
        // exit by itself. The OK button is the 190 × 29 rectangle from xBtnEr and yBtnEr, and
        // tapping its centre ends the app.
        Host host = start();
        MainActivity.GraphicsView v = host.activity.myview2;
        assertEquals(0, host.activity.Mode);
        assertNull(host.exitStatus);
        host.tap(v.xBtnEr, v.yBtnEr, v.xBtnEr + 190, v.yBtnEr + 29);
        assertNotNull(host.exitStatus);
    }

    @Test
    public void pauseKeepsTheGameFrameAndBackIsSwallowed() {
        Host host = start();
        MainActivity.GraphicsView v = host.activity.myview2;
        // Play1 opens two layout dialogs that are each confirmed with button1. Three frames then
        // bring the game table up.
        host.tap(v.aBtnPl1, v.bBtnPl1, v.cBtnPl1, v.dBtnPl1).click("button1").click("button1").frames(3);
        host.touch(v.xBtn7 + v.KnopL / 2f, v.yBtn7 + v.KnopH / 2f);     // "Deal": a computer bids next
        int bidding = v.XX;
        // While paused, a system redraw must not move the game on. XX stays at the bidding state
        // until a touch arrives after resume.
        host.controller.pause();
        v.invalidate();                                                  // the system redraws the window
        host.frame();
        host.controller.resume();
        v.invalidate();
        host.frame();
        assertEquals(bidding, v.XX);                                     // the kept frame, no move
        host.touch(v.Wi / 2f, v.Hi / 2f);                                // a touch lets the game go on
        host.frame();
        assertTrue(v.XX != bidding);
        // Play runs until the bullet's end screen, at XX 6 and YY 1.
        host.play(() -> v.XX == 6 && v.YY == 1);                         // the bullet is settled
        int[] des = v.Des.clone();
        // A second pause and resume followed by a touch must not add the bullet to Des again, so
        // the cloned scores stay equal.
        host.controller.pause();
        host.controller.resume();
        host.touch(v.Wi / 2f, v.Hi / 2f).frame();
        assertArrayEquals(des, v.Des);                                   // and only once
        // dispatchKeyEvent returns true for Back, meaning the key was consumed, and the activity
        // keeps running.
        assertTrue(host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(host.activity.isFinishing());
    }

}
