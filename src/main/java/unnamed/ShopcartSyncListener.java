package unnamed;

import com.torvara.android.model.weddingCar.ShopcartItem;
import com.torvara.android.view.weddingCar.WeddingCarShopcartActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * After a sync, drops every item whose id is in the selected map and then refreshes.
 */
public class ShopcartSyncListener implements EventListener {
  public final WeddingCarShopcartActivity activity;
  public ShopcartSyncListener(WeddingCarShopcartActivity activity) {
    this.activity = activity;
  }

  @Override public void onEvent(Object data) {
    if (activity.getItems() != null) {
      List<ShopcartItem> newItems = new ArrayList<>();
      for (ShopcartItem item : activity.getItems()) {
        // An item is kept only when its id has no entry in the selected map.
        if (activity.getSelectedMap().get(item.getUniqueId()) == null) {
          newItems.add(item);
        }
      }
      // The list is replaced through a static setter, so the change is shared beyond this
      // instance.
      WeddingCarShopcartActivity.setItems(newItems);
      activity.refreshView();
    }
  }
}
