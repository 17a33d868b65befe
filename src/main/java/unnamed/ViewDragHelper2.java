package unnamed;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

/**
 * The support library's ViewDragHelper with one addition the drop-down drag layout uses: a settle
 * to a target position over a given duration (smoothSlideViewToWithDuration). Everything else is
 * handed to the served ViewDragHelper; a timed settle runs on its own scroller with the same
 * quintic ease-out and reports through the same callback.
 */
public class ViewDragHelper2 {

    public static final int STATE_IDLE = ViewDragHelper.STATE_IDLE;
    public static final int STATE_DRAGGING = ViewDragHelper.STATE_DRAGGING;
    public static final int STATE_SETTLING = ViewDragHelper.STATE_SETTLING;

    /** Same curve as ViewDragHelper's own settle. */
    public static final Interpolator sInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    public static abstract class Callback extends ViewDragHelper.Callback {
    }

    public final ViewDragHelper helper;
    public final ViewGroup parentView;
    public final Callback callback;
    public final OverScroller scroller;
    /** The view of a running timed settle, null when none runs. */
    public View settlingView;

    public ViewDragHelper2(ViewGroup forParent, float sensitivity, Callback cb) {
        helper = ViewDragHelper.create(forParent, sensitivity, cb);
        parentView = forParent;
        callback = cb;
        Context context = forParent.getContext();
        scroller = new OverScroller(context, sInterpolator);
    }

    public static ViewDragHelper2 create(ViewGroup forParent, float sensitivity, Callback cb) {
        return new ViewDragHelper2(forParent, sensitivity, cb);
    }

    public static ViewDragHelper2 create(ViewGroup forParent, Callback cb) {
        return new ViewDragHelper2(forParent, 1.0f, cb);
    }

    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        if (settlingView != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopTimedSettle();
        }
        return helper.shouldInterceptTouchEvent(ev);
    }

    public void processTouchEvent(MotionEvent ev) {
        if (settlingView != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopTimedSettle();
        }
        helper.processTouchEvent(ev);
    }

    public boolean isViewUnder(View view, int x, int y) {
        return helper.isViewUnder(view, x, y);
    }

    public boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
        stopTimedSettle();
        return helper.smoothSlideViewTo(child, finalLeft, finalTop);
    }

    /**
     * Like smoothSlideViewTo, but the slide takes duration milliseconds. Returns true while there
     * is distance to cover; continueSettling must then be called on each frame.
     */
    public boolean smoothSlideViewToWithDuration(View child, int finalLeft, int finalTop, int duration) {
        helper.abort();
        stopTimedSettle();
        int startLeft = child.getLeft();
        int startTop = child.getTop();
        int dx = finalLeft - startLeft;
        int dy = finalTop - startTop;
        if (dx == 0 && dy == 0) {
            return false;
        }
        settlingView = child;
        scroller.startScroll(startLeft, startTop, dx, dy, duration);
        callback.onViewDragStateChanged(STATE_SETTLING);
        return true;
    }

    public boolean continueSettling(boolean deferCallbacks) {
        if (settlingView == null) {
            return helper.continueSettling(deferCallbacks);
        }
        View view = settlingView;
        boolean keepGoing = scroller.computeScrollOffset();
        int x = scroller.getCurrX();
        int y = scroller.getCurrY();
        int dx = x - view.getLeft();
        int dy = y - view.getTop();
        if (dx != 0) {
            ViewCompat.offsetLeftAndRight(view, dx);
        }
        if (dy != 0) {
            ViewCompat.offsetTopAndBottom(view, dy);
        }
        if (dx != 0 || dy != 0) {
            callback.onViewPositionChanged(view, x, y, dx, dy);
        }
        if (keepGoing && x == scroller.getFinalX() && y == scroller.getFinalY()) {
            // Reached the target early: stop now rather than idle through the rest.
            scroller.abortAnimation();
            keepGoing = false;
        }
        if (!keepGoing) {
            settlingView = null;
            callback.onViewDragStateChanged(STATE_IDLE);
        }
        return keepGoing;
    }

    /** Ends a running timed settle where it is. */
    public void stopTimedSettle() {
        if (settlingView != null) {
            scroller.abortAnimation();
            settlingView = null;
            callback.onViewDragStateChanged(STATE_IDLE);
        }
    }

    public void abort() {
        stopTimedSettle();
        helper.abort();
    }

    public void cancel() {
        helper.cancel();
    }

    public int getViewDragState() {
        return settlingView != null ? STATE_SETTLING : helper.getViewDragState();
    }

    public View getCapturedView() {
        return helper.getCapturedView();
    }
}
