/*
 * Forces the layout to be square by measuring the size the parent offers, choosing one side
 * length, and remeasuring itself and its children with that length in both directions.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Square relative layout
 *
 */
public class SquareLayout extends RelativeLayout {

	public SquareLayout(Context context) {
		super(context);
	}

	public SquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With a default of 0, getDefaultSize gives the offered size for EXACTLY or AT_MOST specs
		// and 0 for UNSPECIFIED.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		int childWidth = getMeasuredWidth();
		int childHeight = getMeasuredHeight();
		int newWidth;
		// A zero side yields to the other so the square does not collapse; otherwise the smaller
		// side wins, so 300 by 200 becomes 200 by 200.
		if (childWidth == 0 || childHeight == 0) {
			newWidth = Math.max(childWidth, childHeight);
		} else {
			newWidth = Math.min(childWidth, childHeight);
		}
		int childWidthSize = View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY);
		super.onMeasure(childWidthSize, childWidthSize);
	}
}
