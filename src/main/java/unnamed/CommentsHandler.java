/*
 * Delivers the result of a business request to the wedding detail screen: a successful result that
 * is a BizComments is passed to the activity for binding, while other result types and any failure
 * are dropped without effect.
 */
package unnamed;

import com.torvara.android.model.hotel.BizComments;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class CommentsHandler extends BusinessHandler {
    public final WeddingBizDetailActivity activity;

    public CommentsHandler(WeddingBizDetailActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof BizComments) {
            WeddingBizDetailActivity.accessBindComments(activity, (BizComments) data);
        }
    }

    @Override
    public void onFailure(ResultCode code) {
    }
}
