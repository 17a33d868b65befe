/*
 * Handles the result of submitting a celebration order. A successful OrderModel result builds a
 * submit-success fragment from the activity's detail model and opens it in
 * FragmentContainerActivity.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.OrderModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * 婚庆订单提交结果处理器，成功后跳转提交成功页。
 */
public class WeddingCelebrationOrderHandler extends BusinessHandler {

    public final WeddingCelebrationOrderController host;

    public WeddingCelebrationOrderHandler(WeddingCelebrationOrderController host, RequestCallback3 callback) {
        super(callback);
        this.host = host;
    }

    @Override
    public void onSuccess(Object obj) {
        // Results of any other type, and every failure, leave the screen unchanged.
        if (obj instanceof OrderModel) {
            FavoriteHelper fragment = new FavoriteHelper();
            Bundle bundle = new Bundle();
            bundle.putInt("resourceId", R.drawable.ic_submit_success_1);
            bundle.putString("successTitle", "提交成功，正在为您安排");
            String bizCall = host.activity.detailModel.getBiz_call();
            // If the business phone is null or empty, NumberUtils.getDefaultPhone supplies the
            // number shown after the contact prompt.
            bundle.putString("successDes", "商家会在24小时内与您取得联系\n请留意来电：" + (TextUtils.isEmpty(bizCall) ? NumberUtils.getDefaultPhone() : bizCall));
            bundle.putString("biz_id", host.activity.detailModel.getBiz_id());
            bundle.putString("is_fav", host.activity.detailModel.getIs_favorite());
            fragment.setArguments(bundle);
            // The fragment is passed through a static slot on FragmentContainerActivity, so it
            // must be set before jumpActivity starts that activity.
            FragmentContainerActivity.pendingFragment = fragment;
            host.activity.jumpActivity(FragmentContainerActivity.class);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
