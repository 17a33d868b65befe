package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh restarts paging at 0 and empties the list before loading again, so the reload
 * does not append to stale items.
 */
public class WorksRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	public final ListFragmentHolder outer;

	public WorksRefreshListener(ListFragmentHolder worksFragment) {
		this.outer = worksFragment;
	}

	@Override
	public void onRefresh() {
		ListFragmentHolder.setPage(outer, 0);
		ListFragmentHolder.getItems(outer).clear();
		ListFragmentHolder.loadData(outer);
	}
}
