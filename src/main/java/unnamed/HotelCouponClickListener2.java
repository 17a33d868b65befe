/*
 * Click handler for one hotel coupon entry. It sets that coupon bean's bAll flag to false and then
 * refreshes the activity's list adapter so the list redraws with the new flag.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.hotel.HotelCouponBean;
import com.torvara.android.view.hotel.HotelCouponActivity;

public class HotelCouponClickListener2 implements View.OnClickListener {
    public final HotelCouponActivity activity;
    public final HotelCouponBean bean;

    public HotelCouponClickListener2(HotelCouponActivity activity, HotelCouponBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The bean is changed in place; the adapter only picks up the change on the redraw that
        // notifyDataSetChanged triggers.
        bean.setbAll(false);
        HotelCouponActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
