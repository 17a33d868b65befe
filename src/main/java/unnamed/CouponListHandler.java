/*
 * Finishes a coupon list request for its fragment. It stops the progress and refresh indicators,
 * then reads the list model from the fragment's coupon manager instead of from the result
 * argument. A header image is loaded or its view hidden, and the coupon list feeds the adapter and
 * countdown timer. A missing model or list shows the empty-state text instead.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.torvara.android.model.wedding.WeddingCouponListInfoModel;
import com.torvara.android.model.wedding.WeddingCouponListModel;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

public class CouponListHandler extends BusinessHandler {
  public final WeddingCouponListFragment owner;

  public CouponListHandler(WeddingCouponListFragment fragment, RequestCallback3 callback) {
    super(callback);
    owner = fragment;
  }

  @Override public void onSuccess(Object result) {
    WeddingCouponListFragment.getLoadingLayout(owner).cancleProgress();
    WeddingCouponListFragment.getSwipeRefresh(owner).setRefreshing(false);
    // The result object is not read, so the data must already be in the coupon manager when this
    // runs.
    WeddingCouponListModel model = WeddingCouponListFragment.getCouponManager(owner).getListModel();
    if (model != null) {
      String head = model.getHeadImageUrl();
      if (!TextUtils.isEmpty(head)) {
        WeddingCouponListFragment.getPosterImage(owner).displayImage(head, owner.new ImageLoadListener());
      } else {
        WeddingCouponListFragment.getPosterImage(owner).setVisibility(View.GONE);
      }
      ArrayList<WeddingCouponListInfoModel> couponList = model.getCouponListInfoModelList();
      if (couponList != null) {
        // An empty but non-null list still takes this path; the empty-state text appears only when
        // the list is null.
        WeddingCouponListFragment.showCoupons(owner, couponList);
        // The adapter gets the new list and is notified before it is attached to the list view,
        // and then the timer starts over the same list.
        WeddingCouponListFragment.getAdapter(owner).setCoupons(couponList);
        WeddingCouponListFragment.getAdapter(owner).notifyDataSetChanged();
        WeddingCouponListFragment.getListView(owner).setAdapter(WeddingCouponListFragment.getAdapter(owner));
        WeddingCouponListFragment.getCountDownTimer(owner).setCoupons(couponList);
        WeddingCouponListFragment.getCountDownTimer(owner).start();
      } else {
        WeddingCouponListFragment.getLoadingLayout(owner).showSnsNoData("无特惠信息");
      }
    } else {
      WeddingCouponListFragment.getLoadingLayout(owner).showSnsNoData("无特惠信息");
    }
  }

  @Override public void onFailure(ResultCode error) {
    // Only the refresh spinner is stopped here; the loading layout keeps whatever state it had.
    WeddingCouponListFragment.getSwipeRefresh(owner).setRefreshing(false);
  }
}
