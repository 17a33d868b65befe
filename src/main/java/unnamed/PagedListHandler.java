/*
 * Feeds the community home fragment with the loaded thread plates. It ends both the
 * pull-to-refresh and load-more states on success and on failure.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

import java.util.List;

public class PagedListHandler extends BusinessHandler {
    public final SnsHomeFragment host;

    public PagedListHandler(SnsHomeFragment fragment, RequestCallback3 callback) {
        super(callback);
        host = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a List, or this cast throws.
        SnsHomeFragment.setThreadPlates(host, (List) result);

        SnsHomeFragment.getRefreshLayout(host).setRefreshing(false);
        SnsHomeFragment.getListView(host).onLoadMoreComplete();
        // Topics are shown only after the data is stored and the loading indicators are reset.
        SnsHomeFragment.callShowLatestTopics(host);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        // 加载失败
        SnsHomeFragment.getListView(host).onLoadFail();
        // 刷新失败
        SnsHomeFragment.getRefreshLayout(host).setRefreshing(false);
    }
}
