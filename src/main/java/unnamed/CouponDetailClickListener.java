/*
 * Opens a coupon's detail screen. It copies the coupon's fields into the arguments of a
 * CouponDetailFragment, stores that fragment in FragmentContainerActivity's static
 * pendingFragment, and then starts that activity through the adapter's fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.torvara.android.model.pay.UsableDiscount;
import com.torvara.android.view.FragmentContainerActivity;

public class CouponDetailClickListener implements View.OnClickListener {
    public final CouponListFragment.CouponAdapter holder;
    public final UsableDiscount.CouponDiscount bean;

    public CouponDetailClickListener(CouponListFragment.CouponAdapter couponAdapter, UsableDiscount.CouponDiscount couponDiscount) {
        this.holder = couponAdapter;
        this.bean = couponDiscount;
    }

    @Override
    public void onClick(View v) {
        CouponDetailFragment fragment = new CouponDetailFragment();
        Bundle argument = new Bundle();
        // Every value is read from the bean at click time, so the detail shows the bean's state at
        // the moment of the tap.
        argument.putString("name", this.bean.getName());
        argument.putString("coupon_biz_name", this.bean.getCoupon_biz_name());
        argument.putString("price", this.bean.getPrice());
        argument.putString("coupon_code", this.bean.getCoupon_code());
        argument.putString("coupon_pwd", this.bean.getCoupon_pwd());
        argument.putString("date_to", this.bean.getDate_to());
        argument.putString("comment", this.bean.getComment());
        fragment.setArguments(argument);
        // The fragment is handed over through a static field rather than the intent, so it is set
        // before jumpActivity runs; a later click overwrites it.
        FragmentContainerActivity.pendingFragment = fragment;
        this.holder.fragment.jumpActivity(FragmentContainerActivity.class);
    }
}
