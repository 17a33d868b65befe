/*
 * Adapts the hotel detail screen to the refund-tip navigation callback. Success and confirm both
 * just dismiss its progress, while jump and toast requests are passed to the activity unchanged.
 */
package unnamed;

import com.torvara.android.view.hotel.HotelDetailActivity;

public class HotelDetailCallback implements RefundTipManager.NavigationCallback {

	public final HotelDetailActivity activity;
	
	public HotelDetailCallback(HotelDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess() {

		activity.dismissProgress();
	}

	@Override
	public void onConfirm() {

		activity.dismissProgress();
	}

	@Override
	public void jumpActivity(Class jumpClass) {

		activity.jumpActivity(jumpClass);
	}

	@Override
	public void showToast(String msg) {

		activity.showToast(msg);
	}
}
