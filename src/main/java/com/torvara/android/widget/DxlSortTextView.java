/*
 * Shows a label with a sort arrow on its right, for use as a selectable sort header. The
 * constructor reads the label from XML attributes, loads both arrow drawables, then builds one
 * single-line TextView inside this centered, horizontal, white layout. The setSelected override
 * keeps the label style, weight and arrow matched to the selected state, and setText changes only
 * the inner label.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;

import unnamed.AttrStyleables;

public class DxlSortTextView extends LinearLayout {

	public Context mContext;
	public TextView mTextView;
	public Drawable mDrawableCommon;// 未被选中状态显示的图标
	public Drawable mDrawableHighLight;// 被选中状态显示的图标
	public String mText;// 显示的文本
	/**
	 * Resource ids of the arrows loaded into mDrawableCommon and mDrawableHighLight; changing them
	 * after construction has no effect, because the drawables are loaded only in
	 * initFromAttributes.
	 */
	public int drawable_SORT_STATUS_COMMON = R.drawable.icon_arrow_minidown;
	public int drawable_SORT_STATUS_HIGHLIGHT = R.drawable.icon_arrow_miniup;

	public DxlSortTextView(Context context) {
		this(context, null);
	}

	public DxlSortTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initFromAttributes(mContext, attrs);
	}

	private void initFromAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					AttrStyleables.DxlSortTextView);

			// Only attribute index 1 is read. With the one-argument constructor attrs is null, so
			// mText stays null.
			mText = a.getString(1);
			a.recycle();
		}
		// Both drawables must be loaded before initView runs, since it attaches the unselected
		// arrow straight away.
		mDrawableCommon = context.getResources().getDrawable(
				drawable_SORT_STATUS_COMMON);
		mDrawableHighLight = context.getResources().getDrawable(
				drawable_SORT_STATUS_HIGHLIGHT);
		initView(context);
	}

	private void initView(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		mTextView = new TextView(context);
		mTextView.setText(mText);
		mTextView.setTextAppearance(mContext, R.style.text_14_000000);
		// This needs mTextView created above, and it starts the view in the unselected look.
		refreshCompoundDrawables(false);
		this.setGravity(Gravity.CENTER);
		this.setBackgroundColor(Color.parseColor("#ffffff"));
		mTextView.setEllipsize(TextUtils.TruncateAt.END);
		mTextView.setTextSize(14);
		mTextView.setMaxLines(1);
		addView(mTextView);
	}

	private void refreshCompoundDrawables(boolean isSelected) {
		if (!isSelected) {
			// setCompoundDrawables draws using the drawable's own bounds, so they are set to its
			// intrinsic size first; without this the arrow would have zero size.
			mDrawableCommon.setBounds(0, 0,
					mDrawableCommon.getIntrinsicWidth(),
					mDrawableCommon.getIntrinsicHeight());
			mTextView.setCompoundDrawables(null, null, mDrawableCommon, null);
			mTextView.setCompoundDrawablePadding(15);
		} else {
			mDrawableHighLight.setBounds(0, 0,
					mDrawableHighLight.getIntrinsicWidth(),
					mDrawableHighLight.getIntrinsicHeight());
			mTextView.setCompoundDrawables(null, null, mDrawableHighLight, null);
			mTextView.setCompoundDrawablePadding(15);
		}
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		// Each change reapplies the whole text appearance, then sets the typeface, then swaps the
		// arrow. Selected gives bold text in the text_14_e83123 style with the highlight arrow.
		if (selected) {
			mTextView.setTextAppearance(mContext, R.style.text_14_e83123);
			mTextView.setTypeface(Typeface.DEFAULT_BOLD);
		} else {
			mTextView.setTextAppearance(mContext, R.style.text_14_000000);
			mTextView.setTypeface(Typeface.DEFAULT);
		}
		refreshCompoundDrawables(selected);

	}

	public void setText(String str) {
		mTextView.setText(str);
	}

}
