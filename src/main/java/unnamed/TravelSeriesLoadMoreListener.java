/*
 * Load-more listener for a travel series list that asks the fragment, through its static loadData
 * helper, to load again with both boolean flags false.
 */
package unnamed;

import com.torvara.android.widget.DxlLoadMoreListView;

/**
 * 列表加载更多
 */
public class TravelSeriesLoadMoreListener implements DxlLoadMoreListView.LoadMoreListener {
	
	public final TravelSeriesListFragment fragment;

	public TravelSeriesLoadMoreListener(TravelSeriesListFragment travelSeriesListFragment) {
		this.fragment = travelSeriesListFragment;
	}

	@Override
	public void onLoadMore() {
		TravelSeriesListFragment.loadData(fragment, false, false);
	}

}
