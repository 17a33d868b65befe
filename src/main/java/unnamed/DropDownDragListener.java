/*
 * Reacts to the drop-down drag layout on the celebration detail screen by toggling the activity's
 * bottom bar and title controller. It logs an analytics event when a drop starts. Dragging is
 * allowed only while the activity's static dragState equals 1.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;
import com.torvara.android.widget.DxlDropDownDragLayout;

public class DropDownDragListener implements DxlDropDownDragLayout.DragChangeListener {

    public final WeddingCelebrationDetailActivity activity;

    public DropDownDragListener(WeddingCelebrationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen() {
        activity.bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDropStart() {
        AnalyticsHelper.logEvent(activity, "婚庆商家底板页", "B_HunQing_DetailSJ_XiaHua", "下滑");
    }

    @Override
    public boolean isDragEnabled() {
        return WeddingCelebrationDetailActivity.dragState == 1;
    }

    @Override
    public void onClose() {
        // Returns the list to its first item so the closed layout shows the top.
        activity.dropDownListView.setSelection(0);
        activity.bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDrag(float percent) {
        // The bottom bar shows below a 40% drag, so 0.3 keeps it visible and 0.5 hides it.
        if (percent < 0.4) {
            activity.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            activity.bottomLayout.setVisibility(View.GONE);
        }

        // The title hides only at exactly 1.0, so 0.99 still keeps it visible.
        if (percent == 1.0f) {
            activity.titleController.setVisibility(View.GONE);
        } else {
            activity.titleController.setVisibility(View.VISIBLE);
        }
    }
}
