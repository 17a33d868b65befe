/*
 * Applies a coupon picked in the selection screen to its DiscountLayout. It first drops this
 * layout's entry, keyed by the layout's hash code, from the shared static map. It then stores the
 * coupon, updates the name label and index, and rechecks the discount.
 */
package unnamed;

import com.torvara.android.model.pay.UsableDiscount;
import com.torvara.android.view.pay.SelectCouponActivity;
import com.torvara.android.widget.pay.DiscountLayout;

public class CouponSelectCallback implements SelectCouponActivity.CouponSelectListener {
    public final DiscountLayout layout;

    public CouponSelectCallback(DiscountLayout discountLayout) {
        this.layout = discountLayout;
    }

    @Override
    public void onCouponSelected(int index, UsableDiscount.CouponDiscount couponDiscount) {
        DiscountLayout.selectCouponCallbackMap.remove(Integer.valueOf(this.layout.hashCode()));
        this.layout.usableCouponDiscount = couponDiscount;
        // A null coupon means none was chosen: a fixed label is shown and the index becomes -1.
        if (this.layout.usableCouponDiscount != null) {
            this.layout.coupon_name.setText(this.layout.usableCouponDiscount.getActivityName());
            this.layout.couponSelectedIndex = index;
        } else {
            this.layout.coupon_name.setText("不使用优惠券");
            this.layout.couponSelectedIndex = -1;
        }
        this.layout.checkDiscount();
    }
}
