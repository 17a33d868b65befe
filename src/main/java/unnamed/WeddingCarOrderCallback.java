/*
 * Order-creation callback for the wedding car screen: setLoading totals the shopping cart into a
 * JSON summary and sends the create-order request, and load does nothing.
 */
package unnamed;

import com.torvara.android.model.weddingCar.ShopcartItem;
import com.torvara.android.view.weddingCar.WeddingCarCreateOrderActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WeddingCarOrderCallback implements ActionCallback3 {
    public final WeddingCarCreateOrderActivity activity;
    
    public WeddingCarOrderCallback(WeddingCarCreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void load() {
        /* do nothing */
    }

    @Override
    public void setLoading(boolean result) {
        double totalPrice = 0;
        int totalCount = 0;
        // Counts are summed, and each item's price is added once as a double; a price string that
        // is not a number throws NumberFormatException.
        for (ShopcartItem item : WeddingCarCreateOrderActivity.shopcartItems) {
            totalCount += item.getCount();
            totalPrice += Double.parseDouble(item.getPrice());
        }
        JSONObject json = new JSONObject();
        try {
            json.put("Total", totalCount + "辆车");
            json.put("Cost", totalPrice + "元");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestOptions.RequestConfig config = new RequestOptions.RequestConfig();
        config.enableCache(true);
        config.setLoadingListener(new ActivityHolder(activity));
        HttpRequest2 logic = new HttpRequest2(config);
        // The request sends activity.totalPrice, not the local total, and the JSON summary goes
        // only to OrderPayCallback3; with no discount an empty receive id is sent.
        logic.createOrder(new OrderPayCallback3(this, activity, json), activity.totalPrice + "", (activity.discountInfo == null ? "" : activity.discountInfo.getReceiveId()));
    }
}
