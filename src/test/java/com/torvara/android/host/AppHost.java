package com.torvara.android.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app in its Robolectric host: the backend stand-in (one per JVM), launching an
 * activity and following the screens it starts, letting the main looper run while the network
 * threads answer, reading what a screen shows and photographing it.
 */
public final class AppHost {

    private static Backend backend;

    private AppHost() {
    }

    public static synchronized Backend backend() {
        if (backend == null) {
            try {
                backend = new Backend();
                backend.start();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return backend;
    }

    public static int backendPort() {
        return backend().port();
    }

    /** Runs the main looper for about {@code millis} of real time, so posted network results land. */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until {@code condition} holds or {@code millis} pass; returns whether it held. */
    public static boolean runUntil(Condition condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.holds()) {
                return true;
            }
            run(30);
        }
        return condition.holds();
    }

    public interface Condition {
        boolean holds();
    }

    /** Starts and shows the activity an Intent names, as the system would. */
    public static Activity start(Intent intent) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /**
     * Follows the screens the app opens from {@code from}, letting time pass on the main looper,
     * until an activity of one of the {@code stops} classes is up or {@code millis} pass; each
     * screen passed is added to {@code seen}.
     */
    public static Activity follow(Activity from, long millis, List<Activity> seen,
                                  Class<?>... stops) {
        Activity current = from;
        if (seen.isEmpty() || seen.get(seen.size() - 1) != current) {
            seen.add(current);
        }
        long end = System.currentTimeMillis() + millis;
        while (!isAny(current, stops) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            run(30);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = start(next);
                seen.add(current);
            }
        }
        return current;
    }

    private static boolean isAny(Activity activity, Class<?>[] classes) {
        for (Class<?> cls : classes) {
            if (cls.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    /** The texts of every shown TextView under {@code root}, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<String>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void savePng(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : 480;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }
}
