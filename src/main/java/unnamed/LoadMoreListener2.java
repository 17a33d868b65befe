package unnamed;

import com.torvara.android.widget.DxlLoadMoreListView;

/**
 * Load-more of the business list (LoadMoreHost) or of the topic search (FinishableActivity):
 * whichever owner it was made for asks for its next page.
 */
public class LoadMoreListener2 implements DxlLoadMoreListView.LoadMoreListener {
    public final LoadMoreHost owner;
    public final FinishableActivity searchOwner;

    public LoadMoreListener2(LoadMoreHost owner) {
        this.owner = owner;
        this.searchOwner = null;
    }

    public LoadMoreListener2(FinishableActivity searchOwner) {
        this.owner = null;
        this.searchOwner = searchOwner;
    }

    @Override
    public void onLoadMore() {
        if (searchOwner != null) {
            // false keeps the last search text and asks for the next page.
            searchOwner.loadTopics(false);
            return;
        }
        // The page counter moves to the next page, which requestBizList sends with the kept params.
        LoadMoreHost.incrementPageNo(owner);
        LoadMoreHost.requestBizListOf(owner, LoadMoreHost.getRequestParams(owner), false);
    }
}
