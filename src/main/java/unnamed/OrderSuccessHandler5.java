/*
 * On a CodeMsgModel result, builds an order-success fragment with an image, a title and contact
 * text, stores it in FragmentContainerActivity.pendingFragment and opens that activity; failures
 * are ignored.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.library.controller.BusinessHandler;

public class OrderSuccessHandler5 extends BusinessHandler{
	public final PayStartListener host;

	public OrderSuccessHandler5(PayStartListener payStartListener, RequestCallback3 callback) {
		super(callback);
		this.host = payStartListener;
	}

	@Override
	public void onSuccess(Object result) {
		// Any other result type leaves the current screen unchanged.
		if (result instanceof CodeMsgModel) {
			OrderSuccessFragment successFragment = new OrderSuccessFragment();
			Bundle args = new Bundle();
			args.putInt("resourceId", R.drawable.ic_submit_success_3);
			args.putString("successTitle", "抢订成功啦");
			// The text shows host.name when it is set and falls back to NumberUtils.getPhone().
			args.putString("successDes", "商家会在24小时内" + "与您取得联系\n请留意来电：" + (TextUtils.isEmpty(host.name) ? NumberUtils.getPhone() : host.name));
			successFragment.setArguments(args);
			// Stored before jumpActivity so the fragment is already in place when the container
			// activity is started.
			FragmentContainerActivity.pendingFragment = successFragment;
			host.activity.jumpActivity(FragmentContainerActivity.class);
		}
	}

	@Override
	public void onFailure(ResultCode error) {
		// do nothing
	}
	
}
