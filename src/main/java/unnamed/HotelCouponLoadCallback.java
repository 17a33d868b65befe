package unnamed;

import com.torvara.android.model.hotel.HotelCouponBean;
import com.torvara.android.model.hotel.HotelCouponModel;
import com.torvara.android.view.hotel.HotelCouponActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

/**
 * Result of the hotel events (gift) request: keeps the model, shows the gift list and arms the
 * "领取" button.
 */
public class HotelCouponLoadCallback extends BusinessHandler {
    public final HotelCouponActivity activity;

    public HotelCouponLoadCallback(HotelCouponActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (!(result instanceof HotelCouponModel)) {
            activity.loadingLayout.showErrorLoadFail();
            return;
        }
        activity.couponModel = (HotelCouponModel) result;
        ArrayList<HotelCouponBean> beans = activity.couponModel.getCouponBeans();
        activity.coupons = beans == null ? new ArrayList<HotelCouponBean>() : beans;
        if (activity.coupons.isEmpty()) {
            activity.loadingLayout.showNoDataMessage("暂无优惠活动");
            return;
        }
        // Each gift starts collapsed to its preview lines.
        for (HotelCouponBean bean : activity.coupons) {
            bean.setbAll(true);
        }
        activity.bindOrderButton();
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
