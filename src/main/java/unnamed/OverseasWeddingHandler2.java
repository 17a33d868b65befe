/*
 * Handles the overseas wedding detail load, and the progress indicator is cancelled on both
 * outcomes. On success a returned OverseasWeddingModel is stored, the package is marked selected
 * and the data is bound. On failure the load-error view is shown.
 */
package unnamed;

import com.torvara.android.model.overseaswedding.OverseasWeddingModel;
import com.torvara.library.controller.BusinessHandler;

public class OverseasWeddingHandler2 extends BusinessHandler {

    public final OverseasWeddingDetailFragment host;

    public OverseasWeddingHandler2(OverseasWeddingDetailFragment fragment, RequestCallback3 callback) {
        super(callback);
        host = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        OverseasWeddingDetailFragment.getLoadingLayout(host).cancleProgress();
        // A result of any other type leaves the screen with progress hidden but with no data and
        // no error view.
        if (obj instanceof OverseasWeddingModel) {
            OverseasWeddingDetailFragment.setWedding(host, (OverseasWeddingModel) obj);
            OverseasWeddingDetailFragment.setPackageSelected(host, true);
            OverseasWeddingDetailFragment.runBindData(host);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        OverseasWeddingDetailFragment.getLoadingLayout(host).cancleProgress();
        OverseasWeddingDetailFragment.getLoadingLayout(host).showErrorLoadFail();
    }
}
