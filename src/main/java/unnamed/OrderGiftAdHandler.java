/*
 * Gives the activity the ad model found under key "106" in the response map, or null when the
 * request fails, so the activity's ad slot is set whichever way the request ends.
 */
package unnamed;

import com.torvara.android.model.more.AdMasModel;
import com.torvara.android.view.ordergift.OrderGiftMainActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Map;

public class OrderGiftAdHandler extends BusinessHandler {

	public final OrderGiftMainActivity activity;

	public OrderGiftAdHandler(OrderGiftMainActivity activity,
			RequestCallback3 requestCallback) {
		super(requestCallback);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		@SuppressWarnings("unchecked")
		AdMasModel model = ((Map<String, AdMasModel>) t).get("106");
		OrderGiftMainActivity.setAdModel(activity, model);
	}

	@Override
	public void onFailure(ResultCode resultCode) {
		OrderGiftMainActivity.setAdModel(activity, (AdMasModel) null);
	}

}
