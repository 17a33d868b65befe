/*
 * Grabs a coupon when its list item is clicked. onClick builds a request config bound to the
 * fragment's parent activity, then asks CouponApi to grab the coupon by its id. The result goes to
 * a GiftGrabHandler that also gets the fragment's owner activity.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.pay.UsableDiscount;

/**
 * 点击领取礼包监听器
 *
 */
public class CouponClickListener2 implements View.OnClickListener {
    public final CouponGiftFragment.CouponAdapter viewHolder;
    public final CouponGiftFragment.CouponViewHolder couponItem;
    public final UsableDiscount.CouponDiscount coupon;

    public CouponClickListener2(CouponGiftFragment.CouponAdapter viewHolder,
                                CouponGiftFragment.CouponViewHolder couponItem, UsableDiscount.CouponDiscount coupon) {
        this.viewHolder = viewHolder;
        this.couponItem = couponItem;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View v) {
        ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
        requestConfig.setActivityHolder(
                new ActivityHolder(
                        CouponGiftFragment
                                .getParentActivity(viewHolder.fragment)));
        requestConfig.build();
        CouponApi giftApi = new CouponApi(requestConfig);
        // This listener keeps no result state; everything that follows the grab is handled in
        // GiftGrabHandler.
        giftApi.grabCoupons(new GiftGrabHandler(this,
                CouponGiftFragment.getOwnerActivity(viewHolder.fragment)), coupon.getId());
    }
}
