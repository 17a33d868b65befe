/*
 * Receives the coupon list result for the coupon gift screen. Both outcomes stop the
 * pull-to-refresh spinner. A List result replaces the fragment's coupons, and then the screen
 * chooses between the list and the empty view.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;
import java.util.List;

public class CardListLoadHandler extends BusinessHandler {
    public final CouponGiftFragment owner;

    public CardListLoadHandler(CouponGiftFragment f, RequestCallback3 callback) {
        super(callback);
        owner = f;
    }

    @Override
    public void onSuccess(Object obj) {
        CouponGiftFragment.getSwipeRefreshLayout(owner).setRefreshing(false);
        if (obj instanceof List) {
            CouponGiftFragment.setCoupons(owner, (ArrayList) obj);
        } else {
            CouponGiftFragment.getLoadingLayout(owner).showErrorLoadFail();
        }
        CouponGiftFragment.invokeShowCouponsOrEmpty(owner);
    }

    @Override
    public void onFailure(ResultCode c) {
        // Unlike a non-list success, a failure does not call invokeShowCouponsOrEmpty.
        CouponGiftFragment.getSwipeRefreshLayout(owner).setRefreshing(false);
        CouponGiftFragment.getLoadingLayout(owner).showErrorLoadFail();
    }
}
