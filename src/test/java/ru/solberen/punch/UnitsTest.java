/*
 * Drives ru.solberen.units directly and through the game view that AppTest's start() supplies:
 * rating updates over several games, calls made while the server is unreachable, and the deck
 * dealt into the view's d array.
 */
package ru.solberen.punch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.net.ServerSocket;
import java.util.HashSet;

import org.junit.Test;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/** ru.solberen.units as the game uses it: the key check, the rating, server failures, the cards. */
public class UnitsTest extends AppTest {

    @Test
    public void ratingDropsAtTheStartAndTakesTheResultAtTheEnd() {
        double r = 0;
        int[] results = {300, -100, 40};
        // Starting from 0, each game lowers the rating first and then folds in that game's result,
        // so after three games r is the mean, (300 - 100 + 40) / 3 = 80.
        for (int kon = 1; kon <= results.length; kon++) {
            double down = GAMES.AcRatingDown(r, kon, 1, 1000, 25);
            assertTrue(down < r);
            r = GAMES.AcRatingUp(down, kon, results[kon - 1], 1000, 25);
        }
        assertEquals((300 - 100 + 40) / 3.0, r, 1e-9);
        // past MaxKons games the mean runs over the last 25: a steady result stays put
        assertEquals(80, GAMES.AcRatingUp(GAMES.AcRatingDown(80, 40, 1, 1000, 25), 40, 80, 1000, 25), 1e-9);
    }

    @Test
    public void aServerThatDoesNotAnswerLeavesNoResult() throws Exception {
        // A port bound and released at once is free, so nothing listens there and each call fails
        // to connect.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        GAMES.PHPPath = "http://localhost:" + port + "/";
        assertEquals("", GAMES.UsersReadKolAc());
        assertFalse(GAMES.WTGood);
        assertEquals("", GAMES.ResultPOST);
        GAMES.ReadDemo();
        assertEquals(2, GAMES.LicStat);
        CARDS0.UsersReadGameCARDS("nick", "pw", "crdpunch");
        assertFalse(CARDS0.WTGood);
    }

    @Test
    public void theDealtDeckHas36CardsAndEachHasAFace() {
        Host host = start();
        MainActivity.GraphicsView v = host.activity.myview2;
        v.ShuffleDeck();
        HashSet<String> codes = new HashSet<>();
        Bitmap table = Bitmap.createBitmap(v.WCard, v.HCard, Bitmap.Config.ARGB_8888);
        for (int i = 1; i <= 36; i++) {
            codes.add(v.d[i]);
            // Clearing to transparent means a nonzero centre pixel can only come from Card_W
            // drawing this card.
            table.eraseColor(0);
            CARDS.Card_W(table, v.d[i], 0, 0);
            assertNotEquals(v.d[i], 0, table.getPixel(v.WCard / 2, v.HCard / 2));
        }
        // 36 distinct codes in slots 1 to 36 means no card was dealt twice.
        assertEquals(36, codes.size());
    }
}
