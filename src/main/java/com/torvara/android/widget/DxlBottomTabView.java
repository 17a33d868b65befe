/*
 * A TextView used as a bottom tab: centered text with an icon drawn above it, both read from XML
 * attributes, plus fixed dp paddings.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.AttrStyleables;
import unnamed.DisplayUtils;

public class DxlBottomTabView extends TextView {
    public String text;
    public Drawable icon;

    public DxlBottomTabView(Context context) {
        this(context, null);
    }

    public DxlBottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER);
        // Without attributes only the centered gravity is applied; padding, text and icon are left
        // untouched.
        if (attrs != null) {
            // indices into the DxlBottomTabView styleable
            TypedArray arr = context.obtainStyledAttributes(attrs, AttrStyleables.DxlBottomTabView);
            text = arr.getString(1);
            icon = arr.getDrawable(0);

            // Adds 7 dp above and 6 dp below, converted to pixels with the display metrics; the
            // left and right padding are reset to zero.
            this.setPadding(0, DisplayUtils.metricsDpToPx(context.getResources().getDisplayMetrics(), 7), 0, DisplayUtils.metricsDpToPx(context.getResources().getDisplayMetrics(), 6));
            setText(text);
            setCompoundDrawablePadding(DisplayUtils.metricsDpToPx(context.getResources().getDisplayMetrics(), 5));
            if (icon != null) {
                setIcon(icon);
            }
        }
    }

    /**
     * setCompoundDrawables does not size the drawable, so the bounds are set to its intrinsic size
     * first; without them it would not show. The icon goes in the top slot and the other slots are
     * cleared.
     */
    public void setIcon(Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        setCompoundDrawables(null, drawable, null, null);
    }
}
