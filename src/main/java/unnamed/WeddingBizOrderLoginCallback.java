/*
 * Runs once login finishes. It builds lead parameters from the wedding business detail, namely id,
 * name and a fixed remark, formats them into one string and sends a create-order request. The
 * success argument is not read, and load does nothing.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class WeddingBizOrderLoginCallback implements ActionCallback3 {

	public final WeddingBizDetailActivity activity;

	public WeddingBizOrderLoginCallback(WeddingBizDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void setLoading(boolean success) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("biz_id", WeddingBizDetailActivity.getBizDetail(activity).getId());
		params.put("biz_name", WeddingBizDetailActivity.getBizDetail(activity).getName());
		params.put("remark", "App婚纱商家预约下单");
		String s = LeadDetailFormatter.format( params );
	
		// 创建订单
		ApiRequest request = new ApiRequest();
		// The response goes to OrderSuccessHandler4, which gets both this callback and the
		// activity.
		request.createOrder(new OrderSuccessHandler4(this, activity), 30, "5", s);
	}

	@Override
	public void load() {

	}

}
