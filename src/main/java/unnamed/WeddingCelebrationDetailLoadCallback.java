package unnamed;

import com.torvara.android.model.weddingCelebration.WeddingCelebrationModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Detail of the celebration business (/new/hunqing/detail_2): stored on the page, then the page,
 * its coupons and its favourite icon are drawn.
 */
public class WeddingCelebrationDetailLoadCallback extends BusinessHandler {
    public final WeddingCelebrationDetailActivity activity;

    public WeddingCelebrationDetailLoadCallback(WeddingCelebrationDetailActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof WeddingCelebrationModel) {
            activity.detailModel = (WeddingCelebrationModel) data;
            activity.showDetail();
            activity.initCoupon();
            activity.refreshFavoriteIcon();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
