/*
 * Load-more callback for the works fragment. While a reload is pending, it clears that flag and
 * requests a non-refresh load.
 */
package unnamed;

import com.torvara.android.widget.DxlLoadMoreListView;

public class LoadMoreListener6 implements DxlLoadMoreListView.LoadMoreListener {
	public final WorksFragment owner;

	public LoadMoreListener6(WorksFragment owner2) {
		owner = owner2;
	}
	
	@Override
	public void onLoadMore() {
		if (WorksFragment.isReloadPending(owner)) {
			// The flag is true here, so this sets it to false.
			WorksFragment.setReloadPending(owner, !WorksFragment.isReloadPending(owner));
			WorksFragment.requestLoad(owner, false);
		}
	}
}
