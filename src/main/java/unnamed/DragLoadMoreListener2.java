/*
 * Relays the drag list's load-more callback to the owning fragment by calling its loadData with
 * false.
 */
package unnamed;

import com.torvara.android.widget.draglayout.DxlDragLoadMoreListView;

public class DragLoadMoreListener2 implements DxlDragLoadMoreListView.LoadMoreListener {
    public final TravelRelevantSeriesFragment owner;
    public DragLoadMoreListener2(TravelRelevantSeriesFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onLoadMore() {
        owner.loadData(false);
    }
}
