package com.torvara.android.widget.slidingLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Master panel of a DxlSlidingLayout. While force-dispatch is on (a zoomed photo is being
 * panned) it keeps the sliding parent from taking the touch stream.
 */
public class FrameLayoutIgnoreSlidingUp extends FrameLayout {

    private boolean forceDispatch;

    public FrameLayoutIgnoreSlidingUp(Context context) {
        super(context);
    }

    public FrameLayoutIgnoreSlidingUp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setForceDispatch(boolean forceDispatch) {
        this.forceDispatch = forceDispatch;
    }

    public boolean isForceDispatch() {
        return forceDispatch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (forceDispatch && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
