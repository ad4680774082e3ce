package ru.solberen.punch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ru.solberen.units.GAMES;

/** The jobs that start from the menu and need no server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

    @After
    public void release() {
        Host.release();
    }

    @Test
    public void startShowsChoiceThenMenu() {
        Host host = new Host(null);
        MainActivity.GraphicsView v = host.activity.myview2;
        host.frame();
        assertEquals(-1, host.activity.Mode);
        host.frame();
        // the choice screen: "Full Version" on its red band, and the licence banner (no server: 2)
        assertEquals(Color.rgb(255, 100, 100), host.frame.getPixel(v.getWidth() / 2, v.getHeight() / 4));
        assertEquals(2, GAMES.LicStat);
        assertTrue(GAMES.Demo);
        host.touch(v.getWidth() / 2f, v.getHeight() * 3 / 10f).frames(2);
        assertFalse(GAMES.Slow);
        assertEquals(6, host.activity.Mode);
        assertEquals(1, host.activity.ModeMenu);
        assertEquals(v.getWidth(), v.Wi);
        assertEquals(v.BMDraw.getPixel(v.aBtnPl1 + 5, (v.bBtnPl1 + v.dBtnPl1) / 2),
                host.frame.getPixel(v.aBtnPl1 + 5, (v.bBtnPl1 + v.dBtnPl1) / 2));
    }
}
