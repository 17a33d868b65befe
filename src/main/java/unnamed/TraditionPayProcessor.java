package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.profile.order.BasePayModel;
import com.torvara.android.model.profile.order.PayArgumentModel;
import com.torvara.android.view.pay.PayActivity;

import org.apache.http.message.BasicNameValuePair;

/**
 * Pays a traditional order (hotel, wedding, ceremony, travel appointment): resumes a trade that
 * already has a trade number, otherwise creates the trade from the pay model. Both replies are
 * read as raw JSON by their handlers, which hand the cashier URL to the activity.
 */
public class TraditionPayProcessor implements PayCallback {

    public static final String PATH_CREATE_TRADE = "/new/pay/create";

    @Override
    public void onPayResult(PayActivity activity, BasePayModel model) {
        // A null model does nothing.
        if (model == null) {
            return;
        }
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.enableCache(true);
        config.setLoadingListener(new ActivityHolder(activity));

        String tradeNo = model.getTrade_no();
        if (!TextUtils.isEmpty(tradeNo)) {
            // 已有交易号，重新支付
            // Read raw (no parser): PayResultHandler takes the JSON text and reads the cashier url.
            PayCallback.PayChannel repayChannel = model.getPayChannel();
            new HttpRequest2(config).requestWithPairs(new PayResultHandler(this, activity, activity, tradeNo, model), null,
                    DetailLoader.PATH_PAY_INFO,
                    pair("trade_no", tradeNo),
                    pair("order_from", model.getOrderFrom()),
                    pair("pay_channel", repayChannel == null ? "" : repayChannel.getCode()),
                    pair("user_id", UserSession.getUserId()));
            return;
        }

        // 无交易号，创建交易
        PayArgumentModel argument = model instanceof PayArgumentModel ? (PayArgumentModel) model : new PayArgumentModel();
        PayCallback.PayChannel channel = model.getPayChannel();
        new HttpRequest2(config).requestWithPairs(new PayOrderCallbackHandler(this, activity, model, activity), null,
                PATH_CREATE_TRADE,
                pair("user_id", UserSession.getUserId()),
                pair("order_id", argument.getOrder_id()),
                pair("service_type", argument.getService_type()),
                pair("common_id", argument.getCommon_id()),
                pair("seller_id", argument.getSeller_id()),
                pair("product_name", argument.getProduct_name()),
                pair("contract_amount", argument.getContract_amount()),
                pair("amount", model.getOrderAmount()),
                pair("display_money", model.getDisplay_money()),
                pair("coupon_receive_id", model.getCoupon_receive_id()),
                pair("is_discount", model.getIs_discount()),
                pair("order_from", model.getOrderFrom()),
                pair("extra", model.getExtra()),
                pair("remark", model.getOrderRemark()),
                pair("creator_name", model.getCreator_name()),
                pair("pay_method", channel == null ? "" : channel.getCode()));
    }

    static BasicNameValuePair pair(String name, String value) {
        return new BasicNameValuePair(name, value == null ? "" : value);
    }
}
