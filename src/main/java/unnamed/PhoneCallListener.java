/*
 * Handles the choice in the About Us phone action sheet. Item 0 logs a call event and places a
 * call to the service number; any other item logs a cancel event.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

/**
 * Confirm -> call phone.
 */
public class PhoneCallListener implements ActionSheetDialog.ClickCallback {

    public final AboutUsPhoneClickListener aboutUsHost;

    public PhoneCallListener(AboutUsPhoneClickListener host) {
        this.aboutUsHost = host;
    }

    @Override
    public void onItemSelected(int which) {
        if (which != 0) {
            AnalyticsHelper.logEvent(this.aboutUsHost.owner.activity,
                    "返利说明", "AboutUs_Phone_Cancel", "取消");

        } else {
            AnalyticsHelper.logEvent(this.aboutUsHost.owner.activity,
                    "返利说明", "AboutUs_Phone_MakePhone", "电话号码");

            // The call intent starts only when this availability check passes; otherwise choosing
            // item 0 just logs the event.
            if (DisplayUtils.isIntentAvailable(this.aboutUsHost.owner.activity,
                    Intent.ACTION_DIAL)) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                this.aboutUsHost.owner.jumpActivity(intent);
            }
        }
    }
}
