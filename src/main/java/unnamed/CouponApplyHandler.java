/*
 * Handles the server reply to a coupon application submit. Both outcomes first close the progress
 * indicator and the activity's dialog, then post a new apply-button status on the
 * "apply_btn_status" channel and restore the activity's submit state from its saved value. A reply
 * counts as accepted only when its "code" equals the activity's success code; a different code, or
 * a body that is not valid JSON, posts status "5".
 */
package unnamed;

import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.card.ApplyUseCouponActivity;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请优惠券界面点击提交后
 */
public class CouponApplyHandler extends BusinessHandler {

    public final CouponApplyPresenter host;

    public CouponApplyHandler(CouponApplyPresenter host, RequestCallback3 callback) {
        super(callback);
        this.host = host;
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        host.activity.dismissProgress();
        ApplyUseCouponActivity.getDialog(host.activity).dismiss();
        EventBus.with("apply_btn_status").post((Object)"5"); //【申请失败】点击，再次申请

        ApplyUseCouponActivity.restoreSubmitState(host.activity, ApplyUseCouponActivity.getSubmitState(host.activity));
    }

    @Override
    public void onSuccess(Object obj) {
        host.activity.dismissProgress();
        ApplyUseCouponActivity.getDialog(host.activity).dismiss();
        // 获取成功后的数据，并操作
        JSONObject jObj;
        try {
            // A body that is not valid JSON, or that lacks "code" or "msg", throws JSONException,
            // which skips the list refresh and the finish below.
            jObj = new JSONObject((String) obj);
            // 判断是否真成功了
            if (ApplyUseCouponActivity.getSuccessCode(host.activity).equals(jObj.getString("code"))) {
                FragmentContainerActivity.pendingFragment = new ApplySubmitSuccessFragment();
                host.activity.jumpActivity(FragmentContainerActivity.class);
                EventBus.with("apply_btn_status").post((Object)"3");  //申请中
            } else {
                host.activity.showToast(jObj.getString("msg"));
                EventBus.with("apply_btn_status").post((Object)"5"); //【申请失败】点击，再次申请
            }
            // Runs after either branch, so the card list refreshes and this screen closes whether
            // or not the code matched.
            EventBus.with("card_list_refresh").post(null);

            host.activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
            EventBus.with("apply_btn_status").post((Object)"5"); //【申请失败】点击，再次申请
        }
        ApplyUseCouponActivity.restoreSubmitState(host.activity, ApplyUseCouponActivity.getSubmitState(host.activity));
    }
}
