/*
 * Toggles a cart row between checked and unchecked. The row's tag gives the item, whose unique id
 * is added to or removed from the cart activity's itemMap. The row background is updated through
 * the adapter, and the total price is recomputed.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.weddingCar.ShopcartItem;
import com.torvara.android.view.weddingCar.WeddingCarShopcartActivity;

/**
 * 购物车，切换选中或未选中状态。
 * 
 */
public class ShopcartItemClickListener implements View.OnClickListener {

	public final WeddingCarShopcartActivity.ShopcartAdapter holder;

	public ShopcartItemClickListener(WeddingCarShopcartActivity.ShopcartAdapter holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {

		// A row without a tag is ignored below; a tag of another type throws at this cast.
		ShopcartItem item = (ShopcartItem) v.getTag();

		if (item != null) {
			// Rows are inflated with the cart screen as their context.
			WeddingCarShopcartActivity activity = (WeddingCarShopcartActivity) v.getContext();
			// itemMap holds checked items keyed by unique id, so presence means checked and each
			// click flips it.
			if (activity.itemMap.containsKey(item.getUniqueId())) {
				activity.itemMap.remove(item.getUniqueId());
				holder.setCheckBackground(v, false);
			} else {
				activity.itemMap.put(item.getUniqueId(), item);
				holder.setCheckBackground(v, true);
			}
			// The total follows the checked items.
			activity.updateTotalPrice();
		}
	}

}
