/*
 * A compound input bar that inflates its own layout, copies styled attributes into public fields,
 * then applies them to an EditText and to an optional left icon, left hint, right text, clear
 * button and divider. The constructor must call initFromAttrs before initView, because
 * initFromAttrs both inflates the layout and finds the child views that initView configures. When
 * the input type is 9, the text field gives way to a row of tappable options built by setOptions.
 * The chosen entry is kept in mChoosenIndex and mChoosenValue. Editor actions and text changes go
 * to EditorActionHandler and TextChangeWatcher, each constructed with this bar.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewDebug;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseApplication;
import com.torvara.android.hoteldaquan.R;

import java.util.ArrayList;

import unnamed.AttrStyleables;
import unnamed.DisplayUtils;
import unnamed.EditorActionHandler;
import unnamed.FocusRequestTask;
import unnamed.TextChangeWatcher;

public class DxlEditTextBar extends RelativeLayout implements View.OnClickListener {

	/**
	 * Assigned only after initView returns, so anything run during construction must use the
	 * context parameter instead; addRadioButtons relies on this field and is reached only through
	 * setOptions.
	 */
	public Context mContext;

	public String nHint;
	public String nLeftHint;
	public int nLeftHintColor;
	public String nValue;
	public int nValueStyle;
	public int nHintColor;
	public int nEditInputType;
	public int imeOptions;
	public int nEditBackgroundRes = 0;
	public boolean bShowClearButton = false;
	public boolean bShowDividerView;
	public boolean bSingleLine;
	public boolean bShowLeftIcon;
	public boolean bShowLeftHint;
	public boolean bShowRightText;
	public String nRightText;
	public int nRightTextColor;
	public int nLeftIconRes;
	public int nCenterTextColor;
	/**
	 * Minimum height in pixels for the text field, replaced by the styled dimension when
	 * attributes are present.
	 */
	public int minHeight = 120;
	/**
	 * Serves both as the fallback input type and as a marker in initView: a bar still at this
	 * multi-line value is switched to plain text when single-line is requested.
	 */
	public int default_InputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
	public int maxLength;
	/**
	 * Passed to the one-argument setTextSize, so the number is read as scaled pixels.
	 */
	public int mEditSize = 17;
	public int mEditShadow_ = 0;

	public EditText mEditText;
	public View mClearButton;
	public View mDividerView;
	public RelativeLayout mBaseLayout;
	public View mLeftIcon;
	public TextView mLeftHint;
	public TextView mRightText;
	public EditTxtChangeListener onEditTxtChangeListener;
	public TextView.OnEditorActionListener onEditorActionListener;
	/**
	 * Labels for the option row; index i here matches index i in radioButtonList.
	 */
	public ArrayList<String> options = new ArrayList<String>();
	/**
	 * One indicator image per option, filled by addRadioButtons and cleared by setOptions.
	 */
	public ArrayList<ImageView> radioButtonList = new ArrayList<ImageView>();
	/**
	 * Stays 0 until setOptions, a tap or setChoosenIndex changes it, and mChoosenValue is null
	 * until then.
	 */
	public int mChoosenIndex = 0;
	public String mChoosenValue;

	public LinearLayout mRadioButtonContainer;

	/**
	 * Used when no value style attribute is given; nHintColor, nLeftHintColor and nRightTextColor
	 * hold color resource ids that initView resolves with getColor.
	 */
	public static final int DEFAULT_VALUE_STYLE = R.style.text_14_666666;

	public static final int DEFAULT_HINT_COLOR = R.color.edit_hint_color;

	public static final int DEFAULT_CENTER_COLOR = R.color.edit_txt_color;

	public DxlEditTextBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFromAttrs(context, attrs);
		initView(context);
		mContext = context;
	}

	/**
	 * For each option, adds an indicator image followed by its label, so the container's children
	 * alternate image, text. The first indicator is drawn as chosen to match the index reset to 0
	 * in setOptions. Both views share one listener holding the option's position, so tapping
	 * either selects it.
	 */
	private void addRadioButtons() {

		for (int i = 0; i < options.size(); i++) {
			ImageView imageView = new ImageView(mContext);

			
			if (i == 0) {
				imageView.setImageResource(R.drawable.radio_choosen);
			} else {
				imageView.setImageResource(R.drawable.radio_unchoosen);
			}

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			// 20 dp on the left of each indicator separates it from the previous label, which
			// itself ends with 20 dp of right padding set below.
			imageView.setPadding(DisplayUtils.dpToPx(getResources().getDisplayMetrics(), 20.0F), 0, 0, 0);

			imageView.setLayoutParams(lp);
			
			
			radioButtonList.add(imageView);

			mRadioButtonContainer.addView(imageView);

			TextView textView = new TextView(mContext);
			textView.setTextAppearance(mContext, R.style.editTextLeftHint);
			textView.setText(options.get(i));
			lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			textView.setPadding(DisplayUtils.dpToPx(getResources().getDisplayMetrics(), 3.0F), 0, DisplayUtils.dpToPx(getResources().getDisplayMetrics(), 20.0F), 0);

			textView.setLayoutParams(lp);
			
			

			mRadioButtonContainer.addView(textView);
			
			

			RadioButtonClickListener radioButtonClickListener = new RadioButtonClickListener(i);
			
			imageView.setOnClickListener(radioButtonClickListener);
			
			textView.setOnClickListener(radioButtonClickListener);
		}
	}

	/**
	 * Redraws every indicator as unchosen and then marks only the tapped one, so one stays
	 * highlighted. It updates the stored index and value but calls no listener, so callers read
	 * them through the getters.
	 */
	class RadioButtonClickListener implements OnClickListener {

		public int index;

		public RadioButtonClickListener(int i) {
			this.index = i;
		}

		@Override
		public void onClick(View view) {

			for (ImageView imageView : radioButtonList) {
				imageView.setImageResource(R.drawable.radio_unchoosen);

			}

			radioButtonList.get(index).setImageResource(R.drawable.radio_choosen);

			mChoosenIndex = index;
			
			mChoosenValue = options.get(index);

		}

	}

	private void initFromAttrs(Context context, AttributeSet attrs) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as root attaches the layout's views directly to the bar, which is
		// why the lookups below can call findViewById on the bar itself.
		View baseLayout = inflater.inflate(R.layout.widget_edittext_input, this);
		mBaseLayout = (RelativeLayout) baseLayout.findViewById(R.id.edit_baselayout);
		
		mRadioButtonContainer = (LinearLayout) baseLayout.findViewById(R.id.radio_button_container);

		mEditText = (EditText) findViewById(R.id.edit_text);
		mLeftIcon = findViewById(R.id.left_icon);
		mLeftHint = (TextView) findViewById(R.id.left_hint);
		mRightText = (TextView) findViewById(R.id.right_text);
		mClearButton = findViewById(R.id.btn_clear);
		mDividerView = findViewById(R.id.divider_view);

		// The integers passed to the TypedArray are positions in AttrStyleables.DxlEditTextBar,
		// each with a fallback used when that attribute is absent; with null attrs every field
		// keeps its declared initial value.
		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, AttrStyleables.DxlEditTextBar);
			nHint = ta.getString(2);
			nHintColor = ta.getResourceId(3, DEFAULT_HINT_COLOR);
			nLeftHint = ta.getString(6);
			nLeftHintColor = ta.getResourceId(7, DEFAULT_HINT_COLOR);
			nRightText = ta.getString(10);
			nRightTextColor = ta.getResourceId(11, DEFAULT_HINT_COLOR);
			// Unlike the other color fields, this one is resolved to an actual color value here,
			// so initView passes it straight to setTextColor without getColor.
			nCenterTextColor = ta.getColor(1, getResources().getColor(DEFAULT_CENTER_COLOR));
			maxLength = ta.getInt(8, 0);
			nEditInputType = ta.getInt(5, default_InputType);
			imeOptions = ta.getInt(4, 0);

			bSingleLine = ta.getBoolean(22, false);
			bShowLeftIcon = ta.getBoolean(20, false);
			bShowLeftHint = ta.getBoolean(19, false);
			bShowRightText = ta.getBoolean(21, false);
			bShowClearButton = ta.getBoolean(17, false);
			bShowDividerView = ta.getBoolean(18, false);
			nValue = ta.getString(14);
			nValueStyle = ta.getResourceId(15, DEFAULT_VALUE_STYLE);

			nEditBackgroundRes = ta.getResourceId(0, 0);
			nLeftIconRes = ta.getResourceId(16, 0);

			// getDimensionPixelSize converts the dimension to whole pixels; the fallback 120 is
			// already in pixels.
			minHeight = ta.getDimensionPixelSize(9, 120);
			
			// Read as a plain integer rather than a dimension, so the number becomes the sp size
			// given to setTextSize.
			mEditSize = ta.getInteger(13, mEditSize);
			
			mEditShadow_ = ta.getInteger(12, mEditShadow_);
			
		}

	}

	/**
	 * Applies the fields gathered by initFromAttrs to the child views; it runs inside the
	 * constructor, before mContext is set.
	 */
	private void initView(Context context) {
		
		mEditText.setText(nValue);  
		// The style is applied before setTextSize and setTextColor below, so the explicit size and
		// color override whatever the style carries; swapping the order would let the style win.
		mEditText.setTextAppearance(context, nValueStyle);

		mEditText.setHint(nHint);
		mEditText.setHintTextColor(getResources().getColor(nHintColor));
		
		mEditText.setMinHeight(minHeight);
		
		mEditText.setTextSize(mEditSize);
		
		mEditText.setTextColor(nCenterTextColor);

		// Zero means no limit; setFilters replaces the whole filter array rather than adding to
		// it.
		if (maxLength != 0) {
			mEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
		}

		if (nEditBackgroundRes != 0) {
			// The background goes on the inner layout, not on this bar.
			mBaseLayout.setBackgroundResource(nEditBackgroundRes);
		}

		if (bShowLeftIcon) {
			mLeftIcon.setVisibility(View.VISIBLE);
			mEditText.setGravity(Gravity.CENTER_VERTICAL);//默认居中

			if (nLeftIconRes != 0) {
				mLeftIcon.setBackgroundResource(nLeftIconRes);
				
			}
		} else {
			mLeftIcon.setVisibility(View.GONE);
		}

		if (bShowLeftHint) {
			mLeftHint.setVisibility(View.VISIBLE);
			mLeftHint.setText(nLeftHint);
			mLeftHint.setTextColor(getResources().getColor(nLeftHintColor));
		} else {
			mLeftHint.setVisibility(View.GONE);
		}

		if (bShowRightText) {
			mRightText.setVisibility(View.VISIBLE);
			mRightText.setText(nRightText);
			mRightText.setTextColor(getResources().getColor(nRightTextColor));
		} else {
			mRightText.setVisibility(View.GONE);
		}

		if (bShowClearButton) {
			mClearButton.setVisibility(View.VISIBLE);
			mClearButton.setOnClickListener(this);
			// The watcher is attached only when the clear button is shown.
			mEditText.addTextChangedListener(textWatcher);
		} else {
			mClearButton.setVisibility(View.GONE);
		}

		mDividerView.setVisibility(bShowDividerView ? View.VISIBLE : View.GONE);
		

		// 输入类型为9时隐藏输入框，显示单选项
		if(nEditInputType == 9){
			// INVISIBLE, unlike GONE, keeps the field's space in the layout, so the bar's height
			// holds while the options show.
			mEditText.setVisibility(View.INVISIBLE);
			mRadioButtonContainer.setVisibility(View.VISIBLE);
		}else{
			mEditText.setInputType(nEditInputType);
		}
		
		

		// Example: with no inputType attribute and single-line true, the type is still the default
		// multi-line value, so it is narrowed to TYPE_CLASS_TEXT; any explicitly set type,
		// including 9, is left alone.
		if (bSingleLine) {
			mEditText.setLines(1);
			if (nEditInputType == default_InputType) {
				mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
			}
		} else {
			// This runs after the left-icon branch, so for a multi-line bar it replaces the
			// vertical centering set there.
			mEditText.setGravity(Gravity.TOP | Gravity.LEFT);// 默认第一行居左
		}

		mEditText.setImeOptions(imeOptions);
		// The EditText always reports to EditorActionHandler; a listener given to
		// setOnEditorActionListener is only stored in the onEditorActionListener field.
		mEditText.setOnEditorActionListener(new EditorActionHandler(this));

	}

	/**
	 * Field initializers run after the superclass constructor and before the constructor body, so
	 * this is non-null by the time initView registers it.
	 */
	public TextWatcher textWatcher = new TextChangeWatcher(this);

	/**
	 * Overloads the platform setBackground with a resource id and, like the Drawable variant
	 * below, targets the inner layout rather than the bar.
	 */
	public void setBackground(int res) {
		mBaseLayout.setBackgroundResource(res);
	}

	public void setBackgroung(Drawable drawable) {
		mBaseLayout.setBackgroundDrawable(drawable);
	}

	public void setInputType(int type) {
		mEditText.setInputType(type);
	}

	public void setHintText(String text) {
		mEditText.setHint(text);
	}

	public void setHintText(int resId) {
		mEditText.setHint(resId);
	}

	public void setLeftHint(CharSequence text) {
		mLeftHint.setText(text);
	}

	public void setLeftHint(int resId) {
		mLeftHint.setText(resId);
	}

	public String getLeftHint() {
		return mLeftHint.getText().toString();
	}

	public void setValueText(CharSequence text) {
		mEditText.setText(text);
	}

	public void setValueText(int resId) {
		mEditText.setText(resId);
	}

	public void setSelection(int index) {
		mEditText.setSelection(index);
	}

	public void setSelection(int start, int stop) {
		mEditText.setSelection(start, stop);
	}

	public String getText() {
		return mEditText.getText().toString();
	}

	public void setTextGravity(int gravity) {
		mEditText.setGravity(gravity);
	}

	/**
	 * Requests focus at once and, when delay is true, also posts a FocusRequestTask for this bar
	 * to run 300 ms later on the application's main looper.
	 */
	public void setRequestFocus(boolean delay) {
		mEditText.requestFocus();
		if (delay) {
			Handler mHandler = new Handler(BaseApplication.getInstance().getMainLooper());
			mHandler.postDelayed(new FocusRequestTask(this), 300);
		}
	}

	public void showSearchIcon() {
		mLeftIcon.setVisibility(View.VISIBLE);
	}

	public void hideSearchIcon() {
		mLeftIcon.setVisibility(View.GONE);
	}

	public void showLeftHint() {
		mLeftHint.setVisibility(View.VISIBLE);
	}

	public void hideLeftHint() {
		mLeftHint.setVisibility(View.GONE);
	}

	public void showRightText() {
		mRightText.setVisibility(View.VISIBLE);
	}

	public void hideRightText() {
		mRightText.setVisibility(View.GONE);
	}

	public String getRightTextValue() {
		return mRightText.getText().toString();
	}

	public void setRightTextValue(String value) {
		mRightText.setText(value);
	}

	/**
	 * Overrides without calling super, so the bar's own enabled flag never changes and isEnabled
	 * reports the EditText's state instead. Each call also swaps the inner layout's background,
	 * replacing one set from attributes or setBackground.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		if (enabled) {
			mEditText.setEnabled(true);
			mBaseLayout.setBackgroundResource(R.drawable.input);
		} else {
			mEditText.setEnabled(false);
			mBaseLayout.setBackgroundResource(R.drawable.input_disabled);
		}
	}

	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener listener) {
		// Focus events therefore come from the inner EditText, not from the bar.
		mEditText.setOnFocusChangeListener(listener);
	}

	public void setOnSearchListener(OnClickListener listener) {
		mLeftIcon.setOnClickListener(listener);
	}

	@Override
	@ViewDebug.ExportedProperty
	public boolean isEnabled() {
		return mEditText.isEnabled();
	}

	@Override
	public void onClick(View v) {
		// Only the clear button is registered with this listener; emptying the text also fires any
		// registered text watchers.
		if (v.getId() == R.id.btn_clear) {
			mEditText.setText("");
		}

	}

	@Override
	public void clearFocus() {
		// Only the inner field loses focus; the bar's own clearFocus is not called.
		mEditText.clearFocus();
	}

	public void setMaxLines(int lineCount) {
		mEditText.setMaxLines(lineCount);
	}

	public void addTextChangedListener(TextWatcher textWatcher) {
		mEditText.addTextChangedListener(textWatcher);
	}

	public void removeTextChangedListener(TextWatcher textWatcher) {
		mEditText.removeTextChangedListener(textWatcher);
	}

	public EditText getEditText() {
		return mEditText;
	}

	public void setOnEditTxtChangeListener(EditTxtChangeListener onEditTxtChangeListener) {
		this.onEditTxtChangeListener = onEditTxtChangeListener;
	}

	public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
		this.onEditorActionListener = listener;
	}

	public TextView.OnEditorActionListener getOnEditorActionListener() {
		return onEditorActionListener;
	}

	public interface EditTxtChangeListener {
		public void onTextChanged(Editable editable);
	}

	/**
	 * Returns the live list; changes made through it do not reach the option row until setOptions
	 * runs again.
	 */
	public ArrayList<String> getOptions() {
		return options;
	}

	/**
	 * The list must hold at least one entry, since its first item is read at once. The reference
	 * is kept as given, the selection resets to 0, and the old indicators and labels are removed
	 * before rebuilding so indices stay aligned.
	 */
	public void setOptions(ArrayList<String> options) {
		this.options = options;
		mChoosenIndex = 0;
		mChoosenValue = options.get(0);
		radioButtonList.clear();
		mRadioButtonContainer.removeAllViews();
		addRadioButtons();
	}

	public int getChoosenIndex() {
		return mChoosenIndex;
	}

	/**
	 * choosenIndex must be valid for both options and radioButtonList, which match after
	 * setOptions; the redraw is the same as for a tap.
	 */
	public void setChoosenIndex(int choosenIndex) {
		this.mChoosenIndex = choosenIndex;
		mChoosenValue = options.get(choosenIndex);
		
		for (ImageView imageView : radioButtonList) {
			imageView.setImageResource(R.drawable.radio_unchoosen);

		}
		
		radioButtonList.get(mChoosenIndex).setImageResource(R.drawable.radio_choosen);
	}

	public String getChoosenValue() {
		return mChoosenValue;
	}

}
