/*
 * Handles the case detail request: on success the result is stored in the activity's case cache
 * and the detail screen is bound from it, while failures are ignored.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationCaseDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class CelebrationCaseHandler extends BusinessHandler {
    public final WeddingCelebrationCaseDetailActivity activity;

    public CelebrationCaseHandler(WeddingCelebrationCaseDetailActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // The data must be a WeddingCelebrationCaseDetailModel; the cache is filled before
        // bindCaseDetail is called.
        activity.caseCache.caseDetail = (com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseDetailModel) data;
        activity.bindCaseDetail();
    }

    @Override
    public void onFailure(ResultCode resultCode) {

    }
}
