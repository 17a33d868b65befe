package unnamed;

import com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseDetailModel;
import com.torvara.library.controller.BusinessHandler;

/**
 * Case detail of one page of the celebration works pager: kept on the page and bound to its
 * views. Other results and failures leave the page as it is.
 */
public class CaseDetailCallback extends BusinessHandler {
    public final WorksDetailAlbumFragment fragment;

    public CaseDetailCallback(WorksDetailAlbumFragment fragment, RequestCallback3 callback) {
        super(callback);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof WeddingCelebrationCaseDetailModel) {
            fragment.caseDetail = (WeddingCelebrationCaseDetailModel) result;
            fragment.bindCaseDetail();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
