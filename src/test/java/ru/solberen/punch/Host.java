package ru.solberen.punch;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Permission;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, as Android plays it, for the start example and the tests: it writes the app's
 * "PHPPath" setting, launches MainActivity, draws its frames, hands touches to the game view,
 * clicks and types into layout views, and ends the app when it calls System.exit. Nothing of the
 * game is done here.
 */
final class Host {

    /** Thrown in place of System.exit, which would end the JVM that runs the app. */
    static final class Exit extends SecurityException {
        final int status;

        Exit(int status) {
            super("System.exit(" + status + ")");
            this.status = status;
        }
    }

    final MainActivity activity;
    Bitmap frame;
    Integer exitStatus;

    Host(String phpPath) {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }
        });
        if (phpPath != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("Champions", 0).edit()
                    .putString("PHPPath", phpPath).commit();
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void release() {
        System.setSecurityManager(null);
    }

    /** One frame: the window is drawn as the device would draw it. */
    Host frame() {
        idle();
        View screen = activity.getWindow().getDecorView();
        frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        try {
            screen.draw(new Canvas(frame));
        } catch (Exit e) {
            exitStatus = e.status;
        }
        idle();
        return this;
    }

    Host frames(int count) {
        for (int i = 0; i < count; i++) frame();
        return this;
    }

    /** A tap at x, y of the game view. */
    Host touch(float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        try {
            activity.myview2.dispatchTouchEvent(down);
            activity.myview2.dispatchTouchEvent(up);
        } catch (Exit e) {
            exitStatus = e.status;
        }
        idle();
        return this;
    }

    /** A tap in the middle of the rectangle a, b, c, d (left, top, right, bottom). */
    Host tap(int a, int b, int c, int d) {
        return touch((a + c) / 2f, (b + d) / 2f);
    }

    /** From the launch to the menu: "Please Wait", the choice screen, "Full Version". */
    Host menu() {
        frames(2);
        View v = activity.myview2;
        return touch(v.getWidth() / 2f, v.getHeight() * 3 / 10f).frames(2);
    }

    Host click(String id) {
        view(id).performClick();
        idle();
        return this;
    }

    Host type(String id, String text) {
        ((TextView) view(id)).setText(text);
        return this;
    }

    <T extends View> T view(String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    /** The next activity the app asked Android to start, or null. */
    Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    void save(File png) throws IOException {
        try (FileOutputStream out = new FileOutputStream(png)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
