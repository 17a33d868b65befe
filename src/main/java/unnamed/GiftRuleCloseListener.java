/*
 * Click handler that records an analytics close event for the dialog it was given and then
 * dismisses that dialog. The activity is kept only for the tracking call.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

  public final class GiftRuleCloseListener implements View.OnClickListener {

        public final Activity activity;
        public final Dialog dialog;

        public GiftRuleCloseListener(Activity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            AnalyticsHelper.trackEvent(activity, "礼券说明", "B_LiQuan_Info_Cancel", "关闭");
            dialog.dismiss();
        }
    }
