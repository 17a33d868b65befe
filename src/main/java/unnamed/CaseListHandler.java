/*
 * Handles the reply to a case-list request for the wedding celebration case screen; on success it
 * redraws the screen's list through its adapter, but only when the case cache is not empty, and
 * failures are ignored.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationAllCaseActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * 婚庆案例
 */
public class CaseListHandler extends BusinessHandler {
    public final WeddingCelebrationAllCaseActivity activity;

    public CaseListHandler(WeddingCelebrationAllCaseActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (!activity.caseCache.getAllCaseList().isEmpty()) {
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(ResultCode error) {

    }
}
