/*
 * Feeds a hand-made touch sequence into a SwipeRefreshLayout holding one full-size child and
 * counts calls to the refresh listener. A long drag must leave the layout refreshing after exactly
 * one call. A short drag on the VerticalSwipeRefreshLayout subclass must call nothing.
 */
package com.torvara.android.widget.swiperefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Pulling the content down far enough calls the refresh listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SwipeRefreshLayoutTest {

    /**
     * Sends one event at x = 100, with down time and event time both set to now. It then recycles
     * the event, since MotionEvent.obtain takes it from a shared pool.
     */
    private static void touch(View v, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, 100, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Returns how many times the listener fired. The listener is set before any touch, and the
     * down, the moves and the up all go to the layout itself, not to the child.
     */
    private int pull(SwipeRefreshLayout layout, Activity activity, float distance) {
        final int[] refreshes = {0};
        layout.setOnRefreshListener(() -> refreshes[0]++);
        View content = new View(activity);
        layout.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ShadowLooper.idleMainLooper();
        touch(layout, MotionEvent.ACTION_DOWN, 10);
        // Moves in 20-pixel steps from y = 10 through 10 + distance. For 1500 that is 76 moves
        // ending at 1510; for 30 it is only two, at 10 and 30.
        for (float y = 10; y <= 10 + distance; y += 20) {
            touch(layout, MotionEvent.ACTION_MOVE, y);
        }
        touch(layout, MotionEvent.ACTION_UP, 10 + distance);
        // Advances the clock by a second so that delayed work started by the release runs before
        // the count is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return refreshes[0];
    }

    @Test
    public void longPullRefreshes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwipeRefreshLayout layout = new SwipeRefreshLayout(activity);
        int n = pull(layout, activity, 1500);
        assertTrue("refreshing after the pull", layout.isRefreshing());
        assertEquals(1, n);
    }

    @Test
    public void shortPullDoesNotRefresh() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerticalSwipeRefreshLayout layout = new VerticalSwipeRefreshLayout(activity);
        assertEquals(0, pull(layout, activity, 30));
    }
}
