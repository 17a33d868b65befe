/*
 * Keeps a stack of full-size child views in a frame: the first child is the base screen and each
 * later child is a panel laid over it. addChildView pushes a panel on top. goBack pops the top
 * panel or, when only the base is left, detaches the whole view from its parent. Both methods
 * first hide the soft keyboard.
 */
package com.torvara.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

public class BaseView extends FrameLayout {
    public Context mContext;

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public BaseView(Context context) {
        super(context);
        mContext = context;
    }

    public void addChildView(final View panel, final ViewGroup.LayoutParams params) {
        addChildView(panel, params, -1);
    }

    public void goBack() {
        goBack(-1);
    }

    public boolean hasMultiChild() {
        return getChildCount() > 1;
    }

    public void addChildView(final View panel, final ViewGroup.LayoutParams params,
                             final int animation) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        // A clickable panel consumes taps, so touches do not fall through to the views beneath it.
        panel.setClickable(true);
        panel.requestFocus();
        // FILL_PARENT is -1 and is passed as the index, so the panel is appended as the topmost
        // child.
        super.addView(panel, LayoutParams.FILL_PARENT, params);
    }

    public void removeAllChild() {
        // The loop stops at one child, so the base view at index 0 stays.
        while (getChildCount() > 1) {
            removeView(getChildAt(getChildCount() - 1));
        }
    }

    @Override
    public void removeView(View view) {
        removeView(view, -1);
    }

    public void goBack(final int animation) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        if (getChildCount() > 1) {
            removeView(getChildAt(getChildCount() - 1), animation);
        } else {
            ((ViewGroup) BaseView.this.getParent()).removeView(BaseView.this);
        }
    }

    public void removeView(View view, int animation) {
        super.removeView(view);
    }

}
