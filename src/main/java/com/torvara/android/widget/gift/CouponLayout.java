package com.torvara.android.widget.gift;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.torvara.android.view.hotel.HotelCouponActivity;

/**
 * The hotel page's offers strip; same rows as CouponNewLayout. Its gift row opens the hotel's gift
 * list (HotelCouponActivity), where a gift and its coupon are claimed; the coupon row opens the
 * coupon sheet.
 */
public class CouponLayout extends CouponNewLayout {

    public CouponLayout(Context context) {
        this(context, null);
    }

    public CouponLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        giftRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), HotelCouponActivity.class));
            }
        });
    }
}
