/*
 * Subclass of DxlInfoBar that makes the inherited mNewLabel visible when constructed and adds
 * null-guarded calls to show or hide it.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DxlExpandInforbar extends DxlInfoBar {

	public DxlExpandInforbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.mNewLabel.setVisibility(View.VISIBLE);
	}

	public DxlExpandInforbar(Context context) {
		super(context);
		
		// Both constructors dereference mNewLabel directly, so they rely on the superclass
		// constructor having set it.
		this.mNewLabel.setVisibility(View.VISIBLE);
	}
	
	public void showNewIcon() {
		if (mNewLabel != null) {
			mNewLabel.setVisibility(View.VISIBLE);
		}
	}
	
	public void hideNewIcon() {
		if (mNewLabel != null) {
			mNewLabel.setVisibility(View.GONE);
		}
	}
	
	
}
