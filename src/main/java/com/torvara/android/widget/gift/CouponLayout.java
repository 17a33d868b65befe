package com.torvara.android.widget.gift;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The hotel page's offers strip; same rows and sheets as CouponNewLayout.
 */
public class CouponLayout extends CouponNewLayout {

    public CouponLayout(Context context) {
        super(context);
    }

    public CouponLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
