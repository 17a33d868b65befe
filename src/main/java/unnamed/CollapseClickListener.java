/*
 * One listener serves two screens, and the constructor used decides which branch onClick takes.
 * The hotel detail form redraws the hall list in its shortened form; the coupon form flags its
 * bean and refreshes the coupon list.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.hotel.HotelCouponBean;
import com.torvara.android.view.hotel.HotelCouponActivity;
import com.torvara.android.view.hotel.HotelDetailActivity;

/**
 * "收起": the counterpart of ExpandClickListener, back to the first two halls or the preview lines
 * of a gift.
 */
public class CollapseClickListener implements View.OnClickListener {
    public final HotelDetailActivity detailActivity;
    public final HotelCouponActivity couponActivity;
    public final HotelCouponBean bean;

    public CollapseClickListener(HotelDetailActivity activity) {
        this.detailActivity = activity;
        this.couponActivity = null;
        this.bean = null;
    }

    public CollapseClickListener(HotelCouponActivity activity, HotelCouponBean bean) {
        this.detailActivity = null;
        this.couponActivity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The detail form leaves couponActivity and bean null, so only one branch can run; a
        // coupon form with a null bean does nothing.
        if (detailActivity != null) {
            HotelDetailActivity.showHallList(detailActivity, HotelDetailActivity.getHalls(detailActivity), true);
        } else if (couponActivity != null && bean != null) {
            bean.setbAll(true);
            if (couponActivity.adapter != null) {
                couponActivity.adapter.notifyDataSetChanged();
            }
        }
    }
}
