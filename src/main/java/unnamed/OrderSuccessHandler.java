/*
 * Runs when a travel order reply succeeds: it builds a success fragment that describes the next
 * steps and opens it in the fragment container activity. The text and arguments come from the
 * detail model, reached through listener.activity.detailFragment. The fragment is handed over
 * through the container's static pendingFragment field before the jump. Replies that are not
 * OrderModel are ignored, and so are failures.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.OrderModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.library.controller.BusinessHandler;

public class OrderSuccessHandler extends BusinessHandler {
    public final TravelOrderListener listener;

    public OrderSuccessHandler(TravelOrderListener travelOrderListener, RequestCallback3 requestCallback3) {
        super(requestCallback3);
        this.listener = travelOrderListener;
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof OrderModel) {
            TravelSubmitSuccessFragment fragment = new TravelSubmitSuccessFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("resourceId", R.drawable.ic_submit_success_3);
            // The title reads "submitted, arranging it for you".
            bundle.putString("successTitle", "提交成功，正在为您安排");
            // The business's own contact number. It may be empty; the fallback below covers that
            // case.
            String third_call = this.listener.activity.detailFragment.detailModel.getThird_call();
            // Two lines joined by a newline. The first says the business will call within 24
            // hours, and the second asks the user to watch for a call from the number chosen
            // below.
            StringBuilder stringBuilder = new StringBuilder("商家会在24小时内与您取得联系");
            stringBuilder.append("\n请留意来电：");
            // Fall back to the default phone number when the business has none
            stringBuilder.append(TextUtils.isEmpty(third_call) ? NumberUtils.getDefaultPhone() : third_call);
            bundle.putString("successDes", stringBuilder.toString());
            bundle.putString("bizId", this.listener.activity.detailFragment.detailModel.getBizId());
            // The whole model is passed as a Serializable, with its biz id also sent as a separate
            // string.
            bundle.putSerializable("travelModel", this.listener.activity.detailFragment.detailModel);
            fragment.setArguments(bundle);
            // Set before the jump, because the container is started by class alone and receives no
            // extras.
            FragmentContainerActivity.pendingFragment = fragment;
            this.listener.activity.jumpActivity(FragmentContainerActivity.class);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
