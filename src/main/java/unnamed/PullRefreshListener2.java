/*
 * Reloads the owner's list through the static LoadMoreOwner.reloadList when the user swipes to
 * refresh.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 下拉刷新监听器，触发列表刷新。
 */
public class PullRefreshListener2
        implements SwipeRefreshLayout.OnRefreshListener {
    public final LoadMoreOwner host;

    public PullRefreshListener2(LoadMoreOwner host) {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        LoadMoreOwner.reloadList(host);
    }
}
