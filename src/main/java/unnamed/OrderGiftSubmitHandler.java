/*
 * Parses the server reply to an order gift submission and decides where the user goes next. When
 * the code is 0 and there is a non-empty apply id, one fixed city leads to the address submission
 * screen and every other city gets a success dialog. Every other outcome, including a parse error
 * or a failed request, shows an error on the submitting activity.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.torvara.android.model.ordergift.OrderGift;
import com.torvara.android.view.ordergift.OrderGiftAddressSubmitActivity;
import com.torvara.android.view.ordergift.OrderGiftSubmitActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONObject;

public class OrderGiftSubmitHandler extends BusinessHandler {

    public final OrderGiftSubmitActivity activity;
    public final OrderGift gift;

    public OrderGiftSubmitHandler(OrderGiftSubmitActivity activity, RequestCallback3 businessCallback, OrderGift orderGift) {
        super(businessCallback);
        this.activity = activity;
        this.gift = orderGift;
    }

    @Override
    public void onSuccess(Object o) {
        try {
            JSONObject json = new JSONObject(o.toString());
            // A missing code becomes -1, so it takes the failure branch and shows the reply's
            // error text.
            int code = json.optInt("code", -1);
            if (code == 0) {
                JSONObject msgJson = json.optJSONObject("message");
                // If the message object is absent, msgJson is null and this line throws, and the
                // catch turns that into a generic error.
                String applyId = msgJson.optString("apply_id");
                if (TextUtils.isEmpty(applyId)) {
                    OrderGiftSubmitActivity.callShowError(activity, null);
                } else if ("上海".equals(gift.getCity())) {
                    Intent intent = new Intent(activity, OrderGiftAddressSubmitActivity.class);
                    intent.putExtra("key_apply_id", applyId);
                    activity.jumpActivity(intent);
                    activity.finishActivity();
                } else {
                    DialogManager.getInstance().showOrderGiftDialog(activity,
                            "恭喜您提交成功",
                            "审核通过后，请携带相关证件前往星禾门店领取礼品",
                            null, null, "知道了", new SubmitSuccessDialogListener(this));
                }
            } else {
                OrderGiftSubmitActivity.callShowError(activity, json.optString("error"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            OrderGiftSubmitActivity.callShowError(activity, null);
        }
    }

    @Override
    public void onFailure(ResultCode businessError) {
        OrderGiftSubmitActivity.callShowError(activity, null);
    }
}
