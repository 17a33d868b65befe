/*
 * Restarts the business comment list from its first page whenever its event fires, whatever the
 * payload. The page is reset to 1, any held comments are dropped for a fresh empty list, and
 * comments are requested again.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingBizCommentListActivity;

import java.util.ArrayList;

public class CommentListRefreshObserver implements EventListener {
    public final WeddingBizCommentListActivity activity;

    public CommentListRefreshObserver(
            WeddingBizCommentListActivity weddingBizCommentListActivity) {
        this.activity = weddingBizCommentListActivity;
    }

    @Override
    public void onEvent(Object obj) {
        WeddingBizCommentListActivity.setPage(activity, 1);
        // A null or empty list is left as it is.
        if (WeddingBizCommentListActivity.getComments(activity) != null
                && WeddingBizCommentListActivity.getComments(activity).size() > 0) {
            WeddingBizCommentListActivity.getComments(activity).clear();
            WeddingBizCommentListActivity.setComments(activity, new ArrayList<>());
        }
        WeddingBizCommentListActivity.requestComments(activity);
    }
}
