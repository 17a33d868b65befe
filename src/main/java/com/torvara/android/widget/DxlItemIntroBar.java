/*
 * Shows a title over a block of descriptive text, with an optional top line, inflated from
 * item_intro_bar_layout. The constructor first reads the attributes, then inflates the layout and
 * finds the two text views and the line, then copies the values into them; setValue depends on
 * both earlier steps. After construction, only the title and description text can be changed.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;

import unnamed.AttrStyleables;

public class DxlItemIntroBar extends RelativeLayout {
    /**
     * Default theme
     */
    public static final int DEFAULT_TITLE_STYLE = R.style.text_16_666666;
    public static final int DEFAULT_DESCRIBED_STYLE = R.style.text_16_999999;
    public boolean bShowTopLine;
    public String intro_title;
    public String intro_described;
    public TextView tv_title;
    public TextView tv_described;
    public int nTitleStyleId;
    public int nDescribedStyleId;
    public View top_line;

    /**
     * This constructor passes no attributes, so the children are inflated with the default
     * values.
     */
    public DxlItemIntroBar(Context context) {
        this(context, null);
    }

    public DxlItemIntroBar(Context context, AttributeSet attr) {
        super(context, attr);
        initAttr(context, attr);
        initView(context);
        setValue(context);
    }

    /**
     * get xml value
     *
     * @param context
     * @param attr
     */
    private void initAttr(Context context, AttributeSet attr) {
        // Without attributes the title and description stay null, and setText then leaves both
        // text views empty.
        if (attr != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attr, AttrStyleables.DxlItemIntroBar);
            intro_title = typedArray.getString(2);
            intro_described = typedArray.getString(0);
            bShowTopLine = typedArray.getBoolean(4, false);
        }
        // The style ids are always the fixed defaults; no XML attribute changes them.
        nTitleStyleId = DEFAULT_TITLE_STYLE;
        nDescribedStyleId = DEFAULT_DESCRIBED_STYLE;
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_intro_bar_layout, this);
        tv_title = (TextView) findViewById(R.id.intro_title);
        tv_described = (TextView) findViewById(R.id.intro_described);
        top_line = findViewById(R.id.top_line);
    }

    private void setValue(Context context) {
        tv_title.setText(intro_title);
        tv_title.setTextAppearance(context, nTitleStyleId);
        tv_described.setText(intro_described);
        tv_described.setTextAppearance(context, nDescribedStyleId);
        // This only switches the line on. When the flag is false, the line keeps whatever
        // visibility the layout gives it.
        if (bShowTopLine) {
            top_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes only the text; the style set during construction stays.
     */
    public void setIntroTitle(String title) {
        tv_title.setText(title);
    }

    public void setIntroDescribed(String described) {
        tv_described.setText(described);
    }
}
