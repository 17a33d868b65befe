package unnamed;

import com.torvara.android.widget.DxlLoadMoreListView;

public class LoadMoreListener2 implements DxlLoadMoreListView.LoadMoreListener {
    public final LoadMoreHost owner;

    public LoadMoreListener2(LoadMoreHost owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        // The page counter moves to the next page, which requestBizList sends with the kept params.
        LoadMoreHost.incrementPageNo(owner);
        LoadMoreHost.requestBizListOf(owner, LoadMoreHost.getRequestParams(owner), false);
    }
}
