/*
 * Click listener that only asks the coupon activity to claim the coupon; it reads nothing from the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.wedding.WeddingGetCouponActivity;

public class GetCouponClickListener implements View.OnClickListener {

    public final WeddingGetCouponActivity activity;

    public GetCouponClickListener(WeddingGetCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.claimCoupon();
    }
}
