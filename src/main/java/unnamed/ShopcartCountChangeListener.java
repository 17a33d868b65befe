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
            // The total is recomputed over all cart items before the price display is refreshed.
            WeddingCarShopcartActivity.updateTotal(WeddingCarShopcartActivity.getCartItems(adapter.activity));
            // 数量改变，刷新总价格
            WeddingCarShopcartActivity.refreshPrice(adapter.activity);
        }
    }

}
