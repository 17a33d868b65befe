package com.torvara.android.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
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

    /** The seed the stand-in's part {@code kind} answers from; a case may change it for its length and restore it. */
    public static com.alibaba.fastjson.JSONObject seed(Class<? extends backend.Routes> kind) throws Exception {
        java.lang.reflect.Field field = backend.Routes.class.getDeclaredField("seed");
        field.setAccessible(true);
        for (backend.Routes part : backend().parts) {
            if (kind.isInstance(part)) {
                return (com.alibaba.fastjson.JSONObject) field.get(part);
            }
        }
        throw new AssertionError("no stand-in part " + kind.getSimpleName());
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

    /**
     * Runs the main looper until the stand-in has started no request for 300 ms and answers none
     * (at most {@code millis}), so the replies to the requests a test left open have landed.
     */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        int seen = -1;
        while (System.currentTimeMillis() < end) {
            int now = backend().requests.size();
            if (now == seen && backend().idle()) {
                return;
            }
            seen = now;
            run(300);
        }
    }

    /**
     * Runs the main looper until 500 ms have passed since the last tap {@code listener} took: it
     * takes no second tap sooner (DebouncedClickListener), as a user's next tap comes later.
     */
    public static void waitOutTapGuard(unnamed.DebouncedClickListener listener) {
        if (!runUntil(() -> System.currentTimeMillis() - listener.lastClickTime >= 500, 5000)) {
            throw new AssertionError("the tap guard did not pass");
        }
    }

    /** How many times the stand-in was asked for {@code request} ("host /path", or its path's end). */
    public static int asked(String request) {
        int n = 0;
        for (String r : new ArrayList<String>(backend().requests)) {
            n += r.endsWith(request) ? 1 : 0;
        }
        return n;
    }

    /**
     * Pulls {@code view} (a list, or the refresh view holding it) down from its top as a finger
     * does, through its window, and runs the looper until the app asks for {@code request} again
     * and the refresh view's spinner stops.
     */
    public static void pullReloads(View view, String request) {
        int before = asked(request);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + 20;
        View root = view.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int dy = 20; dy <= 1000; dy += 20) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + 1000, 0));
        if (!runUntil(() -> asked(request) > before && !refreshing(view), 10000)) {
            throw new AssertionError("a pull did not reload " + request);
        }
    }

    private static boolean refreshing(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v instanceof android.support.v4.widget.SwipeRefreshLayout) {
                return ((android.support.v4.widget.SwipeRefreshLayout) v).isRefreshing();
            }
        }
        return false;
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

    /**
     * Starts the app as the launcher does (start permissions granted, the intro skipped, Shanghai
     * chosen at an earlier opening) and follows it to the home tabs.
     */
    public static Activity home() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        runUntil(new Condition() {
            public boolean holds() { return com.torvara.android.BaseApplication.initDone; }
        }, 10000);
        // A launch starts a new process: no tab is remembered from an earlier test's run, and no
        // share manager holds WeChat's link made with an earlier test's app (its shares went there).
        com.torvara.android.view.HomeTabsActivity.pendingTab = -1;
        unnamed.ShareManager.instance = null;
        unnamed.PrefsStore.getInstance().putBoolean("skip_login", true);
        unnamed.DatabaseManager.getInstance().saveSetting("selected_city_id", "1");
        unnamed.AppConfig.setCity(unnamed.DatabaseManager.getInstance().getCityById("1"));
        unnamed.PrefsStore.get("is_first_open_app").putBoolean("is_first_open_app", true);
        List<Activity> seen = new ArrayList<Activity>();
        Activity splash = Robolectric.buildActivity(com.torvara.android.view.SplashActivity.class).setup().get();
        Activity home = follow(splash, 20000, seen, com.torvara.android.view.HomeTabsActivity.class);
        if (!(home instanceof com.torvara.android.view.HomeTabsActivity)) {
            throw new IllegalStateException("the app did not reach its home screen: " + seen);
        }
        return home;
    }

    /**
     * Clicks {@code view} of {@code from}, lets the looper run until the app opens another
     * screen (at most {@code millis}), and starts that screen as the system would; null when
     * nothing opens.
     */
    public static Activity open(Activity from, View view, long millis) {
        view.performClick();
        return next(from, millis);
    }

    /** The screen {@code from} opens within {@code millis}, started as the system would; or null. */
    public static Activity next(Activity from, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return start(next);
            }
            run(30);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** The texts {@code activity} shows. */
    public static List<String> texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** Runs the looper until {@code activity} shows every one of {@code wanted}, at most 15 s. */
    public static boolean waitForTexts(final Activity activity, final String... wanted) {
        return runUntil(new Condition() {
            public boolean holds() { return texts(activity).containsAll(java.util.Arrays.asList(wanted)); }
        }, 15000);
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
