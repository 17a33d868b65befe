package unnamed;

import android.view.View;

import com.torvara.android.view.travel.TravelDetailActivity;
import com.torvara.android.widget.draglayout.DxlDragLayout;

public class DragStateListener implements DxlDragLayout.PageChangeListener {
    public final TravelDetailActivity activity;

    public DragStateListener(TravelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpperPageShown() {
        // Exactly one drag hint shows at a time.
        this.activity.detailFragment.dragHintLayout.setVisibility(View.VISIBLE);
        this.activity.albumFragment.dragHintLayout.setVisibility(View.GONE);
        // The detail scroll returns to the top when the upper page is
        // shown.
        this.activity.detailFragment.dragScrollView.fullScroll(View.FOCUS_UP);
    }

    @Override
    public void onLowerPageShown() {
        this.activity.detailFragment.dragHintLayout.setVisibility(View.GONE);
        this.activity.albumFragment.dragHintLayout.setVisibility(View.VISIBLE);
    }

}
