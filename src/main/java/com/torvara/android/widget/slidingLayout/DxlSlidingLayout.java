/*
 * Stacks its children as a FrameLayout and keeps the second child shifted down by the layout's
 * full height while closed, and at zero offset while open. open, close and vertical drags all go
 * through setOpened, which animates that offset and notifies the listener when isOpened changes.
 * Drags are detected in onInterceptTouchEvent and acted on in onTouchEvent when the finger is
 * lifted. locked turns off all touch handling.
 */
package com.torvara.android.widget.slidingLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Two stacked panels: the master (first child) and the slave (second child) that slides up over
 * it when the master is dragged upwards, and back down when dragged down or closed.
 */
public class DxlSlidingLayout extends FrameLayout {

    /** Called with true when the slave panel has opened, false when it has closed. */
    public interface OnSlaveOpenStateChangedListener {
        void onSlaveOpenStateChanged(boolean opened);
    }

    public boolean isOpened;
    private boolean locked;
    private boolean interrupt;
    private boolean remeasure;
    private OnSlaveOpenStateChangedListener openStateListener;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public DxlSlidingLayout(Context context) {
        this(context, null);
    }

    public DxlSlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** While set, touches go to the children first (a drag still opens or closes the slave). */
    public void setInterrupt(boolean interrupt) {
        this.interrupt = interrupt;
    }

    public void setRemeasure(boolean remeasure) {
        this.remeasure = remeasure;
        requestLayout();
    }

    public void setOnSlaveOpenStateChangedListener(OnSlaveOpenStateChangedListener listener) {
        this.openStateListener = listener;
    }

    private View slave() {
        // Only the second child slides; with fewer than two children, open and close change only
        // the state.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View slave = slave();
        if (slave != null) {
            // The offset is applied again after every layout, so a closed slave stays just below
            // the visible area even when the height changes.
            slave.setTranslationY(isOpened ? 0 : getHeight());
        }
    }

    public void open() {
        setOpened(true);
    }

    public void close() {
        setOpened(false);
    }

    private void setOpened(boolean opened) {
        View slave = slave();
        if (slave != null) {
            // The animation starts even when the state is unchanged, which returns the slave to
            // its resting offset.
            slave.animate().translationY(opened ? 0 : getHeight()).setDuration(250).start();
        }
        // The listener is called only on a real change, so repeated open calls notify it once.
        if (isOpened != opened) {
            isOpened = opened;
            if (openStateListener != null) {
                openStateListener.onSlaveOpenStateChanged(opened);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Only a drag that would change the state counts: upwards past the touch slop when
                // closed, downwards when open.
                if ((!isOpened && dy < -touchSlop) || (isOpened && dy > touchSlop)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // With interrupt set, the gesture is never taken from the children, so this layout acts
        // only on events they leave unhandled.
        return dragging && !interrupt;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (locked) {
            // While locked, returning false leaves every touch unhandled by this layout.
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Claiming the down event makes the rest of the gesture arrive here when no child
                // handled it.
                return true;
            case MotionEvent.ACTION_UP:
                // The decision uses the total movement from the down position, e.g. a closed
                // layout lifted 40 px above it, with a smaller slop, opens.
                float dy = ev.getY() - downY;
                if (!isOpened && dy < -touchSlop) {
                    open();
                } else if (isOpened && dy > touchSlop) {
                    close();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
