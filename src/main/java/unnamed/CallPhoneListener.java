/*
 * Acts on a choice from the action sheet on the overseas-wedding detail page. Only index 0 does
 * anything: it logs an analytics event and, when a dial intent can be resolved, starts a call to
 * the stored number through the fragment.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

public class CallPhoneListener implements ActionSheetDialog.ClickCallback {

    public final OverseasWeddingDetailFragment activityHost;
    public final String phone;

    public CallPhoneListener(OverseasWeddingDetailFragment activityHost, String phone) {
        this.activityHost = activityHost;
        this.phone = phone;
    }

    @Override
    public void onItemSelected(int which) {
        switch (which) {
            case 0:
                AnalyticsHelper.logEventWithScore(OverseasWeddingDetailFragment.hostActivityA(activityHost), "海外婚礼套系底页",
                        "B_HaiYaDetail_CallSJ_Phone", "海外婚礼套系底页_联系顾问_号码", null);

                if (DisplayUtils.isIntentAvailable(OverseasWeddingDetailFragment.hostActivityB(activityHost), Intent.ACTION_DIAL)) {
                    // The number is appended to "tel:" as given.
                    Intent intent1 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    activityHost.jumpActivity(intent1);
                }
                break;
        }
    }

}
