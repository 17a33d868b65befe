package unnamed;

import com.torvara.android.model.more.OrderModel;
import com.torvara.android.view.hotel.HotelCouponActivity;
import com.torvara.android.view.order.BaseOrderActivity;

/**
 * Hook run after the gift claim order of the hotel gift screen: a failed order gets the usual
 * "预约失败" toast, a refused one the server's message.
 */
public class OrderParamsListener implements OrderParams {
    public final HotelCouponActivity activity;

    public OrderParamsListener(HotelCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissProgress();
        if (result instanceof OrderModel && !"1".equals(((OrderModel) result).getCode())) {
            activity.showToast(((OrderModel) result).getMsg());
        }
    }

    @Override
    public void onError(Object error) {
        activity.dismissProgress();
        BaseOrderActivity.handleBookingFailed(activity);
    }
}
