/*
 * Guards opening the comment page for a merchant. A user who has already commented only gets a
 * toast. Otherwise a timestamp kept as a tag on the activity's title view makes sure the page
 * opens at most once per second.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingBizCommentListActivity;

public class CommentGateCallback implements ActionCallback3 {
    public final CommentListTitleListener listener;

    public CommentGateCallback(CommentListTitleListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLoading(boolean isFirst) {
        if (WeddingBizCommentListActivity.getDataSource(this.listener.activity).hasCommented()) {
            this.listener.activity.showToast("您已评论过该商家噢");
        } else if (WeddingBizCommentListActivity.getTitleView(this.listener.activity).getTag(WeddingBizCommentListActivity.getTitleView(this.listener.activity).getId()) == null || System.currentTimeMillis() - ((Long) WeddingBizCommentListActivity.getTitleView(this.listener.activity).getTag(WeddingBizCommentListActivity.getTitleView(this.listener.activity).getId())).longValue() > 1000) {
            this.listener.activity.openCommentPage();
            WeddingBizCommentListActivity.getTitleView(this.listener.activity).setTag(WeddingBizCommentListActivity.getTitleView(this.listener.activity).getId(), Long.valueOf(System.currentTimeMillis()));
        }
    }

    @Override
    public void load() {
    }
}
