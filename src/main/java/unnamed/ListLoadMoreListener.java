/*
 * Load-more callback for the reply list that passes each load-more request to
 * MyReplyListFragment.loadData.
 */
package unnamed;

import com.torvara.android.widget.DxlLoadMoreListView;

/**
 * 列表加载更多监听器 — 触发回复列表继续加载数据
 */
public class ListLoadMoreListener implements DxlLoadMoreListView.LoadMoreListener {

    public final MyReplyListFragment owner;

    public ListLoadMoreListener(MyReplyListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        owner.loadData();
    }
}
