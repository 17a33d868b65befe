/*
 * Keeps a vertical ScrollView from taking over drags that start out mostly horizontal.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 解决滑动冲突
 */
public class DxlScrollView extends ScrollView {

    /**
     * scrollable turns false on the first scroll step where horizontal distance exceeds vertical
     * distance. It stays false for the rest of the gesture and is reset on ACTION_UP.
     */
    public GestureDetector mGestureDetector = new GestureDetector(new ScrollGestureListener());
    public boolean scrollable = true;


    public DxlScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP) scrollable = true;
        // The non-short-circuit & passes every event to the detector, and the scroll is
        // intercepted only when both sides agree.
        return super.onInterceptTouchEvent(ev) & mGestureDetector.onTouchEvent(ev);
    }

    class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

        public ScrollGestureListener() {}

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (scrollable) {
                if (Math.abs(distanceY) >= Math.abs(distanceX)) {
                    scrollable = true;
                } else scrollable = false;

            }
            return scrollable;
        }
    }
}
