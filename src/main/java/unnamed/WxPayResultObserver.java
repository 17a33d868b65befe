/*
 * Handles WeChat pay result events for the pay screen. Message 3 always goes to the screen's
 * handler first, and only a type 5 response with errCode 0 starts the pay result check.
 */
package unnamed;

import com.torvara.android.view.pay.PayActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * 微信支付请求返回结果的监听器
 *
 */
public class WxPayResultObserver implements EventListener {
    public final PayActivity activity;

    public WxPayResultObserver(PayActivity payActivity) {
        activity = payActivity;
    }

    @Override
    public void onEvent(Object payResultObj) {
        PayActivity.getHandler(activity).sendEmptyMessage(3);

        if (payResultObj != null && payResultObj instanceof BaseResp) {
            BaseResp resp = (BaseResp) payResultObj;
            if (resp.getType() == 5) {
                if (resp.errCode == 0) {
                    // 微信支付成功
                    PayActivity.runCheckPayResult(activity);
                }
            }
        }
        // This runs for every event, null or not, so each registration handles one result.
        EventBus.getBus("observer_wx_pay").unregister(PayActivity.getWxPayObserver(activity));
    }

}
