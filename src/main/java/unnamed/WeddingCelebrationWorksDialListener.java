/*
 * Action-sheet click handler for the wedding celebration works detail page. Choosing the first
 * item logs an analytics event with the extra parameters. Then, if the device can handle a dial
 * action, it starts a call intent to the stored phone number through the activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationWorksDetailActivity;

import java.util.Map;

public class WeddingCelebrationWorksDialListener implements ActionSheetDialog.ClickCallback {

    public final WeddingCelebrationWorksDetailActivity activity;
    public final Map extraParams;
    public final String phoneNumber;

    public WeddingCelebrationWorksDialListener(WeddingCelebrationWorksDetailActivity activity, Map extraParams, String phoneNumber) {
        this.activity = activity;
        this.extraParams = extraParams;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onItemSelected(int itemIndex) {

        // Every other item index does nothing.
        if (itemIndex == 0) {

            AnalyticsHelper.logEventWithScore(activity, "婚庆作品底板页", "B_HunQing_DetailZP_PhoneBottom",
                    "点击" + NumberUtils.getEventLabelSuffix(), extraParams);
            if (DisplayUtils.canHandleAction(activity, Intent.ACTION_DIAL)) {
                // The number is appended to a tel: scheme, e.g. "12345" becomes "tel:12345".
                final Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneNumber));
                activity.jumpActivity(phoneIntent);
            }
        }
    }
}
