/*
 * Avatar image view whose constructors end by calling the inherited setOval(true), so every
 * instance starts in oval mode.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.torvara.android.widget.roundedimageview.RoundedImageView;

/**
 * Round (circular) image view used for avatars.
 */
public class DxlRoundImageView extends RoundedImageView {

    public DxlRoundImageView(Context context) {
        this(context, null);
    }

    public DxlRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOval(true);
    }
}
