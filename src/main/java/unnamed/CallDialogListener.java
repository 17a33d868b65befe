/*
 * Reacts to the choice made in the album's contact sheet. The first item logs an analytics event
 * with the given params, then starts a call intent for the stored number.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;

import java.util.Map;

/**
 * "Contact the business" action sheet of a wedding works album: item 0 (the number) dials it.
 */
public class CallDialogListener implements ActionSheetDialog.ClickCallback {
    public final WeddingWorksDetailAlbumActivityNew activity;
    public final Map<String, String> params;
    public final String phoneNumber;

    public CallDialogListener(WeddingWorksDetailAlbumActivityNew activity, Map<String, String> params, String phoneNumber) {
        this.activity = activity;
        this.params = params;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onItemSelected(int which) {
        // Other items are ignored.
        if (which == 0) {
            AnalyticsHelper.logEvent(activity, "婚纱作品底板页", "B_HunSha_DetailZP_CallSJ_Phone", "联系商家_号码", params);
            // The intent starts only when DisplayUtils.canHandleAction accepts ACTION_DIAL;
            // otherwise nothing happens.
            if (DisplayUtils.canHandleAction(activity, Intent.ACTION_DIAL)) {
                // The URI is "tel:" plus the raw number; for example, 12345 gives tel:12345.
                activity.jumpActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
            }
        }
    }
}
