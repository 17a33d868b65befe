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

		// The tag must hold the row's ShopcartItem; rows without a tag are ignored.
		ShopcartItem item = (ShopcartItem) v.getTag();

		if (item != null) {

			// Selection is keyed by the item's unique id, so tapping toggles it; tapping twice
			// leaves the map as it was.
			if (WeddingCarShopcartActivity.getSelectedMap(holder.activity).containsKey(item.getUniqueId())) {
				WeddingCarShopcartActivity.getSelectedMap(holder.activity).remove(item.getUniqueId());
				((WeddingCarShopcartActivity.ShopcartAdapter)null).updateCheckState(holder, v, false);
			} else {
				WeddingCarShopcartActivity.getSelectedMap(holder.activity).put(item.getUniqueId(), item);
				((WeddingCarShopcartActivity.ShopcartAdapter)null).updateCheckState(holder, v, true);
			}
			// Called after every toggle so the activity can react to the new selection.
			WeddingCarShopcartActivity.onSelectionChanged(holder.activity);
		}
	}

}
