/*
 * Confirm-button action on the event detail screen. setLoading logs the tap, shows a progress
 * message and sends the claim request with the activity's handler, data service and event id; load
 * is left empty.
 */
package unnamed;

import com.torvara.android.view.event.EventDetailActivity;

/**
 * 确定按钮点击后,领取礼券.
 * 
 * @see ActionCallback3
 * @see EventDetailActivity
 * 
 */
public class GiftCertConfirmListener implements ActionCallback3 {

	public final EventDetailActivity activity;

	public GiftCertConfirmListener(EventDetailActivity eventDetailActivity) {
		activity = eventDetailActivity;
	}

	@Override
	public void setLoading(boolean isClick) {
		AnalyticsHelper.logEvent(activity, "礼券详情", "GiftCertInfo_Receive",
		        "领取");

		PromoRequest promoRequest = new PromoRequest();
		activity.showProgress("正在领取礼券...");
		promoRequest.requestWithdraw(EventDetailActivity.getHandler(activity),
		        EventDetailActivity.getDataService(activity),
		        EventDetailActivity.getEventId(activity));
	}

	/**
	 * A login that fails or is left does nothing.
	 */
	@Override
	public void load() {
	}

}
