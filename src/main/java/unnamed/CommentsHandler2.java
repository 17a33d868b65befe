/*
 * Request handler that hands a BizComments result to the wedding celebration detail activity's
 * showComment, and ignores every other result type and every failure.
 */
package unnamed;

import com.torvara.android.model.hotel.BizComments;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class CommentsHandler2 extends BusinessHandler {
    public final WeddingCelebrationDetailActivity activity;
    public CommentsHandler2(WeddingCelebrationDetailActivity weddingCelebrationDetailActivity, RequestCallback3 callback) {
        super(callback);
        this.activity = weddingCelebrationDetailActivity;
    }

    @Override
    public void onSuccess(Object result) {
        // Results of any other type are dropped silently, so the activity's screen is left
        // unchanged.
        if (result instanceof BizComments) {
            activity.showComment((BizComments) result);
        }
    }

    @Override
    public void onFailure(ResultCode error) {
    }
}
