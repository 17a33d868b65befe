/*
 * Passes the answer of a wedding coupon detail request to its screen: a result of the detail model
 * type goes to the activity's static applyDetail, and any other result is ignored.
 */
package unnamed;

import com.torvara.android.model.wedding.WeddingCouponDetailModel;
import com.torvara.android.view.wedding.WeddingCouponDetailActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Detail of a wedding coupon / series: the page renders it.
 */
public class DetailCallback extends BusinessHandler {
    public final WeddingCouponDetailActivity activity;

    public DetailCallback(WeddingCouponDetailActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof WeddingCouponDetailModel) {
            WeddingCouponDetailActivity.applyDetail(activity, (WeddingCouponDetailModel) result);
        }
    }

    /**
     * A failed request leaves the page as it is.
     */
    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
