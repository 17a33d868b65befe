/*
 * On pull-to-refresh, resets the reply list to page 1 and clears its all-loaded flag so paging can
 * resume, then reloads the data.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

public class PullRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	public final MyReplyListFragment owner;

	public PullRefreshListener(MyReplyListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		MyReplyListFragment.setPage(owner, 1);
		MyReplyListFragment.getReplyListView(owner).setIsAllLoaded(false);
		owner.loadData();
	}
}
