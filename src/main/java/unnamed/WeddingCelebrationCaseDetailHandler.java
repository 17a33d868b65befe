/*
 * Receives the works detail reply for WeddingCelebrationSimpleWorksDetailActivity, stores the
 * returned model on the activity and then binds it to the views.
 */
package unnamed;

import com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseDetailModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationSimpleWorksDetailActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * 作品详情api的回调
 */
public class WeddingCelebrationCaseDetailHandler extends BusinessHandler {
    public final WeddingCelebrationSimpleWorksDetailActivity activity;

    public WeddingCelebrationCaseDetailHandler(WeddingCelebrationSimpleWorksDetailActivity activity, RequestCallback3 requestCallback) {
        super(requestCallback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof WeddingCelebrationCaseDetailModel) {
        	// The model is set before bindData is called; any other result type, and any failure,
        	// leaves the page unchanged.
        	WeddingCelebrationSimpleWorksDetailActivity.setCaseDetail(activity,(
                    (WeddingCelebrationCaseDetailModel) result));
            activity.bindData();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {

    }
}
