package unnamed;

import com.torvara.android.view.wedding.WeddingCouponDetailIntroActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Stores the parsed coupon detail on the activity once the request succeeds.
 */
public class CouponDetailHandler extends BusinessHandler {

    public final WeddingCouponDetailIntroActivity activity;

    public CouponDetailHandler(WeddingCouponDetailIntroActivity activit, RequestCallback3 callback) {
        super(callback);
        this.activity = activit;
    }

    @Override
    public void onSuccess2(Object obj) {
        // The detail is read from the activity's parser rather than from obj, so the parser must
        // already hold the response.
        WeddingCouponDetailIntroActivity.setDetail(activity, WeddingCouponDetailIntroActivity.getParser(activity).getDetail());
    }

    /**
     * Failures are ignored and the detail stays as it was.
     */
    @Override
    public void onFailure(ResultCode resultCode) {

    }

}
