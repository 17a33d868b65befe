/*
 * Click handler for one coupon row in the coupon dialog's adapter: it logs a hotel-detail discount
 * event, then starts receiving that coupon by its id through the adapter's activity.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.card.CouponModel;
import com.torvara.android.view.card.CouponDialogActivity;

public class CouponClickListener implements View.OnClickListener {

    public final CouponDialogActivity.CouponAdapter host;
    public final CouponModel coupon;

    public CouponClickListener(CouponDialogActivity.CouponAdapter host, CouponModel coupon) {

        this.host = host;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.logEventWithScore(host.activity, "酒店详情", "HotelDetail_Discount_Ok_Order", "酒店详情_优惠_领取",null);
        CouponDialogActivity.startReceiveCoupon(host.activity, coupon.getCouponId());

    }
}
