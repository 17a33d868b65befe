/*
 * A HorizontalScrollView for use inside a parent that also scrolls. On each finger-down it records
 * the raw start point and asks its parents not to intercept, and on each move it checks which way
 * the finger has travelled further since then, handing the gesture back to its parents once
 * vertical travel wins.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class DxlCustomHorizontalScrollView extends HorizontalScrollView {
    public boolean needConsumeTouch = true;
    public float downX = 0L;
    public float downY = 0L;

    public DxlCustomHorizontalScrollView(Context context) {
        super(context);
    }

    public DxlCustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DxlCustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DxlCustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            needConsumeTouch = true;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE){
            // Positive when the finger has moved further vertically than horizontally since the
            // down event; 30 px down and 10 px across gives 20, so the parent may take over.
            if (Math.abs (ev.getRawY() - downY) - Math.abs(ev.getRawX() - downX) > 0) {
                this.getParent().requestDisallowInterceptTouchEvent(false);
                // Returning false here means this move never reaches the scroll view's own
                // handling.
                return false;
            }
        }
        // needConsumeTouch is set to true on each down, so unless outside code changes this public
        // field, parents are asked not to intercept the event.
        this.getParent().requestDisallowInterceptTouchEvent(needConsumeTouch);
        return super.dispatchTouchEvent(ev);
    }
}
