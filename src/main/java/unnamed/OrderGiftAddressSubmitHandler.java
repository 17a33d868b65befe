/*
 * Interprets the server reply to a gift shipping address submission. A success goes to the
 * activity's result screen, and a server error is shown as a toast.
 */
package unnamed;

import com.torvara.android.view.ordergift.OrderGiftAddressSubmitActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONObject;

public class OrderGiftAddressSubmitHandler extends BusinessHandler {

    public final OrderGiftAddressClickListener host;

    public OrderGiftAddressSubmitHandler(OrderGiftAddressClickListener host, RequestCallback3 callback) {
        super(callback);
        this.host = host;
    }

    @Override
    public void onSuccess(Object result) {
        try {
            JSONObject object = new JSONObject(result.toString());
            // A missing code defaults to -1 and is treated as an error, like any nonzero code.
            // optString gives an empty string when error is absent.
            int code = object.optInt("code", -1);
            if (code == 0) {
                OrderGiftAddressSubmitActivity.showResult(host.activity, true);
            } else {
                String message = object.optString("error");
                host.activity.showToast(message);
            }
        } catch (Exception e) {
            // A reply that is not valid JSON counts as a failed submission, the same as onFailure.
            e.printStackTrace();
            OrderGiftAddressSubmitActivity.showResult(host.activity, false); //提交失败
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        OrderGiftAddressSubmitActivity.showResult(host.activity, false); //提交失败
    }
}
