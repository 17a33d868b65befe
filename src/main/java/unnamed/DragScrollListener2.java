/*
 * Passes each layout change that the drag scroll view reports to the travel series fragment's
 * adjustCoverSize, keeping the same width and height.
 */
package unnamed;

import com.torvara.android.widget.draglayout.DxlDragScrollView;

public class DragScrollListener2 implements DxlDragScrollView.OnLayoutChangedListener {
    private final TravelSeriesDetailFragment holder;

    public DragScrollListener2(TravelSeriesDetailFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onLayoutChanged(int width, int height) {
        holder.adjustCoverSize(width, height);
    }
}
