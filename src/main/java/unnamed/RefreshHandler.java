/*
 * Finishes a refresh or load-more request for a host. Success stops the swipe spinner, marks the
 * list's load-more as complete and re-renders the list. Failure only stops the spinner.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

public class RefreshHandler extends BusinessHandler {
    public final LoadMoreHost host;

    public RefreshHandler(LoadMoreHost loadMoreHost, RequestCallback3 requestCallback3) {
        super(requestCallback3);
        this.host = loadMoreHost;
    }

    @Override
    public void onSuccess(Object obj) {
        // The spinner is stopped first, so it clears even while the list is being redrawn.
        LoadMoreHost.getSwipeRefreshLayout(this.host).setRefreshing(false);
        LoadMoreHost.getListView(this.host).onLoadMoreComplete();
        LoadMoreHost.renderListOf(this.host);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        LoadMoreHost.getSwipeRefreshLayout(this.host).setRefreshing(false);
    }
}
