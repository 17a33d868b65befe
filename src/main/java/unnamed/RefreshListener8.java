/*
 * Swipe-to-refresh handler for search results. It resets paging to the first page, then reloads
 * through the fragment's static helpers.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

public class RefreshListener8 implements SwipeRefreshLayout.OnRefreshListener {
    public final SearchResultFragment owner;

    public RefreshListener8(SearchResultFragment searchResultFragment) {
        owner = searchResultFragment;
    }

    @Override
    public void onRefresh() {
        // The page is reset before load so the reload starts from page 1.
        SearchResultFragment.setPage(owner, 1);
        SearchResultFragment.load(owner, true, false);
    }
}
