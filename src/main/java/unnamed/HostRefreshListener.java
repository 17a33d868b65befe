package unnamed;

/**
 * Pull to refresh of the private message list: starts again from the first page.
 */
public class HostRefreshListener implements com.torvara.android.widget.swiperefresh.SwipeRefreshLayout.OnRefreshListener {
    public final SelfMessageFragment fragment;

    public HostRefreshListener(SelfMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.resetAndLoad(true, false);
    }
}
