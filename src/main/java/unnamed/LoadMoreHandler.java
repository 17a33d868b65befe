package unnamed;

import com.torvara.android.widget.DxlLoadMoreListView;

/**
 * Load-more of the forum home list: asks for the next page of latest topics.
 */
public class LoadMoreHandler implements DxlLoadMoreListView.LoadMoreListener {
    public final SnsHomeFragment fragment;

    public LoadMoreHandler(SnsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (!fragment.allowLoad) {
            SnsHomeFragment.getListView(fragment).onLoadMoreComplete();
            return;
        }
        fragment.pageIndex++;
        new BbsApiClient().loadIndex(new PagedListHandler(fragment, fragment), fragment.pageIndex);
    }
}
