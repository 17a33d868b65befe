/*
 * Handles taps on the coupon box list: the tapped row's coupon type decides which screen opens,
 * and most kinds also log an analytics event. The coupon and reward lists are fragments. Each is
 * put in FragmentContainerActivity.pendingFragment before the container is started, so that static
 * must be set right before jumpActivity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.card.CardsListActivity;
import com.torvara.android.view.event.TicketsListActivity;

/**
 * A row of the coupon box opens the list of its kind: coupons (优惠券), cash-back cards (返现券),
 * reward cards, or gift certificates (礼券).
 */
public class CouponItemClickListener implements AdapterView.OnItemClickListener {
    public final CouponsBoxFragment fragment;

    public CouponItemClickListener(CouponsBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps before the list loads, outside its range, or on a row with no type are ignored, so
        // ordinal() is never called on null.
        if (fragment.coupons == null || position < 0 || position >= fragment.coupons.size()
                || fragment.coupons.get(position).getCouponsType() == null) {
            return;
        }
        // The switch map turns the enum's ordinal into the case numbers below. Cases 3 and 4 share
        // the reward fragment and log no event.
        switch (CouponTypeSwitchMap.$SwitchMap$unnamed$CouponCard$CouponType[fragment.coupons.get(position).getCouponsType().ordinal()]) {
            case 1: // 优惠券
                AnalyticsHelper.logEvent(fragment.activity, "卡券包", "My_KaQuan_Coupon", "优惠券");
                FragmentContainerActivity.pendingFragment = new CouponListFragment();
                fragment.jumpActivity(FragmentContainerActivity.class);
                break;
            case 2: // 返现券
                AnalyticsHelper.logEvent(fragment.activity, "卡券包", "My_KaQuan_CashCard", "返现券");
                fragment.jumpActivity(CardsListActivity.class);
                break;
            case 3: // 奖励券
            case 4: // 折扣券
                FragmentContainerActivity.pendingFragment = new RewardCouponsFragment();
                fragment.jumpActivity(FragmentContainerActivity.class);
                break;
            case 5: // 礼券
                AnalyticsHelper.logEvent(fragment.activity, "卡券包", "My_KaQuan_GiftCoupon", "礼券");
                fragment.jumpActivity(TicketsListActivity.class);
                break;
            default:
                break;
        }
    }
}
