/*
 * Handles the phone action sheet on the wedding album page.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;

import java.util.Map;

public class WeddingAlbumCallPhoneListener implements ActionSheetDialog.ClickCallback {
    public final WeddingWorksDetailAlbumActivityNew activity;
    public final Map params;
    /**
     * Number dialed through a tel: URI.
     */
    public final String phone;

    public WeddingAlbumCallPhoneListener(WeddingWorksDetailAlbumActivityNew activity, Map params, String phone) {
        this.activity = activity;
        this.params = params;
        this.phone = phone;
    }

    @Override
    public void onItemSelected(int index) {
        // Only the first item reacts: it logs an analytics event with the given params, then
        // starts a call to phone, but only when DisplayUtils reports that the dial action can be
        // handled.
        if (0 == index) {
            AnalyticsHelper.logEventWithScore(activity, "婚纱作品底板页", "B_HunSha_DetailZP_PhoneBottom", "点击" + NumberUtils.getPhoneNumber(),
                    params);
            if (DisplayUtils.isIntentAvailable(activity, Intent.ACTION_DIAL)) {
                Intent phoneIntent1 = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
                activity.jumpActivity(phoneIntent1);
            }
        }
    }
}
