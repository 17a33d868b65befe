/*
 * Handles the choice made in an action sheet that offers a business phone number. Only index 0
 * acts: it logs an event and starts a call intent for the stored number.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.view.travel.TravelBizDetailActivity;

public class CallBizDialListener implements ActionSheetDialog.ClickCallback {

	public final TravelBizDetailActivity activity;
	public final String phoneNumber;

	public CallBizDialListener(TravelBizDetailActivity activity, String phoneNumber) {
		this.activity = activity;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void onItemSelected(int index) {
		if (0 == index) {
			AnalyticsHelper.logEvent(activity, "旅拍商家底板页", "B_Lvpai_DetailSJ_CallSJ_Phone", "旅拍商家底板页_联系商家_号码");
			// The call starts only when DisplayUtils.isIntentAvailable reports the dial action.
			// Otherwise the choice does nothing beyond the log.
			if (DisplayUtils.isIntentAvailable(activity, Intent.ACTION_DIAL)) {
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
				activity.jumpActivity(intent);
			}
		}
	}

}
