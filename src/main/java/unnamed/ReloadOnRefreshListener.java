/*
 * On pull-to-refresh, restarts the community home list from page 1.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

public class ReloadOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SnsHomeFragment owner;

    public ReloadOnRefreshListener(SnsHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        // The all-loaded flag and the page index are both reset before reload runs.
        SnsHomeFragment.getListView(owner).setIsAllLoaded(false);
        SnsHomeFragment.setPageIndex(owner, 1);
        owner.reload(true, false);
    }
}
