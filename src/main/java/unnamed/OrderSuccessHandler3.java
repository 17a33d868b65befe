/*
 * When an order result arrives, builds the arguments for a submit-success screen and opens it
 * through FragmentContainerActivity; results of other types and failures do nothing.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.OrderModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.library.controller.BusinessHandler;

public class OrderSuccessHandler3 extends BusinessHandler{

    public final WeddingCelebrationShareTask task;

    public OrderSuccessHandler3(WeddingCelebrationShareTask task, RequestCallback3 callback) {
        super(callback);
        this.task = task;
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof OrderModel) {
            FavoriteHelper fragment = new FavoriteHelper();
            Bundle bundle = new Bundle();
            bundle.putInt("resourceId", R.drawable.ic_submit_success_3);
            bundle.putString("successTitle",  "提交成功，正在为您安排");
            bundle.putBoolean("is_show_fav_btn", false);
            // Business id and favourite state come from the task's activity, so the task and its
            // activity must be non-null here.
            bundle.putString("biz_id", task.activity.bizId);
            bundle.putString("is_fav", task.activity.collectState);
            // TextUtils.isEmpty("") is true, so phone is always the value from
            // NumberUtils.getPhoneNumber().
            String phone = TextUtils.isEmpty("") ? NumberUtils.getPhoneNumber() : "";
            bundle.putString("successDes", "商家会在24小时内与您取得联系\n请留意来电：" + phone);
            fragment.setArguments(bundle);
            // The fragment is passed through the static pendingFragment field instead of the
            // intent, so it has to be set before jumpActivity is called.
            FragmentContainerActivity.pendingFragment = fragment;
            task.activity.jumpActivity(FragmentContainerActivity.class);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {

    }

}
