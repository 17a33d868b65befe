/*
 * Fills the pay-detail fragment from a loaded OrderPayDetailModel, or shows the load-fail state
 * when the result is missing, of another type or incomplete.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.profile.order.OrderPayDetailModel;
import com.torvara.library.controller.BusinessHandler;

public class OrderPayDetailHandler extends BusinessHandler {
    public final PayDetailFragment fragment;

    public OrderPayDetailHandler(PayDetailFragment detailFragment, RequestCallback3 businessCallback) {
        super(businessCallback);
        fragment = detailFragment;
    }

    @Override
    public void onSuccess(Object returnValue) {
        // The progress is cancelled first, so every success callback ends it, including the
        // rejected cases below.
        fragment.loadingLayout.cancleProgress();
        if (returnValue instanceof OrderPayDetailModel) {
            fragment.payDetail = (OrderPayDetailModel) returnValue;
            // The pay method name comes from the coupon type and is set before validation, so it
            // is applied even when the detail is then rejected.
            fragment.setPayMethodName(fragment.payDetail.getCouponType());

            // An empty total price or pay date counts as a failed load: payDetail stays assigned,
            // but bindDetail is not called.
            if (TextUtils.isEmpty(fragment.payDetail.getTotalPrice()) || TextUtils.isEmpty(fragment.payDetail.getPayDate())) {
                fragment.loadingLayout.showErrorLoadFail();
                return;
            }
            fragment.bindDetail();
        } else {
            fragment.loadingLayout.showErrorLoadFail();
        }
    }

    @Override
    public void onFailure(ResultCode error) {
        fragment.loadingLayout.showErrorLoadFail();
    }
}
