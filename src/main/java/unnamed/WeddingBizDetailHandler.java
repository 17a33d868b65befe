/*
 * Request handler that stores a WeddingBizDetailModel response on the activity and then binds it,
 * but only while the activity is not finishing; other responses and failures are ignored.
 */
package unnamed;

import com.torvara.android.model.wedding.WeddingBizDetailModel;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class WeddingBizDetailHandler extends BusinessHandler {
    public final WeddingBizDetailActivity activity;

    public WeddingBizDetailHandler(WeddingBizDetailActivity activity, RequestCallback3 sender) {
        super(sender);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        if ((response instanceof WeddingBizDetailModel) && !this.activity.isFinishing()) {
            WeddingBizDetailActivity.setBizDetail(this.activity, (WeddingBizDetailModel) response);
            this.activity.bindBizDetail();
        }
    }

    @Override
    public void onFailure(ResultCode errorStatus) {
    }
}
