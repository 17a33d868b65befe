package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of the business list: back to page 1, then the banner and the first page are
 * loaded again without the loading layout (the swipe spinner shows instead).
 */
public class BizListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LoadMoreHost host;

    public BizListRefreshListener(LoadMoreHost host) {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        LoadMoreHost.setPageNo(host, 1);
        LoadMoreHost.setupAndLoadOf(host, false);
    }
}
