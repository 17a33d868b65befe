/*
 * Pay callback that sends a payment request through WeddingCarApi and ignores a null model. A
 * model with a trade number is paid again; one without becomes a new order. Both paths use a
 * cache-enabled request config whose loading listener wraps the activity.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.profile.order.BasePayModel;
import com.torvara.android.model.profile.order.PayCarArgumentModel;
import com.torvara.android.view.pay.PayActivity;

/**
 * 根据订单类型分发支付请求
 */
public class PayDispatcher implements PayCallback {

    @Override
    public void onPayResult(final PayActivity activity, BasePayModel model) {
        if (model == null) return;

        String tradeNo = model.getTrade_no();
        // TextUtils.isEmpty treats both null and "" as missing, so either case leads to order
        // creation.
        if (!TextUtils.isEmpty(tradeNo)) {
            // 已有交易号，重新支付
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            config.enableCache(true);
            config.setLoadingListener(new ActivityHolder(activity));
            WeddingCarApi api = new WeddingCarApi(config);

            PayResultHandler2 handler = new PayResultHandler2(this, activity, activity, tradeNo, model);
            api.repayOrder(handler, model.getTrade_no(), model.getOrderFrom(), model.getPayChannel());
        } else {
            // 无交易号，创建订单
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            config.enableCache(true);
            config.setLoadingListener(new ActivityHolder(activity));
            WeddingCarApi api = new WeddingCarApi(config);

            PayResultHandler3 handler = new PayResultHandler3(this, activity, activity, model);
            // Order creation requires the model to be a PayCarArgumentModel; any other
            // BasePayModel subtype without a trade number throws ClassCastException here.
            PayCarArgumentModel carModel = (PayCarArgumentModel) model;
            api.createOrder(handler, carModel);
        }
    }

}
