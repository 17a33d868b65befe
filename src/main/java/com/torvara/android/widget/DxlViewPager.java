/*
 * ViewPager gated by one flag. While scrollable is false, both intercept and touch handling return
 * false, so swipes don't move the pages.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off.
 */
public class DxlViewPager extends ViewPager {

    private boolean scrollable = true;

    public DxlViewPager(Context context) {
        super(context);
    }

    public DxlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException from the pager's own intercept handling is swallowed and
        // counted as not intercepting.
        try {
            return scrollable && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
