package ru.solberen.punch;

import android.content.Intent;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Start example: runs the game under Robolectric, its host here, pointed at the game server
 * stand-in, and follows the steps in -Dpunch.steps, separated by ';':
 * "frames N" draws N frames, "touch X Y" taps the game view, "click ID" clicks a layout view,
 * "type ID TEXT" types into one. After each step it writes the frame to -Dpunch.shots
 * (target/shots) and prints the intents and toasts the app produced. See README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @After
    public void release() {
        Host.release();
    }

    @Test
    public void run() throws Exception {
        Host host = new Host(System.getProperty("punch.server"));
        File shots = new File(System.getProperty("punch.shots", "target/shots"));
        shots.mkdirs();
        int n = 0;
        for (String step : System.getProperty("punch.steps", "frames 2").split(";")) {
            String[] w = step.trim().split("\\s+", 3);
            if (w[0].equals("frames")) host.frames(Integer.parseInt(w[1]));
            else if (w[0].equals("touch")) host.touch(Float.parseFloat(w[1]), Float.parseFloat(w[2])).frame();
            else if (w[0].equals("click")) host.click(w[1]).frame();
            else if (w[0].equals("type")) host.type(w[1], w.length > 2 ? w[2] : "").frame();
            else throw new IllegalArgumentException("unknown step: " + step);
            File png = new File(shots, String.format("%02d-%s.png", ++n, w[0]));
            host.save(png);
            System.out.println(step.trim() + " -> " + png);
            for (Intent i = host.started(); i != null; i = host.started())
                System.out.println("  intent: " + i.getAction() + " " + i.getData());
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
                ShadowToast.reset();
            }
            if (host.exitStatus != null) {
                System.out.println("  the app exited (status " + host.exitStatus + ")");
                break;
            }
        }
    }
}
