/*
 * Action-sheet callback for the celebration series detail screen. Choosing the first item logs a
 * call event and, when some activity can handle the dial action, starts a call to the stored phone
 * number through the activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity;

public class PhoneCallCallback implements ActionSheetDialog.ClickCallback {
    public final WeddingCelebrationSeriesDetailActivity activity;
    public final String phone;

    public PhoneCallCallback(WeddingCelebrationSeriesDetailActivity weddingCelebrationSeriesDetailActivity, String phone) {
        this.activity = weddingCelebrationSeriesDetailActivity;
        this.phone = phone;
    }

    @Override
    public void onItemSelected(int i) {
        // Any item other than index 0 is ignored.
        if (i == 0) {
            AnalyticsHelper.logEvent(this.activity, "婚庆套系底板页", "B_SheYing_Call", "点击" + NumberUtils.getLabel());
            if (DisplayUtils.canHandleIntent(this.activity, "android.intent.action.DIAL")) {
                // The number is prefixed with the tel: scheme to form the call URI.
                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.phone));
                this.activity.jumpActivity(intent);
            }
        }
    }
}
