/*
 * Handles a load-more request on the celebration main screen. It advances the page counter of
 * whichever tab is showing and asks the activity for more items.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity;
import com.torvara.android.widget.DxlLoadMoreListView;

public class CelebrationLoadMoreListener implements DxlLoadMoreListView.LoadMoreListener {
    public final WeddingCelebrationMainActivity activity;

    public CelebrationLoadMoreListener(WeddingCelebrationMainActivity weddingCelebrationMainActivity) {
        this.activity = weddingCelebrationMainActivity;
    }

    @Override
    public void onLoadMore() {
        // Only the active tab's counter moves, and any other tab value does nothing. For example,
        // on the BIZ tab with bizPage 2 the counter becomes 3 and page 3 is requested.
        if (WeddingCelebrationMainActivity.Tab.BIZ == this.activity.currentTab) {
            this.activity.bizPage++;
            this.activity.loadBizItems(this.activity.bizPage);
        } else if (WeddingCelebrationMainActivity.Tab.CASES == this.activity.currentTab) {
            // Unlike the biz branch, no page number is passed. casePage is increased on the
            // activity first, and then loadWorks(false) is called.
            this.activity.casePage++;
            this.activity.loadWorks(false);
        }
    }
}
