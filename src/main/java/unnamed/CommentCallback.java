/*
 * Loads the business's recommended comments into the wedding coupon page. A BizComments result is
 * passed to applyComments and any other result is ignored; a failed request leaves the page
 * unchanged and shows no message.
 */
package unnamed;

import com.torvara.android.model.hotel.BizComments;
import com.torvara.android.view.wedding.WeddingCouponDetailActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Recommended comments of the business on a wedding coupon page: shown under the detail.
 */
public class CommentCallback extends BusinessHandler {
    public final WeddingCouponDetailActivity activity;

    public CommentCallback(WeddingCouponDetailActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof BizComments) {
            WeddingCouponDetailActivity.applyComments(activity, (BizComments) result);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
