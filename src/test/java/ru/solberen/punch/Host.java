package ru.solberen.punch;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.Permission;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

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

    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    Bitmap frame;
    Integer exitStatus;

    /** The statics of the game's classes as a new process has them, taken before the first start. */
    private static final Map<Field, Object> FRESH = new HashMap<>();

    /** A start is a new process: the game's classes begin with their static fields as loaded. */
    static void newProcess() {
        try {
            for (Class<?> c : new Class<?>[] {GAMES.class, CARDS.class, CARDS0.class}) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                    f.setAccessible(true);
                    if (!FRESH.containsKey(f)) FRESH.put(f, copy(f.get(null)));
                    else f.set(null, copy(FRESH.get(f)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object copy(Object o) throws ReflectiveOperationException {
        if (o == null) return null;
        if (o.getClass().isArray()) {
            Object a = Array.newInstance(o.getClass().getComponentType(), Array.getLength(o));
            for (int i = 0; i < Array.getLength(o); i++) Array.set(a, i, copy(Array.get(o, i)));
            return a;
        }
        if (!o.getClass().getName().startsWith("ru.solberen.units.")) return o;
        Object c = o.getClass().getDeclaredConstructor().newInstance();
        for (Field f : o.getClass().getFields()) f.set(c, f.get(o));
        return c;
    }

    Host(String phpPath) {
        newProcess();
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
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    static void release() {
        System.setSecurityManager(null);
    }

    /**
     * One frame: as on a device, the window is drawn again only when a view in it asked for it
     * (invalidate); otherwise the last frame stays on the screen.
     */
    Host frame() {
        idle();
        View screen = activity.getWindow().getDecorView();
        if (frame != null && !dirty(screen)) return this;
        frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        try {
            screen.draw(new Canvas(frame));
        } catch (Exit e) {
            exitStatus = e.status;
        }
        idle();
        return this;
    }

    static boolean dirty(View v) {
        if (v.isDirty()) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (dirty(((ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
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

    /**
     * Plays the human's part at the game table until the game leaves it: deals, bids in turn
     * Shall1, Shall2 and Pass, takes cards under 17, goes on to the next bullet and at the end
     * back to the menu, or until the drawn game stands where {@code until} says.
     */
    Host play() {
        return play(() -> false);
    }

    Host play(BooleanSupplier until) {
        MainActivity.GraphicsView v = activity.myview2;
        for (int i = 0; i < 3000 && activity.Mode == 1 && exitStatus == null; i++) {
            if (dirty(v)) {
                frame();
                continue;
            }
            if (until.getAsBoolean()) break;
            int x7 = v.xBtn7 + v.KnopL / 2, x8 = v.xBtn8 + v.KnopL / 2, x9 = v.xBtn9 + v.KnopL / 2;
            if (v.XX >= 11 && v.XX <= 13 && v.YY == 0) touch(x7, v.yBtn7 + v.KnopH / 2);
            else if (v.XX == 13 && v.YY == 1) touch(new int[] {x7, x8, x9}[v.Pula % 3], new int[] {v.yBtn7, v.yBtn8, v.yBtn9}[v.Pula % 3] + v.KnopH / 2);
            else if (v.XX == 3 && v.YY == 1 && v.Ochki[3] < 17) touch(x7, v.yBtn7 + v.KnopH / 2);
            else if (v.XX == 3 && v.YY == 1) touch(x8, v.yBtn8 + v.KnopH / 2);
            else if (v.XX == 6 && v.YY == 1 && !v.CanToMenu) touch(x7, v.yBtn7 + v.KnopH / 2);
            else if (v.XX == 6 && v.YY == 1) touch(x8, v.yBtn8 + v.KnopH / 2);
            else throw new IllegalStateException("the game waits at XX=" + v.XX + " YY=" + v.YY);
            frame();
        }
        return this;
    }

    /** A click, as a finger gives it: a hidden or disabled view takes none. */
    Host click(String id) {
        View v = view(id);
        if (v.isShown() && v.isEnabled()) v.performClick();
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
