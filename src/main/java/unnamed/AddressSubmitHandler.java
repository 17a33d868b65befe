/*
 * Handles the reply to an order-gift address submission. A successful reply is parsed as JSON: a
 * "code" of 0 shows the result page as succeeded, and any other code toasts the server's "error"
 * text. A parse exception or a network failure shows the result page as failed on the holder's
 * activity.
 */
package unnamed;

import com.torvara.android.view.ordergift.OrderGiftAddressSubmitActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONObject;

public class AddressSubmitHandler extends BusinessHandler {

    public final OrderGiftAddressClickListener holder;

    public AddressSubmitHandler(OrderGiftAddressClickListener holder, RequestCallback3 requestCallback2) {
        super(requestCallback2);
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object response) {
        try {
            JSONObject jsonObject = new JSONObject(response.toString());
            // A missing "code" reads as -1, so it takes the toast branch instead of reporting
            // success.
            int code = jsonObject.optInt("code", -1);
            if (code == 0) {
                OrderGiftAddressSubmitActivity.showResult(holder.activity,true);
            } else {
                holder.activity.showToast(jsonObject.optString("error"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            OrderGiftAddressSubmitActivity.showResult(holder.activity,false);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        OrderGiftAddressSubmitActivity.showResult(holder.activity,false);
    }
}
