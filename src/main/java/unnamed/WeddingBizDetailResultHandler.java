/*
 * Takes the wedding business detail result: failures are ignored, and a WeddingBizDetailModel is
 * stored on the activity reached through owner.owner and bound there.
 */
package unnamed;

import com.torvara.android.model.wedding.WeddingBizDetailModel;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class WeddingBizDetailResultHandler extends BusinessHandler {

    public final WeddingLoadingListener owner;

    public WeddingBizDetailResultHandler(WeddingLoadingListener owner, RequestCallback3 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onFailure(ResultCode code) {
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof WeddingBizDetailModel) {
            // A finishing activity is skipped so views being torn down are not bound; results of
            // any other type are dropped.
            if (!owner.owner.activity.isFinishing()) {
                owner.owner.activity.bizDetail = (WeddingBizDetailModel) obj;
                owner.owner.activity.bindBizDetail();
            }

        }
    }
}
