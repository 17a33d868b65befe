/*
 * After a coupon request succeeds, shows an OrderSuccessFragment inside FragmentContainerActivity
 * with a success icon, a title and a contact line.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.wedding.WeddingGetCouponActivity;
import com.torvara.library.controller.BusinessHandler;

public class WeddingCouponSuccessCallback extends BusinessHandler {
	
	public final WeddingGetCouponConfirmListener owner;

	public WeddingCouponSuccessCallback(WeddingGetCouponConfirmListener owner, RequestCallback3 clientCallback) {
		super(clientCallback);
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object result) {
		// Other result types and failures leave the screen unchanged.
		if (result instanceof CodeMsgModel) {
            OrderSuccessFragment successFragment = new OrderSuccessFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("resourceId", R.drawable.ic_submit_success_3);
            bundle.putString("successTitle", "优惠券领好啦");

            String biz_call = owner.activity.bizDetail.getBiz_call();
            // When the business has no call number (null or empty), the line falls back to
            // NumberUtils.getServicePhone().
            bundle.putString("successDes", "商家会在24小时内与您取得联系\n请留意来电：" + (TextUtils.isEmpty(biz_call) ? NumberUtils.getServicePhone() : biz_call));
            successFragment.setArguments(bundle);

            // The fragment is handed over through the static pendingFragment field, not the
            // intent, and it is set before the jump.
            FragmentContainerActivity.pendingFragment = successFragment;
            owner.activity.jumpActivity(FragmentContainerActivity.class);
        }
	}

	@Override
	public void onFailure(ResultCode resultCode) {
		
	}

}
