/*
 * Handles a successful order from the wedding vendor detail screen by opening an
 * OrderSuccessFragment in FragmentContainerActivity. The fragment's arguments carry a success
 * icon, a title, and a description that ends with the vendor's phone number. They also carry the
 * vendor's favorite state and id. Replies that are not OrderModel do nothing.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.OrderModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class OrderSuccessHandler4 extends BusinessHandler {
    public final WeddingBizOrderLoginCallback holder;

    public OrderSuccessHandler4(WeddingBizOrderLoginCallback holder2, RequestCallback3 callback) {
        super(callback);
        holder = holder2;
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof OrderModel) {
            OrderSuccessFragment fragment = new OrderSuccessFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("resourceId", R.drawable.ic_submit_success_3);
            bundle.putString("successTitle", "提交成功，正在为您安排");
            String biz_call = WeddingBizDetailActivity.getBizDetail(holder.activity).getBiz_call();
            StringBuilder builder = new StringBuilder();
            builder.append("商家会在24小时内与您取得联系\n请留意来电：");
            // If the vendor has no phone, NumberUtils' default phone is shown instead.
            if (TextUtils.isEmpty(biz_call)) {
                biz_call = NumberUtils.getDefaultPhone();
            }
            bundle.putString("successDes", builder.append(biz_call).toString());
            bundle.putString("fav", WeddingBizDetailActivity.getBizDetail(holder.activity).getIs_favorite());
            bundle.putString("bizId", WeddingBizDetailActivity.getBizDetail(holder.activity).getId());
            fragment.setArguments(bundle);
            // The fragment is handed over through a static field, which is set before the
            // container activity is launched.
            FragmentContainerActivity.pendingFragment = fragment;
            holder.activity.jumpActivity(FragmentContainerActivity.class);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
