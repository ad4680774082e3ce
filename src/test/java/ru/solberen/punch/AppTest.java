package ru.solberen.punch;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Each test starts as a new process and ends with the host's hold on System.exit released. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    @Before
    public void newProcess() {
        Host.newProcess();
    }

    @After
    public void release() {
        Host.release();
    }
}
