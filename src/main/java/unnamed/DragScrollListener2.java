package unnamed;

import com.torvara.android.widget.draglayout.DxlDragScrollView;

/**
 * Forwards size changes of the drag scroll view, so the cover is resized whenever the layout
 * changes.
 */
public class DragScrollListener2 implements DxlDragScrollView.OnSizeChangeListener {
    private final TravelSeriesDetailFragment holder;

    public DragScrollListener2(TravelSeriesDetailFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onSizeChange(int width, int height) {
        TravelSeriesDetailFragment.adjustCoverSize(holder, width, height);
    }
}
