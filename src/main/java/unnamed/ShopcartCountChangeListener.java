package unnamed;

import android.view.View;

import com.torvara.android.model.weddingCar.ShopcartItem;
import com.torvara.android.view.weddingCar.WeddingCarShopcartActivity;
import com.torvara.android.widget.AddSubNumView;

public class ShopcartCountChangeListener implements
        AddSubNumView.OnNumChangeListener {
    public final WeddingCarShopcartActivity.ShopcartAdapter adapter;

    public ShopcartCountChangeListener(WeddingCarShopcartActivity.ShopcartAdapter shopcartAdapter) {
        this.adapter = shopcartAdapter;
    }

    @Override
    public void onNumChanged(View v, int currentNum) {
        ShopcartItem item = (ShopcartItem) v.getTag();
        // Views without a ShopcartItem tag are ignored.
        if (item != null) {
            item.setCount(currentNum);
            // Rows are inflated with the cart screen as their context.
            WeddingCarShopcartActivity activity = (WeddingCarShopcartActivity) v.getContext();
            // The stored cart keeps the new count, then the price display is refreshed.
            WeddingCarShopcartActivity.saveItems(activity.items);
            activity.updateTotalPrice();
        }
    }

}
