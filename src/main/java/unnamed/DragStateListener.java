package unnamed;

import com.torvara.android.view.travel.TravelDetailActivity;
import com.torvara.android.widget.draglayout.DxlDragLayout;

public class DragStateListener implements DxlDragLayout.PageChangeListener {
    public final TravelDetailActivity activity;

    public DragStateListener(TravelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpperPageShown() {
        // Visibility 0 is VISIBLE and 8 is GONE; exactly one drag hint shows at a time.
        this.activity.detailFragment.dragHintLayout.setVisibility(0);
        this.activity.albumFragment.dragHintLayout.setVisibility(8);
        // 33 is View.FOCUS_UP, so the detail scroll returns to the top when the upper page is
        // shown.
        this.activity.detailFragment.dragScrollView.fullScroll(33);
    }

    @Override
    public void onLowerPageShown() {
        this.activity.detailFragment.dragHintLayout.setVisibility(8);
        this.activity.albumFragment.dragHintLayout.setVisibility(0);
    }

}
