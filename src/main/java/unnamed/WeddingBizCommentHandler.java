/*
 * Reply handler for the wedding business comment list: success advances the page and redraws the
 * comments, and failure only logs the result.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingBizCommentListActivity;
import com.torvara.library.controller.BusinessHandler;

public class WeddingBizCommentHandler extends BusinessHandler {
    public final WeddingBizCommentListActivity activity;
    
    public WeddingBizCommentHandler(WeddingBizCommentListActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(Object t) {
      // nextPage is called only here, on success, so a failed request leaves the value it moves
      // unchanged.
      WeddingBizCommentListActivity.nextPage(activity);
      activity.showComments();
    }

    @Override
    public void onFailure(ResultCode result) {
      Logger2.log(result.toString());
    }
}
