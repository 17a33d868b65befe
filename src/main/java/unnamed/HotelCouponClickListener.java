/*
 * Makes a coupon tap wait for a login check: each click calls UserSession.checkLogin and hands it
 * a GiftClaimListener that wraps this listener.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.hotel.HotelCouponActivity;

public class HotelCouponClickListener implements View.OnClickListener {
    public final HotelCouponActivity activity;

    public HotelCouponClickListener(final HotelCouponActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        UserSession.checkLogin(this.activity, new GiftClaimListener(this));
    }
}
