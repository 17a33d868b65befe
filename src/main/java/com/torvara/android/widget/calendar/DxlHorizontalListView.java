/*
 * Decides for each gesture whether this horizontal list or its scrolling parent gets the touches.
 * A down event records the raw position and keeps the parent from intercepting. A mostly vertical
 * move hands control back to the parent.
 */
package com.torvara.android.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DxlHorizontalListView extends HorizontalListView {
	
	public boolean needConsumeTouch = true;
	public float downX = 0;
	public float downY = 0;
	
	public DxlHorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		//ScrollView拦截问题
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getRawX();
			downY = ev.getRawY();
			needConsumeTouch = true;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// Example: a move of 30 px down and 10 px across gives 30 - 10 > 0, so the parent
			// takes it. An equal move stays with the list.
			if (Math.abs(ev.getRawY() - downY) - Math.abs(ev.getRawX() - downX) > 0) {
				//Y轴滑动，HorizontalListView不处理，交给scrollview即可
				getParent().requestDisallowInterceptTouchEvent(false);
				return false;
			}
		}
		getParent().requestDisallowInterceptTouchEvent(needConsumeTouch);
		return super.dispatchTouchEvent(ev);
	}
}
