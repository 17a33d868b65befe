/*
 * ListView with overscroll always on and a vertical limit fixed at 50 dp, so the list can be
 * pulled past either end even when its content is short.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that lets the content overscroll a little at both ends and springs back.
 */
public class BounceListView extends ListView {

    private static final int MAX_OVERSCROLL_DP = 50;
    private final int maxOverscroll;

    public BounceListView(Context context) {
        this(context, null);
    }

    public BounceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Truncated to whole pixels: at density 1.5 it is 75.
        maxOverscroll = (int) (MAX_OVERSCROLL_DP * context.getResources().getDisplayMetrics().density);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Only the vertical limit is replaced; the deltas and ranges stay as ListView computed
        // them.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverscroll, isTouchEvent);
    }
}
