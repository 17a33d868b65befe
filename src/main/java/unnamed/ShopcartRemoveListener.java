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
        // The position is checked against the live list, since the list may have shrunk after this
        // listener was bound.
        if (position >= 0 && position < WeddingCarShopcartActivity.getShopcartItems(holder.activity).size()) {
            ShopcartItem removedItem = (ShopcartItem) WeddingCarShopcartActivity.getShopcartItems(holder.activity).get(position);

            // The item is removed from the map by its id before removal from the list, so the
            // reference is still valid.
            WeddingCarShopcartActivity.getItemMap(holder.activity).remove(removedItem.getUniqueId());
            WeddingCarShopcartActivity.getShopcartItems(holder.activity).remove(position);

            // 刷新数目
            WeddingCarShopcartActivity.updateShopcartCount(WeddingCarShopcartActivity.getShopcartItems(holder.activity));

            // 改变列表状态
            WeddingCarShopcartActivity.getAdapter(holder.activity).notifyDataSetChanged();
            WeddingCarShopcartActivity.refreshSummary(holder.activity);

            // Removing the last item switches the screen to the empty view.
            if (WeddingCarShopcartActivity.getShopcartItems(holder.activity).isEmpty()) {
                WeddingCarShopcartActivity.showEmptyView(holder.activity);
            }
        }
    }
}
