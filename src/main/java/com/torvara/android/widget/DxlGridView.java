/*
 * GridView that measures to the full height of its rows instead of scrolling itself, and can
 * refuse drag (ACTION_MOVE) events when enableMove is false.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class DxlGridView extends GridView {

	public boolean enableMove = true;
	
	public DxlGridView(Context context) {
		this(context, null);
	}

	public DxlGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * 设置不滚动 
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// A very large AT_MOST bound lets the grid report the height of all its rows, so it
			// can sit inside a scrolling parent.
			int newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
					0x1fffffff,
					View.MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
	}
	
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only move events are dropped; down and up still dispatch, so taps keep working while
		// dragging is disabled.
		if (!enableMove && ev.getAction() == MotionEvent.ACTION_MOVE) {
			return false;
		} else {
			return super.dispatchTouchEvent(ev);
		}
	}

	public void setEnableMove(boolean enableMove){
		this.enableMove = enableMove;
	}
	
	public boolean isEnableMove(){
		return this.enableMove;
	}
}
