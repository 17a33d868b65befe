/*
 * A simpler input bar that inflates a layout holding one EditText, reads its hint, hint color,
 * initial text, text style and input type from styled attributes, and applies them once in the
 * constructor; initFromAttrs must run first since it also finds the EditText.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.torvara.android.hoteldaquan.R;

import unnamed.AttrStyleables;

public class DxlEditTextBarWithLine extends RelativeLayout {

	public String nHint;
	public String nValue;
	public int nValueStyle;
	public int nEditInputType = InputType.TYPE_CLASS_TEXT;
	public int nHintColor;

	public EditText mEditText;

	public static final int DEFAULT_VALUE_STYLE = R.style.text_16_515c68;

	public static final int DEFAULT_HINT_COLOR = R.color.ui_edit_hint;

	public DxlEditTextBarWithLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFromAttrs(context, attrs);
		initView(context);
	}

	private void initFromAttrs(Context context, AttributeSet attrs) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.widget_edittext_withline, this);
		mEditText = (EditText) findViewById(R.id.edit_text2);

		// The integers are positions in AttrStyleables.DxlEditTextBarWithLine; without attributes
		// the else branch restores the hint and input type defaults, while nValue stays null and
		// nValueStyle keeps 0.
		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, AttrStyleables.DxlEditTextBarWithLine);
			nHint = ta.getString(1);
			nHintColor = ta.getResourceId(2, DEFAULT_HINT_COLOR);
			nValue = ta.getString(14);
			nValueStyle = ta.getResourceId(6, DEFAULT_VALUE_STYLE);
			nEditInputType = ta.getInt(3, InputType.TYPE_CLASS_TEXT);
		} else {
			nHint = null;
			nHintColor = DEFAULT_HINT_COLOR;
			nEditInputType = InputType.TYPE_CLASS_TEXT;
		}

	}

	private void initView(Context context) {
		mEditText.setHint(nHint);
		mEditText.setHintTextColor(getResources().getColor(nHintColor));
		mEditText.setText(nValue);
		mEditText.setTextAppearance(context, nValueStyle);
		mEditText.setInputType(nEditInputType);
	}

	/**
	 * Sets the background on the bar itself, unlike DxlEditTextBar, which targets its inner
	 * layout.
	 */
	public void setBackground(int res) {
		setBackgroundResource(res);
	}

	public void setHintText(String text) {
		mEditText.setHint(text);
	}

	public void setHintText(int resId) {
		mEditText.setHint(resId);
	}

	public void setValueText(String text) {
		mEditText.setText(text);
	}

	public void setValueText(int resId) {
		mEditText.setText(resId);
	}

	public String getText() {
		return mEditText.getText().toString();
	}

	@Override
	public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
		mEditText.setOnFocusChangeListener(listener);
	}

	public EditText getEditText() {
		return mEditText;
	}

	/**
	 * Each call replaces every existing input filter with a single length limit.
	 */
	public void setMaxLength(int maxLength) {
		mEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
	}

}
