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
    public void onSuccess(Object obj) {
        // The intro is read from the coupon holder (registry code "89") rather than from obj, so
        // the request's parser must already have stored the response there.
        activity.bindSeriesIntro(activity.holder.getSeriesIntroModel());
    }

    /**
     * Failures are ignored and the detail stays as it was.
     */
    @Override
    public void onFailure(ResultCode resultCode) {

    }

}
