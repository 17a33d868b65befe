/*
 * Builds a settings-style row by inflating widget_infobar into this RelativeLayout and wiring up
 * its children: title, value, icon, number and new labels, divider, top and bottom lines, and
 * arrows. The two-argument constructor runs initFromAttr, which finds the child views and copies
 * the XML attributes into the public fields. It then runs initView, which applies those fields to
 * the children. The order matters because initView reads both the views and the fields. After
 * construction, the public show, hide and set methods change single children directly; only the
 * icon size setters also write back to the attribute fields.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;

import unnamed.AttrStyleables;

/**
 * Each field that holds a child view is null until initFromAttr has inflated the layout and looked
 * the children up by id.
 */
public class DxlInfoBar extends RelativeLayout {
    /** Default theme */
    public static final int DEFAULT_TITLE_STYLE = R.style.text_16_333333;
    /**
     * Text appearance used for the number label when the XML gives none or when the bar is created
     * without attributes.
     */
    public static final int DEFAULT_NUM_STYLE = R.style.text_16_ff608e;

    public TextView mTitleText;
    public TextView mValueText;
    public ImageView mIconView;
    public View mDivider;
    public View mLeftArraw;
    public View mTopLine;
    public View mBottomLine;
    public TextView mNewLabel;
    public TextView mNumLabel;
    public Drawable mIconDrawable;
    /**
     * Cached layout params of the icon. It stays null until initView resizes the icon or a size
     * setter runs; the setters fetch it lazily.
     */
    public RelativeLayout.LayoutParams mIconLayoutParams;

    public View icon_right_arrow;

    /**
     * if show top border
     */
    public boolean bShowTopLine;
    /**
     * if show bottom border
     */
    public boolean bShowBottomLine;
    /**
     * if show the devider line
     */
    public boolean bShowDividerView;
    /**
     * if show left arraw view
     */
    public boolean bShowLeftArraw;
    /**
     * the style of title text
     */
    public int nTitleStyleId;
    /**
     * the style of value text
     */
    public int nValueStyleId;
    /**
     * the style of number label text
     */
    public int nNumStyleId;
    /**
     * the title text
     */
    public String nTitleStr;
    /**
     * the value text
     */
    public String nValueStr;
    /**
     * the icon width
     */
    public float iconWidth;
    /**
     * the icon height
     */
    public float iconHeight;
    /**
     * the max line of title text
     */
    public int showMaxLines;

    /**
     * Kept for setTextAppearance and resource lookups made after construction.
     */
    public Context mContext;

    /**
     * A bar created in code has no attributes, so it gets only the default styles, and its value
     * text, icon, divider, both lines and left arrow are hidden.
     */
    public DxlInfoBar(Context context) {
        this(context, null);
    }

    public DxlInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initFromAttr(context, attrs);
        initView(context);
    }

    /**
     * Inflates the layout with this view as the parent so the children attach directly, then reads
     * the styleable attributes by index into the fields. Missing booleans default to false, a
     * missing max-lines count defaults to 1, and missing icon sizes default to 0. Without attrs
     * only the three style ids are set; the other fields keep their Java defaults, so showMaxLines
     * stays 0 and the strings stay null.
     */
    private void initFromAttr(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.widget_infobar, this);
        mIconView = (ImageView) findViewById(R.id.infobar_icon);
        mNewLabel = (TextView) findViewById(R.id.new_msg_icon);
        mNumLabel = (TextView) findViewById(R.id.num);
        mTitleText = (TextView) findViewById(R.id.title);
        mValueText = (TextView) findViewById(R.id.value);
        mDivider = findViewById(R.id.devider);
        mTopLine = findViewById(R.id.top_line);
        mBottomLine = findViewById(R.id.bottom_line);
        mLeftArraw = findViewById(R.id.icon_left_arrow);
        icon_right_arrow = findViewById(R.id.icon_right_arrow);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.DxlInfoBar);
            nTitleStr = a.getString(9);
            nTitleStyleId = a.getResourceId(10, DEFAULT_TITLE_STYLE);
            mIconDrawable = a.getDrawable(0);
            nValueStr = a.getString(12);
            nValueStyleId = a.getResourceId(13, DEFAULT_TITLE_STYLE);
            bShowDividerView = a.getBoolean(5, false);
            bShowTopLine = a.getBoolean(8, false);
            bShowBottomLine = a.getBoolean(4, false);
            bShowLeftArraw = a.getBoolean(6, false);
            nNumStyleId = a.getResourceId(3, DEFAULT_NUM_STYLE);
            showMaxLines = a.getInt(7, 1);
            iconWidth = a.getDimension(2, 0f);
            iconHeight = a.getDimension(1, 0f);
        } else {
            nTitleStyleId = DEFAULT_TITLE_STYLE;
            nValueStyleId = DEFAULT_TITLE_STYLE;
            nNumStyleId = DEFAULT_NUM_STYLE;
        }
    }

    /**
     * Pushes the parsed fields onto the children, choosing VISIBLE or GONE for each optional child
     * from its flag or from whether its content exists.
     */
    private void initView(Context context) {
        mTitleText.setText(nTitleStr);
        mTitleText.setTextAppearance(context, nTitleStyleId);
        mNumLabel.setTextAppearance(context, nNumStyleId);
        // A value of 0, as when no attributes were given, skips setMaxLines and leaves the
        // layout's own line setting on the title.
        if (showMaxLines > 0) {
            mTitleText.setMaxLines(showMaxLines);
        }
        // Null or empty value text hides the value view instead of showing an empty field.
        if (!TextUtils.isEmpty(nValueStr)) {
            mValueText.setVisibility(View.VISIBLE);
            mValueText.setText(nValueStr);
        } else {
            mValueText.setVisibility(View.GONE);
        }
        // The style is applied even when the value is hidden, so text set later through
        // setValueName already appears styled.
        mValueText.setTextAppearance(context, nValueStyleId);
        if (null != mIconDrawable) {
            mIconView.setVisibility(VISIBLE);
            mIconView.setImageDrawable(mIconDrawable);
        } else {
            mIconView.setVisibility(GONE);
        }
        // Both sizes must exceed 1 pixel. If either is at its default of 0, the icon keeps its
        // layout size. Sizes of 24.5 and 24.5 become a width and height of 24 after the int cast
        // truncates them.
        if (iconWidth > 1 && iconHeight > 1) {
            // The cast requires the icon's parent in widget_infobar to be a RelativeLayout; any
            // other params type would throw ClassCastException here.
            mIconLayoutParams = (RelativeLayout.LayoutParams) mIconView.getLayoutParams();
            mIconLayoutParams.width = (int) iconWidth;
            mIconLayoutParams.height = (int) iconHeight;
            mIconView.setLayoutParams(mIconLayoutParams);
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
        if (bShowLeftArraw) {
            mLeftArraw.setVisibility(View.VISIBLE);
        } else {
            mLeftArraw.setVisibility(View.GONE);
        }
    }

    /**
     * Overrides the platform setter and routes through the deprecated setBackgroundDrawable.
     */
    @Override
    public void setBackground(Drawable resId) {
        this.setBackgroundDrawable(resId);
    }

    public float getIconHeight() {
        return iconHeight;
    }

    /**
     * Stores the size and resizes the icon at once, fetching and caching the icon's layout params
     * on first use. The float is truncated, so 40.9 becomes a height of 40.
     */
    public void setIconHeight(float iconHeight) {
        this.iconHeight = iconHeight;
        if (this.mIconLayoutParams == null) {
            this.mIconLayoutParams = (RelativeLayout.LayoutParams) mIconView.getLayoutParams();
        }
        this.mIconLayoutParams.height = (int) iconHeight;
        mIconView.setLayoutParams(mIconLayoutParams);
    }

    public float getIconWidth() {
        return iconWidth;
    }

    /**
     * Works like setIconHeight, but for the width.
     */
    public void setIconWidth(float iconWidth) {
        this.iconWidth = iconWidth;
        if (this.mIconLayoutParams == null) {
            this.mIconLayoutParams = (RelativeLayout.LayoutParams) mIconView.getLayoutParams();
        }
        this.mIconLayoutParams.width = (int) iconWidth;
        mIconView.setLayoutParams(mIconLayoutParams);
    }

    public int getShowMaxLines() {
        return showMaxLines;
    }

    /**
     * Applies the limit to the title view only. The showMaxLines field keeps its constructed
     * value, and that is what getShowMaxLines returns.
     */
    public void setShowMaxLines(int showMaxLines) {
        mTitleText.setMaxLines(showMaxLines);
    }

    /**
     * This overload takes a resource id rather than a drawable and does not override any platform
     * method.
     */
    public void setBackground(int resId) {
        this.setBackgroundResource(resId);
    }

    public void showTopline() {
        this.mTopLine.setVisibility(View.VISIBLE);
    }

    public void hideTopline() {
        this.mTopLine.setVisibility(View.GONE);
    }

    /**
     * Changes only visibility. Whatever drawable the icon already holds stays in place.
     */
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

    public void showNewLabel() {
        this.mNewLabel.setVisibility(View.VISIBLE);
    }

    public void hideNewLabel() {
        this.mNewLabel.setVisibility(View.GONE);
    }

    public void showNumLabel() {
        this.mNumLabel.setVisibility(View.VISIBLE);
    }

    public void hideNumLabel() {
        this.mNumLabel.setVisibility(View.GONE);
    }

    /**
     * Each label setter also makes its label visible, so callers need not call the matching show
     * method afterwards.
     */
    public void setNewLabel(CharSequence text) {
        this.mNewLabel.setText(text);
        showNewLabel();
    }

    public void setNewLabel(int resourceId) {
        this.mNewLabel.setText(resourceId);
        showNewLabel();
    }

    public void setNumLabel(String text) {
        this.mNumLabel.setText(text);
        showNumLabel();
    }

    public void setNumLabel(int resourceId) {
        this.mNumLabel.setText(resourceId);
        showNumLabel();
    }

    public void setNewLabelBg(int resourceId) {
        this.mNewLabel.setBackgroundResource(resourceId);
        showNewLabel();
    }

    public void setNewLabelBgColor(int color) {
        this.mNewLabel.setBackgroundColor(color);
        showNewLabel();
    }

    public void hideDivider() {
        mDivider.setVisibility(View.GONE);
    }

    public void showDivider() {
        mDivider.setVisibility(View.VISIBLE);
    }

    public void hideLeftArraw() {
        mLeftArraw.setVisibility(View.GONE);
    }

    /**
     * The left arrow view serves both directions by swapping its background drawable;
     * hideLeftArraw hides it whichever drawable it holds.
     */
    public void showDownArraw() {
        mLeftArraw.setVisibility(View.VISIBLE);
        mLeftArraw.setBackgroundResource(R.drawable.icon_down_arraw_small);
    }

    public void showUpArraw() {
        mLeftArraw.setVisibility(View.VISIBLE);
        mLeftArraw.setBackgroundResource(R.drawable.icon_up_arraw_small);
    }

    public void showBottomLine() {
        mBottomLine.setVisibility(View.VISIBLE);
    }

    public void hideBottomLine() {
        mBottomLine.setVisibility(View.GONE);
    }

    public void setTitleName(CharSequence name) {
        mTitleText.setText(name);
    }

    public void setTitleName(String name) {
        mTitleText.setText(name);
    }

    /**
     * Resolves the string and delegates to the String overload.
     */
    public void setTitleName(int resourceId) {
        setTitleName(getResources().getString(resourceId));
    }

    /**
     * Loads the drawable through the deprecated Resources.getDrawable, then delegates to the
     * Drawable overload.
     */
    public void setTitleIcon(int resourceId) {
        setTitleIcon(mContext.getResources().getDrawable(resourceId));
    }

    /**
     * A null icon makes the view INVISIBLE, so it still takes up space. In contrast, initView uses
     * GONE when no drawable was given.
     */
    public void setTitleIcon(Drawable icon) {
        if (null == icon) {
            mIconView.setVisibility(View.INVISIBLE);
        } else {
            mIconView.setImageDrawable(icon);
            mIconView.setVisibility(View.VISIBLE);
        }
    }

    public void setTitlePadding(int left, int top, int right, int bottom) {
        mTitleText.setPadding(left, top, right, bottom);
    }

    public CharSequence getTitleName() {
        return mTitleText.getText();
    }

    public CharSequence getValueName() {
        return mValueText.getText();
    }

    /**
     * An id of -1 hides the value text; any other id is resolved through getString and shown.
     */
    public void setValueName(int resourceId) {
        if (resourceId != -1) {
            mValueText.setVisibility(View.VISIBLE);
            mValueText.setText(getResources().getString(resourceId));
        } else {
            mValueText.setVisibility(View.GONE);
        }
    }

    public void setValueName(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            mValueText.setVisibility(View.VISIBLE);
            mValueText.setText(text);
        } else {
            mValueText.setVisibility(View.GONE);
        }
    }

    public void setTitleAppreance(int styleId) {
        mTitleText.setTextAppearance(mContext, styleId);
    }

    /**
     * A style id of -1 hides the value text instead of restyling it. Any other style also makes
     * the value visible, even when it holds no text.
     */
    public void setValueAppreance(int styleId) {
        if (styleId != -1) {
            mValueText.setVisibility(View.VISIBLE);
            mValueText.setTextAppearance(mContext, styleId);
        } else {
            mValueText.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE. Nothing else in this
     * class changes the right arrow.
     */
    public void setRightArrowVisibility(int visibility) {
        icon_right_arrow.setVisibility(visibility);
    }

}
