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

  /**
   * An order was started from the cart: the checked items leave the stored cart and the list is
   * rebuilt from what remains.
   */
  @Override public void onEvent(Object data) {
    if (activity.items != null) {
      List<ShopcartItem> newItems = new ArrayList<>();
      for (ShopcartItem item : activity.items) {
        // An item is kept only when its id has no entry in the checked map.
        if (activity.itemMap.get(item.getUniqueId()) == null) {
          newItems.add(item);
        }
      }
      // The stored cart is replaced, so the change is shared beyond this instance.
      WeddingCarShopcartActivity.saveItems(newItems);
      activity.refreshCart();
    }
  }
}
