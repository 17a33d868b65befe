/*
 * Loads the next page of search results when the inherited scroll listener calls onLoadMore.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;

public class EndlessScrollListener extends RecyclerViewUtils.LoadMoreScrollListener {

	public final SearchResultFragment recyclerAdapter;

	public EndlessScrollListener(SearchResultFragment recyclerAdapter,
                                 LinearLayoutManager layoutManager) {
		super(layoutManager);
		this.recyclerAdapter = recyclerAdapter;
	}

	@Override
	public void onLoadMore() {
		// The page is advanced first so that the following request asks for the new page. Both
		// boolean flags passed to requestData are false.
		SearchResultFragment.nextPage(recyclerAdapter);
		SearchResultFragment.requestData(recyclerAdapter, false, false);
	}
}
