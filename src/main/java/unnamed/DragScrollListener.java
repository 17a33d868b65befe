package unnamed;

import com.torvara.android.widget.draglayout.DxlDragScrollView;

public class DragScrollListener implements DxlDragScrollView.OnDragScrollListener {
    public final WeddingSeriesDetailFragment host;

    public DragScrollListener(WeddingSeriesDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onDragScroll(int index, int offset) {
        // Passes the dragged page index and scroll offset to the fragment so it can position its
        // cover.
        WeddingSeriesDetailFragment.layoutCover(host, index, offset);
    }
}
