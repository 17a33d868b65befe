package unnamed;

import com.torvara.android.widget.draglayout.DxlDragLoadMoreListView;

/**
 * Load more of a business's related travel series: the next page follows the rows already held,
 * until the server's total is reached.
 */
public class SeriesLoadMoreListener implements DxlDragLoadMoreListView.LoadMoreListener {
    public final TravelRelevantSeriesFragment fragment;

    public SeriesLoadMoreListener(TravelRelevantSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (fragment.total > 0 && fragment.models.size() >= fragment.total) {
            fragment.listView.onAllLoaded();
            return;
        }
        fragment.loadData(false);
    }
}
