/*
 * Fills the coupon detail page's comments: a non-null result is applied as BizComments, a null
 * result is ignored, and a failed request hides the comment layout.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.hotel.BizComments;
import com.torvara.android.view.wedding.WeddingCouponDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class WeddingCouponDetailCallback extends BusinessHandler {
    public final WeddingCouponDetailActivity activity;

    public WeddingCouponDetailCallback(WeddingCouponDetailActivity activity, RequestCallback3 requestCallback) {
        super(requestCallback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // A non-null result must be a BizComments, or the cast fails.
        if (result != null) {
            WeddingCouponDetailActivity.applyComments(activity, (BizComments) result);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        WeddingCouponDetailActivity.getCommentLayout(activity).setVisibility(View.GONE);
    }
}
