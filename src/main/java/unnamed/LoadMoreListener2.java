package unnamed;

import com.torvara.android.widget.DxlLoadMoreListView;

public class LoadMoreListener2 implements DxlLoadMoreListView.LoadMoreListener {
    public final LoadMoreHost owner;

    public LoadMoreListener2(LoadMoreHost owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        LoadMoreHost.resetLoadState(owner);
        LoadMoreHost.loadPage(owner, LoadMoreHost.getNextPage(owner), false);
    }
}
