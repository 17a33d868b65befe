/*
 * Decides on each load-more request whether any comments are left to fetch.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingBizCommentListActivity;
import com.torvara.android.widget.DxlLoadMoreListView;

public class WeddingBizLoadMoreListener2 implements DxlLoadMoreListView.LoadMoreListener {
    private final WeddingBizCommentListActivity activity;

    public WeddingBizLoadMoreListener2(WeddingBizCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Once the loaded count reaches or passes the total, the list is marked fully loaded.
        // Otherwise the flag is cleared and the next batch is loaded. For example, 20 of 20 stops,
        // and 10 of 25 loads more.
        if (WeddingBizCommentListActivity.getComments(activity).size() >= WeddingBizCommentListActivity.getTotal(activity)) {
            WeddingBizCommentListActivity.getCommentList(activity).onAllLoaded();
        } else {
            WeddingBizCommentListActivity.getCommentList(activity).setIsAllLoaded(false);
            activity.loadComments();
        }
    }
}
