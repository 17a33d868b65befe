/*
 * A ListView that decides, for each touch gesture, whether it or its parent handles the drag. If
 * the list is at its top when the finger goes down and the finger then moves down more than 2
 * pixels, the rest of that gesture goes to the parent instead of scrolling the list.
 */
package com.torvara.android.widget.draglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class DxlDragBottomListView extends ListView {

	public boolean allowDragTop = true;
	public float downY = 0;
	public float downX = 0;
	
	public boolean needConsumeTouch = true;
	
	public DxlDragBottomListView(Context context) {
		this(context, null);
	}

	public DxlDragBottomListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DxlDragBottomListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * An empty list, or a first item whose top lies within 2 pixels of the top padding, counts as
	 * being at the top.
	 */
	private boolean isAtTop() { 
		if (getChildCount() == 0) { 
			return true;
		} else if (getFirstVisiblePosition() == 0 && Math.abs(getChildAt(0).getTop() - getPaddingTop()) < 2) { 
			return true; 
		} 

		return false; 
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getRawY();
			downX = event.getRawX();
			needConsumeTouch = true;
			allowDragTop = isAtTop();
		} else if(event.getAction() == MotionEvent.ACTION_MOVE) {
			if(!needConsumeTouch) {
				getParent().requestDisallowInterceptTouchEvent(false);
				return false;
			}
			// Raw screen coordinates are compared, so the 2-pixel threshold does not depend on the
			// list's own position.
			if (allowDragTop && event.getRawY() - downY > 2) {
				needConsumeTouch = false;
				getParent().requestDisallowInterceptTouchEvent(false);
				return false;
			}
		}
		// Until a handoff, parent interception stays disallowed, so the list keeps scrolling
		// itself.
		getParent().requestDisallowInterceptTouchEvent(needConsumeTouch);
		return super.dispatchTouchEvent(event);
	}
}
