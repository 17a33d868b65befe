/*
 * Frame layout that passes its width spec as the height spec too, so height resolves against the
 * width constraint. With an exact width, each tile comes out square.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Square frame (height follows width) for the honeymoon destination tiles.
 */
public class HoneyMoonFrameLayout extends FrameLayout {

    public HoneyMoonFrameLayout(Context context) {
        super(context);
    }

    public HoneyMoonFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
