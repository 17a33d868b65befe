/*
 * Base for a tab in the filter bar: each constructor paints the frame white and adds the view
 * returned by the subclass's onCreateView, stretched to fill it. Subclasses also say how the tab
 * looks when opened or closed and how it shows a newly chosen value.
 */
package com.torvara.android.widget.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.torvara.android.hoteldaquan.R;

import unnamed.TextProvider;

abstract public class BaseTabView extends FrameLayout {
    public Context mContext;

    public BaseTabView(Context context) {
        super(context);
        init(context);
    }

    public BaseTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setBackgroundColor(getResources().getColor(R.color.white));
        // Runs inside the constructor, before subclass field initializers, so a subclass field
        // that has an initializer would overwrite anything onCreateView stored in it.
        View view = onCreateView(LayoutInflater.from(context));
        if (null != view) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    abstract public View onCreateView(LayoutInflater inflater);

    abstract public void turnOn();

    abstract public void turnOff();

    abstract public void onChanged(TextProvider turnObj);
}
