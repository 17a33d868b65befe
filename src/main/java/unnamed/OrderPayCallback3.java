/*
 * Handles the reply to a pay-methods request for a wedding car order. On success with an
 * OrderPayMethodsModel, it totals the item counts in the shared shopping cart. It then passes that
 * total, the original request params and the model to the host activity's submitPayment. Any other
 * result type, and every failure, does nothing.
 */
package unnamed;

import com.torvara.android.model.profile.order.OrderPayMethodsModel;
import com.torvara.android.model.weddingCar.ShopcartItem;
import com.torvara.android.view.weddingCar.WeddingCarCreateOrderActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.List;

import org.json.JSONObject;

public class OrderPayCallback3 extends BusinessHandler {
    private final WeddingCarOrderCallback host;

    private final JSONObject params;

    public OrderPayCallback3(WeddingCarOrderCallback host, RequestCallback3 callback, JSONObject params) {
        super(callback);
        this.host = host;
        this.params = params;
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof OrderPayMethodsModel) {
            // Sums the counts, not the number of cart entries. For example, entries with counts 2
            // and 3 give 5.
            int sum = 0;
            for (ShopcartItem item : WeddingCarCreateOrderActivity.shopcartItems) {
                sum += item.getCount();
            }
            host.activity.submitPayment(sum, params, (OrderPayMethodsModel) obj);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
