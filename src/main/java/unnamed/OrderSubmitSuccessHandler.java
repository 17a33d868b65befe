/*
 * Handles the response to an order submission by opening a success screen inside
 * FragmentContainerActivity. The screen's arguments come from the presenter's activity: its series
 * detail, for the contact number and favourite flag, and its bizId. Failures are ignored.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.OrderModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.library.controller.BusinessHandler;

public class OrderSubmitSuccessHandler extends BusinessHandler {
    public final FreeDesignLoginCallback presenter;

    /**
     * The request callback goes to the BusinessHandler base; the login callback is kept for
     * reaching the activity.
     */
    public OrderSubmitSuccessHandler(FreeDesignLoginCallback hotelNameLinearLayout, RequestCallback3 freeDesignDetailHoneymoonBusinessActivity) {
        super(freeDesignDetailHoneymoonBusinessActivity);
        this.presenter = hotelNameLinearLayout;
    }

    @Override
    public void onSuccess(Object response) {
        // Any response that is not an OrderModel is dropped without action.
        if (response instanceof OrderModel) {
            FavoriteHelper submitSuccessFragment = new FavoriteHelper();
            Bundle bundle = new Bundle();
            bundle.putInt("resourceId", R.drawable.ic_submit_success_3);
            bundle.putString("successTitle", "提交成功，正在为您安排");
            String phone = this.presenter.activity.seriesDetail.getThird_call();
            // Falls back to NumberUtils' default number when the series detail has no third_call
            // number, null or empty.
            if (TextUtils.isEmpty(phone)) {
                phone = NumberUtils.getDefaultNumber();
            }
            bundle.putString("successDes", "商家会在24小时内与您取得联系\n请留意来电：" + phone);
            bundle.putString("biz_id", this.presenter.activity.bizId);
            bundle.putString("is_fav", this.presenter.activity.seriesDetail.getIsFav());
            submitSuccessFragment.setArguments(bundle);
            // The fragment is handed over through a static field, so it must be set before
            // jumpActivity starts FragmentContainerActivity.
            FragmentContainerActivity.pendingFragment = submitSuccessFragment;
            this.presenter.activity.jumpActivity(FragmentContainerActivity.class);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
