package ru.solberen.punch;

import android.content.SharedPreferences;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import punchserver.PunchServer;
import ru.solberen.units.GAMES;

/**
 * Each test starts as a new process with the game server stand-in running, and ends with the
 * server stopped and the host's hold on System.exit released.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    PunchServer server;

    @Before
    public void newProcess() throws IOException {
        Host.newProcess();
        server = PunchServer.start(0);
    }

    @After
    public void release() {
        server.stop();
        Host.release();
    }

    /** The app started against the stand-in, on its menu. */
    Host start() {
        return new Host(server.url()).menu();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** Options saved by an earlier session: a short game (9 bullets) without sound. */
    static void shortGame() {
        prefs("Champions").edit().putString("Opt1", "1").putString("Sound", "0").commit();
    }

    /** The licensed state, set by the test after start-up, behind the licence check. */
    static void licensed() {
        GAMES.LicStat = 0;
        GAMES.Demo = false;
    }
}
