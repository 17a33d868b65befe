/*
 * Action-sheet callback for the phone option on the travel detail screen: item 0 logs a call event
 * and starts a call to the stored number, and other items are ignored.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.view.travel.TravelDetailActivity;

public class TravelDetailCallPermissionListener implements ActionSheetDialog.ClickCallback {
    public final TravelDetailActivity activity;
    public final String phoneNumber;

    public TravelDetailCallPermissionListener(TravelDetailActivity activity,
            String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onItemSelected(int itemOrder) {
        switch (itemOrder) {
        case 0:
            AnalyticsHelper.logEvent(activity,
                    "旅拍套系底板页", "B_SheYing_Call", "点击" + NumberUtils.getTrackingSuffix());
            // The call intent, built from tel: plus the stored number, is launched only if
            // DisplayUtils.canHandleAction reports a handler for the dial action.
            if (DisplayUtils.canHandleAction(activity, android.content.Intent.ACTION_DIAL)) {
                Intent intent = new Intent(android.content.Intent.ACTION_CALL,
                        Uri.parse("tel:" + phoneNumber));
                activity.jumpActivity(intent);
            }
            break;
        default:
            break;
        }
    }
}
