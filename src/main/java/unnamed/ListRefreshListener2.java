/*
 * On pull-to-refresh, clears the all-loaded flag so load-more can fire again, resets paging to
 * page 1 and reloads the topic list.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

public class ListRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    public final TopicPlateFragment owner;

    public ListRefreshListener2(TopicPlateFragment topicPlateFragment) {
        this.owner = topicPlateFragment;
    }

    @Override
    public void onRefresh() {
        this.owner.topicListView.setIsAllLoaded(false);
        this.owner.page = 1;
        this.owner.reloadPage(true, false);
    }
}
