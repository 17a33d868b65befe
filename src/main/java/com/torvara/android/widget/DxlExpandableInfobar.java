/*
 * Compound row widget that inflates its own layout, reads styled attributes into fields and then
 * applies them to child views: a title, optional value, icon, unit, divider, top and bottom lines
 * and an arrow. The constructor must run initFromAttr before initView, because initView reads both
 * the views found and the fields filled there. After construction the public setters and show/hide
 * methods change single parts. showDetail and hideDetail toggle the detail layout and swap the
 * arrow drawable. Both consult bShowArraw, which hideLeftArraw clears.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;

import unnamed.AttrStyleables;
import unnamed.TitleClickListener;

public class DxlExpandableInfobar extends RelativeLayout {

	public interface InfobarClickListener {
		public void onTitleClick();

		public void onDetailClick();
	}

	/**
	 * Fallback style for both the title and the value text, used when an attribute is absent or no
	 * attributes are given.
	 */
	public static final int DEFAULT_TITLE_STYLE = R.style.text_14_333333;

	public Context mContext;
	public View mIconView;
	public View mDivider;
	public View mTopLine;
	public View mBottomLine;
	public View mLeftArraw;
	public RelativeLayout mTitleLayout;
	public RelativeLayout mDetailLayout;
	public TextView mTitleText;
	public TextView mValueText;
	public TextView mNewLabel;
	public TextView mNumLabel;
	public TextView mUnitView;

	// attributes
	public String nTitleStr;
	public int nTitleStyleId;
	public Drawable mIconDrawable;
	public String nValueStr;
	public int nValueStyleId;
	public boolean bShowDividerView;
	public boolean bShowTopLine;
	public boolean bShowBottomLine;
	/**
	 * From XML this defaults to true. With null attributes it keeps the field default false, so
	 * the arrow starts hidden.
	 */
	public boolean bShowArraw;
	public boolean bClickToShowDetail;

	public String nUnit;
	
	// listener
	public InfobarClickListener onInfobarClickListener;

	/**
	 * initFromAttr fills the view references and attribute fields first. initView then reads them,
	 * so swapping the two calls would set text on null views.
	 */
	public DxlExpandableInfobar(final Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initFromAttr(context, attrs);
		initView(context);

	}

	public DxlExpandableInfobar(final Context context) {
		// With null attributes, only the default styles are set. Value, icon, divider, lines,
		// arrow and unit all end up GONE, and the title text is null.
		this(context, null);
	}

	private void initFromAttr(final Context context, AttributeSet attrs) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as root attaches the layout's children directly to this
		// RelativeLayout, which is why findViewById works right after.
		inflater.inflate(R.layout.widget_expandable_infobar, this);
		mIconView = findViewById(R.id.infobar_icon);
		mNewLabel = (TextView)findViewById(R.id.new_msg_icon);
		mNumLabel = (TextView)findViewById(R.id.num);
		mTitleText = (TextView) findViewById(R.id.title);
		mValueText = (TextView) findViewById(R.id.value);
		mDivider = findViewById(R.id.devider);
		mTopLine = findViewById(R.id.top_line);
		mBottomLine = findViewById(R.id.bottom_line);
		mUnitView = (TextView)findViewById(R.id.unit);
		mLeftArraw = findViewById(R.id.icon_left_arrow);

		//layout
		mTitleLayout = (RelativeLayout)findViewById(R.id.title_layout);
		mDetailLayout = (RelativeLayout)findViewById(R.id.detail_layout);
		mTitleLayout.setOnClickListener(new TitleClickListener(this));
		
		if (attrs != null) {
			// indices into the DxlExpandableInfoBar styleable
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					AttrStyleables.DxlExpandableInfoBar);
			
			nTitleStr = typedArray.getString(9);
			// Index 10 falls back to DEFAULT_TITLE_STYLE, and so does the value style at index 13.
			nTitleStyleId = typedArray.getResourceId(10,
					DEFAULT_TITLE_STYLE);
			mIconDrawable = typedArray.getDrawable(4);
			nValueStr = typedArray.getString(12);
			nValueStyleId = typedArray.getResourceId(13, DEFAULT_TITLE_STYLE);
			bShowDividerView = typedArray.getBoolean(7, false);
			bShowTopLine = typedArray.getBoolean(8, false);
			bShowBottomLine = typedArray.getBoolean(6, false);
			bShowArraw = typedArray.getBoolean(5, true);
			nUnit = typedArray.getString(11);
			
		} else {
			nTitleStyleId = DEFAULT_TITLE_STYLE;
			nValueStyleId = DEFAULT_TITLE_STYLE;
		}
	}

	/**
	 * Each optional part is VISIBLE only when its string is non-empty, its drawable non-null or
	 * its flag true; otherwise it is GONE and takes no space.
	 */
	private void initView(final Context context) {
		mTitleText.setText(nTitleStr);
		mTitleText.setTextAppearance(context, nTitleStyleId);

		if (!TextUtils.isEmpty(nValueStr)) {
			mValueText.setVisibility(View.VISIBLE);
			mValueText.setText(nValueStr);
		} else {
			mValueText.setVisibility(View.GONE);
		}
		
		// The value style is applied even when the value is hidden, so a later setValueName shows
		// text already styled.
		mValueText.setTextAppearance(context, nValueStyleId);
		if (mIconDrawable != null) {
			mIconView.setVisibility(View.VISIBLE);
			mIconView.setBackgroundDrawable(mIconDrawable);
		} else {
			mIconView.setVisibility(View.GONE);
		}
		
		if (bShowDividerView) {
			mDivider.setVisibility(View.VISIBLE);
		} else {
			mDivider.setVisibility(View.GONE);
		}
		
		if (bShowTopLine) {
			mTopLine.setVisibility(View.VISIBLE);
		} else {
			mTopLine.setVisibility(View.GONE);
		}
		
		if (bShowBottomLine) {
			mBottomLine.setVisibility(View.VISIBLE);
		} else {
			mBottomLine.setVisibility(View.GONE);
		}
		
		if (bShowArraw) {
			mLeftArraw.setVisibility(View.VISIBLE);
		} else {
			mLeftArraw.setVisibility(View.GONE);
		}
		
		if (!TextUtils.isEmpty(nUnit)) {
			mUnitView.setVisibility(View.VISIBLE);
			mUnitView.setText(nUnit);
		} else {
			mUnitView.setVisibility(View.GONE);
		}
	}

	@Override
	public void setBackground(Drawable drawable) {
		setBackgroundDrawable(drawable);
	}

	public void setBackground(int resid) {
		setBackgroundResource(resid);
	}

	/**
	 * A null drawable makes the icon INVISIBLE, keeping its space. initView and hideLabelIcon use
	 * GONE instead.
	 */
	public void setTitleIcon(final Drawable drawable) {
		if (drawable == null) {
			mIconView.setVisibility(View.INVISIBLE);
		} else {
			mIconView.setBackgroundDrawable(drawable);
			mIconView.setVisibility(View.VISIBLE);
		}
	}

	public void setTitleIcon(int resid) {
		// mContext is set in the two-argument constructor, which the one-argument form also
		// reaches, so it is available here.
		setTitleIcon(mContext.getResources().getDrawable(resid));
	}

	public void setTitleName(String name) {
		mTitleText.setText(name);
	}

	public void setTitleName(int nameId) {
		setTitleName(getResources().getString(nameId));
	}
	
	public void setNumLabel(String numStr) {
		mNumLabel.setText(numStr);
		showNumLabel();
	}

	public void setNumLabel(int resid) {
		// The int is taken as a string resource id and passed to TextView.setText(int).
		mNumLabel.setText(resid);;
		showNumLabel();
	}
	
	public void showNumLabel() {
		mNumLabel.setVisibility(View.VISIBLE);
	}
	
	public void hideNumLabel() {
		mNumLabel.setVisibility(View.GONE);
	}

	public void setValueName(String value) {
		if (!TextUtils.isEmpty(value)) {
			mValueText.setVisibility(View.VISIBLE);
			mValueText.setText(value);
		} else {
			mValueText.setVisibility(View.GONE);
		}
	}

	public void setValueName(int resId) {
		// -1 acts as a "no value" marker that hides the text. Any other id must resolve, or
		// getString throws Resources.NotFoundException.
		if (resId != -1) {
			mValueText.setVisibility(View.VISIBLE);
			mValueText.setText(getResources().getString(resId));
		} else {
			mValueText.setVisibility(View.GONE);
		}
	}
	
	public void showLabelIcon() {
		if (mIconView != null) {
			mIconView.setVisibility(View.VISIBLE);
		}
	}
	
	public void hideLabelIcon() {
		if (mIconView != null) {
			mIconView.setVisibility(View.GONE);
		}
	}

	public void setTitleAppreance(int resId) {
		mTitleText.setTextAppearance(mContext, resId);
	}

	public void setValueAppreance(int resId) {
		// The same -1 marker hides the value text entirely rather than only leaving its style
		// unchanged.
		if (resId != -1) {
			mValueText.setVisibility(View.VISIBLE);
			mValueText.setTextAppearance(mContext, resId);
		} else {
			mValueText.setVisibility(View.GONE);
		}
	}

	public void showDivider() {
		mDivider.setVisibility(View.VISIBLE);
	}

	public void hideDivider() {
		mDivider.setVisibility(View.GONE);
	}

	public void showTopline() {
		mTopLine.setVisibility(View.VISIBLE);
	}

	public void hideTopline() {
		mTopLine.setVisibility(View.GONE);
	}

	public void showBottomLine() {
		mBottomLine.setVisibility(View.VISIBLE);
	}

	public void hideBottomLine() {
		mBottomLine.setVisibility(View.GONE);
	}
	
	/**
	 * Arrow shape follows detail state: showDetail uses this down arrow and hideDetail uses the up
	 * arrow.
	 */
	public void showDownArraw() {
		mLeftArraw.setVisibility(View.VISIBLE);
		mLeftArraw.setBackgroundResource(R.drawable.icon_down_arraw_small);
	}

	public void showUpArraw() {
		mLeftArraw.setVisibility(View.VISIBLE);
		mLeftArraw.setBackgroundResource(R.drawable.icon_up_arraw_small);
	}

	public void hideLeftArraw() {
		// Clearing the flag stops showDetail and hideDetail from making the arrow visible again;
		// nothing in this class sets it back to true.
		bShowArraw = false;
		mLeftArraw.setVisibility(View.GONE);
	}
	
	public void showDetail() {
		if (bShowArraw) {
			showDownArraw();
		}
		mDetailLayout.setVisibility(View.VISIBLE);
	}

	public void hideDetail() {
		if (bShowArraw) {
			showUpArraw();
		}
		mDetailLayout.setVisibility(View.GONE);
	}

	public void showNewLabel() {
		mNewLabel.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Setting text also makes the label visible, so callers need not call showNewLabel.
	 */
	public void setNewLabel(String newStr) {
		mNewLabel.setText(newStr);
		showNewLabel();
	}
	
	public void setNewLabel(int resId) {
		mNewLabel.setText(resId);
		showNewLabel();
	}

	public void hideNewLabel() {
		mNewLabel.setVisibility(View.GONE);
	}
}
