/*
 * Restarts MyThreadListFragment's thread list from the first page on a pull-to-refresh gesture.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Refresh list.
 */
public class PullRefreshListener4 implements SwipeRefreshLayout.OnRefreshListener {

    public final MyThreadListFragment fragment;

    public PullRefreshListener4(MyThreadListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The page goes back to 1 and the all-loaded flag is cleared before the request, so paging
        // resumes from the start.
        MyThreadListFragment.setPage(this.fragment, 1);
        MyThreadListFragment.getListView(this.fragment).setIsAllLoaded(false);
        MyThreadListFragment.requestPage(this.fragment);
    }
}
