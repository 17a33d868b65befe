/*
 * Shows a fragment handed over through the static pendingFragment inside a single container, and
 * closes the soft keyboard when a touch starts outside the focused EditText. A result of RESULT_OK
 * for request code 100 finishes the activity.
 */
package com.torvara.android.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;

import unnamed.BaseFragment;
import unnamed.FragmentNavigator;

public class SearchFragmentContainerActivity extends BaseActivity {

	/**
	 * Static handoff set by the caller before launch; cleared once taken (and in onDestroy) so the
	 * next launch does not reuse it.
	 */
	public static BaseFragment pendingFragment;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Checked only on ACTION_DOWN, so each gesture is tested once; the event still goes on to
		// normal dispatch either way.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// 获得当前得到焦点的View
			View v = getCurrentFocus();
			// 点击位置在输入框之外
			if (isTouchOutsideEditText(v, ev)) {
				// 隐藏软键盘
				hideKeyboard(v.getWindowToken());
				releaseFocus(v);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	public final boolean isTouchOutsideEditText(View v, MotionEvent ev) {
		// When focus is not on an EditText, or nothing has focus, the touch counts as inside and
		// the keyboard is left alone.
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = { 0, 0};
			// 获取输入框在窗口中的位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			// Window coordinates are compared with strict bounds, so a touch exactly on an edge
			// counts as outside; for example, a box starting at top 100 with height 50 keeps y 120
			// inside and treats y 150 as outside.
			if (ev.getX() > left && ev.getX() < right
					&& ev.getY() > top && ev.getY() < bottom) {
				return false;
			} else {
				
				return true;
			}
		}
		
		
		return false;
	}
	
	/** 
     * 隐藏键盘
     */  
    public final void hideKeyboard(IBinder token) { 
        // A view with no window token leaves the keyboard untouched.
        if (token != null) { 
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS); 
        }  
    }  

	// 让父布局可获取焦点后清除输入框焦点
	public final void releaseFocus(View v) {
		if (v.getParent() != null) {
			View view = (View) v.getParent();
			// The parent is made focusable in touch mode so that clearFocus can move focus there
			// instead of back to the EditText.
			if (!view.isFocusableInTouchMode()) {
				view.setFocusableInTouchMode(true);
			}
			v.clearFocus();
		}
	}
	
	@Override
	public void initView(Bundle savedInstanceState) {
		setTheme(R.style.SearchTheme);
		setContentView(R.layout.framelayout_container);
		// A null pendingFragment leaves the container empty.
		if (pendingFragment != null) {
			FragmentNavigator.addFragment(this, pendingFragment,
					R.id.framelayout_container);
			// Taken: a later opening (HotelSearchActivity's own page) shows its own fragment.
			pendingFragment = null;
		}
	}

	@Override
	public Object initAnalyticsScreenName() {
		return "SearchFragmentContainerActivity";
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request code or result code is ignored.
		if (100 == requestCode && RESULT_OK == resultCode) {
			finishActivity();
		}
	}
	
	@Override
	public void onDestroy() {
		pendingFragment = null;
		super.onDestroy();
	}
}
