package unnamed;

import android.view.View;

import com.torvara.android.model.hotel.HotelCouponBean;
import com.torvara.android.view.hotel.HotelCouponActivity;
import com.torvara.android.view.hotel.HotelDetailActivity;

/**
 * "查看全部" / "更多": on the hotel detail it draws every hall instead of the first two; on the hotel
 * gift list it shows every line of one gift.
 */
public class ExpandClickListener implements View.OnClickListener {
    public final HotelDetailActivity detailActivity;
    public final HotelCouponActivity couponActivity;
    public final HotelCouponBean bean;

    public ExpandClickListener(HotelDetailActivity activity) {
        this.detailActivity = activity;
        this.couponActivity = null;
        this.bean = null;
    }

    public ExpandClickListener(HotelCouponActivity activity, HotelCouponBean bean) {
        this.detailActivity = null;
        this.couponActivity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (detailActivity != null) {
            HotelDetailActivity.showHallList(detailActivity, HotelDetailActivity.getHalls(detailActivity), false);
        } else if (couponActivity != null && bean != null) {
            // bAll true means "collapsed to the preview lines".
            bean.setbAll(false);
            if (couponActivity.adapter != null) {
                couponActivity.adapter.notifyDataSetChanged();
            }
        }
    }
}
