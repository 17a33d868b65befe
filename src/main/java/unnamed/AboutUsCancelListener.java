/*
 * Logs an analytics event when the phone dialog is cancelled, reaching the activity through the
 * owning click listener's own owner.
 */
package unnamed;

import android.content.DialogInterface;

public class AboutUsCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
        AnalyticsHelper.logEvent(owner.owner.activity, "返利说明", "AboutUs_Phone_Cancel", "取消");
    }

    public AboutUsCancelListener(
            AboutUsPhoneClickListener aboutUsPhoneClickListener) {
        owner = aboutUsPhoneClickListener;
    }

    public final AboutUsPhoneClickListener owner;
}
