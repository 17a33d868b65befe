/*
 * Extends the support library's SwitchCompat with only its two standard constructors, so it adds
 * no behaviour of its own.
 */
package com.torvara.android.widget.swichbutton;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * On/off switch used on the settings screens.
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
