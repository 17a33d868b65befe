package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of the search results: reloads from page 1 without the full-screen progress.
 */
public class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SearchResultFragment fragment;

    public SearchRefreshListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        SearchResultFragment.load(fragment, true, false);
    }
}
