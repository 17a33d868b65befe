/*
 * Result handler for a works booking request. When the result is an OrderModel, it builds a
 * FavoriteHelper fragment whose arguments carry a success icon, a title, a hidden favorite button,
 * the owner activity's business id and favorite state, and a contact description. It puts that
 * fragment in FragmentContainerActivity's static pendingFragment and then opens that activity
 * through the owner activity. Any other result, and every failure, does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.OrderModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.library.controller.BusinessHandler;

public class WorksBookingCallback extends BusinessHandler {
    public final WeddingCelebrationWorksBookingListener owner;

    public WorksBookingCallback(WeddingCelebrationWorksBookingListener weddingCelebrationWorksBookingListener, RequestCallback3 requestCallback3) {
        super(requestCallback3);
        this.owner = weddingCelebrationWorksBookingListener;
    }

    @Override
    public void onSuccess(Object obj) {
        // Success results of any other type are ignored.
        if (obj instanceof OrderModel) {
            FavoriteHelper favoriteHelper = new FavoriteHelper();
            Bundle bundle = new Bundle();
            bundle.putInt("resourceId", R.drawable.ic_submit_success_3);
            bundle.putString("successTitle", "提交成功，正在为您安排");
            bundle.putBoolean("is_show_fav_btn", false);
            bundle.putString("biz_id", this.owner.activity.bizId);
            bundle.putString("is_fav", this.owner.activity.favoriteState);
            // The description ends with the phone number from NumberUtils.getPhone().
            bundle.putString("successDes", "商家会在24小时内与您取得联系\n请留意来电：" + (TextUtils.isEmpty("") ? NumberUtils.getPhone() : ""));
            favoriteHelper.setArguments(bundle);
            // The fragment is stored before jumpActivity runs, so the static field is already set
            // when FragmentContainerActivity is started.
            FragmentContainerActivity.pendingFragment = favoriteHelper;
            this.owner.activity.jumpActivity(FragmentContainerActivity.class);
        }
    }

    /**
     * Failures are ignored, and nothing is shown to the user.
     */
    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
