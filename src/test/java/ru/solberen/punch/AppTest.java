package ru.solberen.punch;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import punchserver.PunchServer;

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
}
