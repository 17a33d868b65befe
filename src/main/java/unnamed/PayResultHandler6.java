/*
 * Handles a POS pay-result reply. Only a CodeMsgModel whose outer code is "1" is examined, and its
 * data string is parsed as JSON. An inner code of "1" records a payment success with the trade
 * number and channel code, stops refreshing, toasts the message and finishes the activity. Any
 * other reply, an unparsable payload or a request failure leaves the screen unchanged.
 */
package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.pay.PosPayActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class PayResultHandler6 extends BusinessHandler {
    public final PosPayActivity activity;

    public PayResultHandler6(PosPayActivity activity, RequestCallback3 requestCallback2) {
        super(requestCallback2);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof CodeMsgModel) {
            CodeMsgModel codeMsgModel = (CodeMsgModel) response;
            if ("1".equals(codeMsgModel.getCode())) {
                try {
                    JSONObject object = new JSONObject(codeMsgModel.getData());
                    String success = object.optString("code");
                    if ("1".equals(success)) {
                        TalkingDataTracker.getInstance().trackPaySuccess(activity.tradeNo, PayCallback.PayChannel.QDDLOAN.getCode());
                        activity.stopRefresh();

                        activity.showToast(object.optString("msg"));
                        activity.finishActivity();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {

    }
}
