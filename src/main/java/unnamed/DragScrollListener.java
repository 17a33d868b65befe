package unnamed;

import com.torvara.android.widget.draglayout.DxlDragScrollView;

public class DragScrollListener implements DxlDragScrollView.OnLayoutChangedListener {
    public final WeddingSeriesDetailFragment host;

    public DragScrollListener(WeddingSeriesDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onLayoutChanged(int width, int height) {
        // Passes the new size of the drag view to the fragment so it can fit its cover.
        host.layoutCover(width, height);
    }
}
