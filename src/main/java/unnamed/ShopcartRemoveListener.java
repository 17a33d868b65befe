/*
 * Removes the cart item at the position captured for a swipe-menu row. It then saves the list,
 * refreshes the adapter and the total price, and shows the empty view once nothing is left.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.weddingCar.ShopcartItem;
import com.torvara.android.view.weddingCar.WeddingCarShopcartActivity;

// 移除购物清
public class ShopcartRemoveListener implements View.OnClickListener {
    public final SwipeMenuItemClickListener holder;
    public final int position;

    public ShopcartRemoveListener(SwipeMenuItemClickListener holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        WeddingCarShopcartActivity activity = holder.activity;
        // Because of the bounds check, a stale position such as 5 after the list has shrunk to 3
        // does nothing instead of throwing.
        if (activity.items != null && position >= 0 && position < activity.items.size()) {
            ShopcartItem removedItem = activity.items.get(position);

            // The item is looked up by index first, so its unique id is still available to clear
            // the map entry before the list removal.
            activity.itemMap.remove(removedItem.getUniqueId());
            activity.items.remove(position);

            // 刷新数目
            WeddingCarShopcartActivity.saveItems(activity.items);

            // 改变列表状态
            activity.adapter.notifyDataSetChanged();
            activity.updateTotalPrice();

            if (activity.items.isEmpty()) {
                activity.showEmptyView();
            }
        }
    }
}
