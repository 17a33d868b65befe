/*
 * An empty RelativeLayout subclass whose constructors only forward to the superclass, the
 * one-argument form passing null attributes.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DxlFragmentTabHost extends RelativeLayout {

	public DxlFragmentTabHost(Context context) {
		this(context, null);
	}
	
	public DxlFragmentTabHost(final Context context, AttributeSet attrs) {
		super(context, attrs);
		
		
	}
		
}
