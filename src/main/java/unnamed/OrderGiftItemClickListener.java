/*
 * Returns the hotel tapped in the select-hotel list to the calling screen. The item is put in the
 * "data" extra, the result code is set to 1 and the activity finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.ordergift.OrderGiftDetailActivity;
import com.torvara.android.view.ordergift.OrderGiftSelectHotelActivity;

import java.io.Serializable;

public class OrderGiftItemClickListener implements AdapterView.OnItemClickListener {

    public final OrderGiftSelectHotelActivity activity;

    public OrderGiftItemClickListener(OrderGiftSelectHotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index,
            long id) {
        // Null entries are skipped, so tapping them leaves the screen open. A non-null entry must
        // be Serializable or the cast fails.
        if (OrderGiftSelectHotelActivity.getHotels(activity).get(index) != null) {
            Intent intent = new Intent(activity, OrderGiftDetailActivity.class);
            intent.putExtra("data",
                    (Serializable) OrderGiftSelectHotelActivity.getHotels(activity).get(index));
            activity.setResult(1, intent);
            activity.finishActivity();
        }
    }

}
