/*
 * Action-sheet callback that phones the stored number from the travel works detail screen. Only
 * item index 0 acts; any other index falls through the switch and does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.view.travel.TravelWorksDetailActivity;

public class DialPhoneCallback implements ActionSheetDialog.ClickCallback {

    public final TravelWorksDetailActivity activity;

    public final String phoneNumber;

    public DialPhoneCallback(TravelWorksDetailActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onItemSelected(int which) {
        switch (which) {
            case 0:
                // The call intent, built from a tel: URI, is sent through jumpActivity only when
                // DisplayUtils reports the dial action available; otherwise the selection does
                // nothing.
                if (DisplayUtils.isIntentAvailable(activity, Intent.ACTION_DIAL)) {
                    Intent localIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                    activity.jumpActivity(localIntent);
                }
                break;
        }
    }
}
