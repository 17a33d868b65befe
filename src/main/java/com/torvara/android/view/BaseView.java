/*
 * A FrameLayout used as a stack of layered child views. addChildView puts a view on top after
 * hiding the keyboard. goBack removes the topmost child, or detaches the whole view from its
 * parent when only the bottom layer is left, and removeAllChild pops children down to that bottom
 * layer. Each removal goes through removeView(View, int), so a subclass can add a close animation
 * in one place.
 */
package com.torvara.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

public class BaseView extends FrameLayout {

	public Context mContext;

	public BaseView(Context context) {
		super(context);
		mContext = context;
	}
	
	public BaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public void addChildView(View view, ViewGroup.LayoutParams params) {
		addChildView(view, params, -1);
	}

	public void addChildView(View view, ViewGroup.LayoutParams params, int index) {
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The soft keyboard is hidden before a new layer is shown, and setClickable keeps touches
		// on the new layer from falling through to the views beneath it.
		imm.hideSoftInputFromWindow(getWindowToken(), 0);
		view.setClickable(true);
		view.requestFocus();
		super.addView(view, -1, params);
	}

	public void goBack() {
		goBack(-1);
	}

	public void goBack(int anim) {
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindowToken(), 0);
		// With more than one child, the top child is removed. With one child or none, this
		// BaseView removes itself from its parent, which must be a ViewGroup.
		if (getChildCount() > 1) {
			View child = getChildAt(getChildCount() - 1);
			removeView(child, anim);
		} else {
			ViewGroup parent = (ViewGroup) getParent();
			parent.removeView(BaseView.this);
		}
	}

	/**
	 * 移除子view
	 */
	@Override
	public void removeView(View view) {
		// The plain removeView is routed to the anim overload with -1, so a subclass override of
		// that overload also handles ordinary removals, including those made by removeAllChild.
		removeView(view, -1);
	}

	/**
	 * 移除子view，子类可按 anim 实现关闭动画
	 */
	public void removeView(View view, int anim) {
		super.removeView(view);
	}
	
	/**
	 * 移除所有的子view，只保留最底下一层
	 */
	public void removeAllChild() {
		// Each pass removes the child added last, so children leave from the top down and the
		// first child added stays.
		while (getChildCount() > 1) {
			View child = getChildAt(getChildCount() - 1);
			removeView(child);
		}
	}
	
	public boolean hasMultiChild() {
		return getChildCount() > 1;
	}
}
