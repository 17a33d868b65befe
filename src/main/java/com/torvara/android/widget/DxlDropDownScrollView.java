/*
 * A ScrollView that hands a downward drag at its top to the parent. Each press claims the touch
 * again. A move while scrollY is 0 with the finger below the press point lets the parent intercept
 * and drops the event; otherwise the parent is asked not to intercept.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 垂直滚动布局
 *
 */
public class DxlDropDownScrollView extends ScrollView {

	public float downY = 0;
	public boolean needConsumeTouch = true;
	public boolean isScrollTop = false;

	public DxlDropDownScrollView(Context context) {
		super(context);
	}

	public DxlDropDownScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DxlDropDownScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN ) {
			downY = event.getRawY();
			needConsumeTouch = true;
		}else if(event.getAction() == MotionEvent.ACTION_MOVE) {
			// Any downward distance counts, with no threshold, and moving back up while at the top
			// delivers events to the ScrollView again.
			if(this.getScrollY() == 0 && (event.getRawY() - downY) >0) {
				getParent().requestDisallowInterceptTouchEvent(false);
				return false;
			}
		}
		getParent().requestDisallowInterceptTouchEvent(needConsumeTouch);
		return super.dispatchTouchEvent(event);
	}

}
