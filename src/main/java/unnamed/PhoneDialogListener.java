/*
 * Handles the choice made in the about-us phone action sheet. Item 0 logs a phone event and, when
 * a dial handler exists, starts a call intent to the service number through the fragment. Any
 * other index logs a cancel event.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

/**
 * 功能描述: 弹出拨号按钮点击事件
 */
public class PhoneDialogListener implements ActionSheetDialog.ClickCallback{
    public final PhoneCallCallback2 owner;

    public PhoneDialogListener(PhoneCallCallback2 callback) {
        this.owner = callback;
    }

    @Override
    public void onItemSelected(int which) {
        // Listing default first does not change matching: 0 still goes to its own case, and every
        // other value falls to default.
        switch (which) {
            default:
                AnalyticsHelper.logEvent(this.owner.fragment.activity, "关于我们_电话号码",
                        "AboutUs_Phone_Cancel", "取消");
                break;
            case 0:
                AnalyticsHelper.logEvent(this.owner.fragment.activity,
                        "关于我们_电话号码", "AboutUs_Phone_MakePhone", "电话号码");
                // When no activity resolves the dial action, nothing is launched and the user gets
                // no feedback.
                if (DisplayUtils.isIntentAvailable(this.owner.fragment.activity,
                        "android.intent.action.DIAL")) {
                    Intent intent = new Intent("android.intent.action.CALL",
                            Uri.parse("tel:4000000000"));
                    this.owner.fragment.jumpActivity(intent);
                }
                break;
        }
    }
}
