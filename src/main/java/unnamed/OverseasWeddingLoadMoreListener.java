/*
 * Load-more listener for the overseas wedding index that requests another page only while the
 * activity's needs-refresh flag is set. It clears the flag first, so later load-more callbacks do
 * nothing until something sets it again.
 */
package unnamed;

import com.torvara.android.view.overseaswedding.OverseasWeddingIndexActivity;
import com.torvara.android.widget.loadmorerecycleview.DxlLoadMoreRecycleView;

/**
 * 加载更多监听器 — 标志位为 true 时翻转并请求下一页
 */
public class OverseasWeddingLoadMoreListener implements DxlLoadMoreRecycleView.LoadMoreListener {

    public final OverseasWeddingIndexActivity activity;

    public OverseasWeddingLoadMoreListener(OverseasWeddingIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // 如果标志位为 true，翻转为 false 再触发刷新
        if (OverseasWeddingIndexActivity.getNeedsRefresh(activity)) {
            // Inside this branch the flag is true, so negating it always stores false.
            OverseasWeddingIndexActivity.setNeedsRefresh(activity, !OverseasWeddingIndexActivity.getNeedsRefresh(activity));
            OverseasWeddingIndexActivity.triggerFetchPage(activity, false);
        }
    }
}
