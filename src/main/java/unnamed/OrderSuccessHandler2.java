/*
 * Reacts to an order submission result: when the response is an OrderModel it fills a success
 * fragment's arguments with an icon, title and contact message, stores it as the container
 * activity's pending fragment, then opens that container. Any other response type, and any
 * failure, leaves the screen unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.OrderModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.library.controller.BusinessHandler;

public class OrderSuccessHandler2 extends BusinessHandler {

    public final WeddingWorksOrderSubmitter navigator;

    public OrderSuccessHandler2(WeddingWorksOrderSubmitter navigator, RequestCallback3 callback) {
        super(callback);
        this.navigator = navigator;
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof OrderModel) {

            OrderSuccessFragment orderSuccessFragment = new OrderSuccessFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("resourceId", R.drawable.ic_submit_success_3);
            bundle.putString("successTitle", "提交成功，正在为您安排");
            bundle.putBoolean("is_show_fav_btn", false);
            StringBuilder sb = new StringBuilder();
            sb.append("商家会在24小时内与您取得联系\n请留意来电：");
            // The user's phone number is appended after the contact notice, completing the "watch
            // for a call" message.
            sb.append(TextUtils.isEmpty("") ? NumberUtils.getUserPhone() : "");
            bundle.putString("successDes", sb.toString());
            orderSuccessFragment.setArguments(bundle);
            // The fragment is stored before the activity launches so it is already in place when
            // the container starts.
            FragmentContainerActivity.pendingFragment = orderSuccessFragment;
            navigator.activity.jumpActivity(FragmentContainerActivity.class);
        }
    }

    /**
     * Failures are ignored; no message or retry happens here.
     */
    @Override
    public void onFailure(ResultCode errorCode) {
    }


}
