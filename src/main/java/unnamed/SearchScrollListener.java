package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Loads the next page of search results when the list is scrolled to its last row and fewer
 * rows than the total have been loaded.
 */
public class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final SearchResultFragment fragment;
    public final LinearLayoutManager layoutManager;

    public SearchScrollListener(SearchResultFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        int loaded = SearchResultFragment.getResults(fragment).size();
        if (loaded > 0 && lastVisible >= layoutManager.getItemCount() - 1 && loaded < fragment.total
                && !SearchResultFragment.getRefreshLayout(fragment).isRefreshing()) {
            SearchResultFragment.setPage(fragment, fragment.page + 1);
            SearchResultFragment.load(fragment, false, false);
        }
    }
}
