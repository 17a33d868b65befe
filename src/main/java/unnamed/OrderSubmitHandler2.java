/*
 * Response handler for an order submission. On an OrderModel result it builds a success screen's
 * arguments from the business detail and opens that screen in FragmentContainerActivity; other
 * results and failures do nothing.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.OrderModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.library.controller.BusinessHandler;

public class OrderSubmitHandler2 extends BusinessHandler {
    public final OrderSubmitHost activity;

    public OrderSubmitHandler2(OrderSubmitHost host, RequestCallback3 callback) {
        super(callback);
        this.activity = host;
    }

    @Override
    public void onFailure(ResultCode error) {

    }

    @Override
    public void onSuccess(Object data)
    {
        if ((data instanceof OrderModel))
        {
            OrderSuccessFragment fragment = new OrderSuccessFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("resourceId", R.drawable.ic_submit_success_3);
            bundle.putString("successTitle", "提交成功，正在为您安排");
            // An empty or null call number falls back to NumberUtils' default phone, so the
            // message never ends without a number.
            String bizCall = activity.owner.detail.bizModel.getBiz_call();
            bundle.putString("successDes", "商家会在24小时内与您取得联系\n请留意来电：" + (TextUtils.isEmpty(bizCall) ? NumberUtils.getDefaultPhone() : bizCall));
            bundle.putString("fav", activity.owner.detail.bizModel.getIs_favorite());
            bundle.putString("bizId", activity.owner.detail.bizModel.getBizId());
            fragment.setArguments(bundle);
            // The fragment travels through a static field rather than the intent, so this
            // assignment must come before the jump below.
            FragmentContainerActivity.pendingFragment = fragment;
            activity.owner.jumpActivity(FragmentContainerActivity.class);
        }
    }
}
