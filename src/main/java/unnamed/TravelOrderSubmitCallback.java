/*
 * Shows the order success page after a travel order is submitted. An OrderModel result builds an
 * OrderSuccessFragment with the success icon, a title, the favourite button hidden and a
 * description that promises contact within 24 hours and ends with a phone number. It is then
 * launched through FragmentContainerActivity's static pendingFragment. Any other result, and any
 * failure, leaves the screen unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.OrderModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.library.controller.BusinessHandler;

public class TravelOrderSubmitCallback extends BusinessHandler {
    public final TravelOrderSubmitTask owner;

    public TravelOrderSubmitCallback(TravelOrderSubmitTask owner, RequestCallback3 requestCallback) {
        super(requestCallback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof OrderModel) {
            OrderSuccessFragment orderSuccessFragment = new OrderSuccessFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("resourceId", R.drawable.ic_submit_success_3);
            bundle.putString("successTitle", "提交成功，正在为您安排");
            bundle.putBoolean("is_show_fav_btn", false);
            bundle.putString("successDes", "商家会在24小时内与您取得联系\n请留意来电：" + (TextUtils.isEmpty("") ? NumberUtils.getPhoneNumber() : ""));
            orderSuccessFragment.setArguments(bundle);
            FragmentContainerActivity.pendingFragment = orderSuccessFragment;
            owner.activity.jumpActivity(FragmentContainerActivity.class);
        }

    }

    @Override
    public void onFailure(ResultCode resultCode) {

    }
}
