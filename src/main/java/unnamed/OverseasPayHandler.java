/*
 * Continues a payment from the pay screen with a follow-up request chosen by the model. If the
 * model has a trade number, it requests payment info for that trade through a PayCashierHandler.
 * Otherwise it submits the model as a honeymoon payment through an OrderPayCallback2. Both
 * requests use a cached config whose loading listener wraps the pay activity.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.profile.order.BasePayModel;
import com.torvara.android.model.profile.order.HoneymoonPayModel;
import com.torvara.android.view.pay.PayActivity;

public class OverseasPayHandler implements PayCallback {
    @Override
    public void onPayResult(PayActivity activity, BasePayModel model) {
        // A null model ends the flow without sending any request.
        if (model == null) {
            return;
        }
        String tradeNo = model.getTrade_no();
        if (!TextUtils.isEmpty(tradeNo)) {
            ApiClient.RequestConfig followConfig1 = new ApiClient.RequestConfig();
            followConfig1.enableCache(true);
            ActivityHolder holder = new ActivityHolder(activity);
            followConfig1.setLoadingListener(holder);
            DetailLoader detailLoader1 = new DetailLoader(followConfig1);
            PayCashierHandler handler = new PayCashierHandler(this, activity, activity, tradeNo, model);
            detailLoader1.requestPayInfo(handler, model.getTrade_no(), model.getOrderFrom(), model.getPayChannel());
            return;
        }

        ApiClient.RequestConfig followConfig2 = new ApiClient.RequestConfig();
        followConfig2.enableCache(true);
        ActivityHolder holder2 = new ActivityHolder(activity);
        followConfig2.setLoadingListener(holder2);
        DetailLoader detailLoader2 = new DetailLoader(followConfig2);
        OrderPayCallback2 callback = new OrderPayCallback2(this, activity, activity, model);
        // The model is cast to HoneymoonPayModel here, so any other BasePayModel without a trade
        // number throws ClassCastException.
        detailLoader2.requestHoneymoonPay(callback, (HoneymoonPayModel)model);
        return;
    }
}
