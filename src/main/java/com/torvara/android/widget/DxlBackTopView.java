/*
 * A LinearLayout that inflates widget_backtop_view into itself, keeps a reference to
 * backtop_layout, and toggles its own visibility through hide and show.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.torvara.android.hoteldaquan.R;

public class DxlBackTopView extends LinearLayout {
    public Context mContext;
    public View mBackLayout;

    public DxlBackTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttrs(context, attrs);
        initView(context);
        mContext = context;
    }

    private void initFromAttrs(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.widget_backtop_view, this);
        mBackLayout = view.findViewById(R.id.backtop_layout);
    }

    private void initView(Context context) {

    }

    /**
     * Returning true sends every touch event to this view's own onTouchEvent, so none of the
     * inflated children ever receive touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    public void hide(){
        setVisibility(View.GONE);
    }
    public void show(){
        setVisibility(View.VISIBLE);
    }

}
