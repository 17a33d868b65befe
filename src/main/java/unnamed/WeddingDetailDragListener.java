/*
 * Keeps the merchant detail screen's bottom order bar and content list in step with the drop-down
 * drag layout, and logs an event when a drop starts.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.android.widget.DxlDropDownDragLayout;

public class WeddingDetailDragListener implements DxlDropDownDragLayout.DragChangeListener {
  public final WeddingBizDetailActivity activity;

  public WeddingDetailDragListener(WeddingBizDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onOpen() {
    //展开的时候
    activity.bottomOrderLayout.setVisibility(View.GONE);
  }

  @Override public void onDropStart() {
    AnalyticsHelper.logEvent(activity, "婚纱摄影商家底板页",
        "B_HunSha_DetailSJ_XiaHua", "下滑");
  }

  @Override public boolean isDragEnabled() {
    // Dragging depends on a static field, so every instance of the activity shares the same
    // setting.
    return WeddingBizDetailActivity.dragState == 1;
  }

  @Override public void onClose() {
    //隐藏的时候
    activity.listView.setSelection(0);
    activity.bottomOrderLayout.setVisibility(View.VISIBLE);
  }

  @Override public void onDrag(float progress) {
    // The bar shows below 0.4 and hides from 0.4 on, while the list hides only at exactly 1. At
    // 0.5, for example, the bar is hidden and the list is still visible.
    if (progress<0.4) {
      activity.bottomOrderLayout.setVisibility(View.VISIBLE);
    } else {
      activity.bottomOrderLayout.setVisibility(View.GONE);
    }
    if (progress == 1) {
      activity.contentList.setVisibility(View.GONE);
    } else {
      activity.contentList.setVisibility(View.VISIBLE);
    }
  }
}
