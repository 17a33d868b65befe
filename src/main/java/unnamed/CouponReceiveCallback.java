package unnamed;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.card.CouponDialogActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Login gate of a coupon claim in the coupon sheet: once signed in, the coupon is claimed for the
 * sheet's service type. The reply is toasted ("领取成功" / "没领到"); a successful claim also sends
 * the sheet's lead, when it has one. A failed login claims nothing.
 */
public class CouponReceiveCallback implements ActionCallback3 {
    public final CouponDialogActivity activity;
    public final String couponId;

    public CouponReceiveCallback(CouponDialogActivity activity, String couponId) {
        this.activity = activity;
        this.couponId = couponId;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean alreadyLoggedIn) {
        activity.showProgress("正在领取...");
        new CouponApi(new ApiClient.RequestConfig()).receiveCoupon(new ReceiveHandler(this), couponId, CouponDialogActivity.getServiceType(activity));
    }

    /** Claim reply. */
    public static class ReceiveHandler extends BusinessHandler {
        public final CouponReceiveCallback owner;

        public ReceiveHandler(CouponReceiveCallback owner) {
            super(owner.activity);
            this.owner = owner;
        }

        @Override
        public void onSuccess(Object result) {
            owner.activity.dismissProgress();
            if (result instanceof CodeMsgModel && "1".equals(((CodeMsgModel) result).getCode())) {
                owner.activity.showCommonToast("领取成功");
                if (owner.activity.leads != null) {
                    owner.activity.loadCoupons();
                }
            } else if (result instanceof CodeMsgModel && ((CodeMsgModel) result).getMsg() != null
                    && ((CodeMsgModel) result).getMsg().length() > 0) {
                owner.activity.showCommonToast("没领到，" + ((CodeMsgModel) result).getMsg());
            } else {
                owner.activity.showCommonToast("很遗憾，没领到");
            }
        }

        @Override
        public void onFailure(ResultCode resultCode) {
            owner.activity.dismissProgress();
            owner.activity.showCommonToast("很遗憾，没领到");
        }
    }
}
