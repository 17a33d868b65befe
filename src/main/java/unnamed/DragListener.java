/*
 * Switches what the wedding series detail page shows as its drag layout changes state: opening
 * shows the first fragment's drag scroll view and hides the second fragment's view, and closing
 * does the reverse, so exactly one of the two is visible.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.wedding.WeddingSeriesDetailActivity;
import com.torvara.android.widget.draglayout.DxlDragLayout;

public class DragListener implements DxlDragLayout.OnDragStateListener {
    public final WeddingSeriesDetailActivity activity;

    public DragListener(WeddingSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDragOpened() {
        activity.firstFragment.dragScrollView.setVisibility(View.VISIBLE);
        activity.secondFragment.getView().setVisibility(View.GONE);
    }

    @Override
    public void onDragClosed() {
        activity.firstFragment.dragScrollView.setVisibility(View.GONE);
        activity.secondFragment.getView().setVisibility(View.VISIBLE);
    }
}
