/*
 * Handles a choice from an action sheet. Only index 0 acts: it logs an analytics event and, when
 * the host activity reports it can handle the dial action, starts a call intent for the stored
 * number through the host fragment.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

public class DialClickListener
        implements ActionSheetDialog.ClickCallback {
    public final String phoneNumber;
    public final HoneymoonDetailFragment host;

    public DialClickListener(HoneymoonDetailFragment host, String phoneNumber) {
        this.host = host;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onItemSelected(int index) {
        // Every other index is ignored.
        if (index == 0) {
            AnalyticsHelper.logEvent(this.host.activity, "蜜月详情页", "B_MiYueDetail_CallSJ_Phone", "蜜月套系底页_联系顾问_号码", null);
            if (DisplayUtils.canHandleAction(this.host.activity, "android.intent.action.DIAL")) {
                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.phoneNumber));
                this.host.jumpActivity(intent);
            }
        }
    }
}
