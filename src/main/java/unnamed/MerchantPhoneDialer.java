/*
 * Places a phone call to a merchant when the first entry of an action sheet is chosen, and logs an
 * analytics event for it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

public class MerchantPhoneDialer implements ActionSheetDialog.ClickCallback {
    public final WeddingCelebrationDetailActivity activity;
    public final String phone;

    public MerchantPhoneDialer(WeddingCelebrationDetailActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onItemSelected(int which) {
        // Only index 0 is handled; any other choice does nothing.
        if (which == 0) {
            AnalyticsHelper.trackEvent(activity, "婚庆商家底板页", "B_HunQing_DetailSJ_CallSJ_Phone", "婚庆商家底板页_联系商家_号码");
            // The call intent is started only when canHandleAction reports a handler for the dial
            // action.
            if (DisplayUtils.canHandleAction(activity, Intent.ACTION_DIAL)) {
                // Builds a tel: URI from the stored number.
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + this.phone));
                this.activity.jumpActivity(callIntent);
            }
        }
    }
}
