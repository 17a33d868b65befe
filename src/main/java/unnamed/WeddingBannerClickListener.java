/*
 * Logs a banner click on the wedding list, then opens the ad's target URI through DeepLinkRouter
 * with the ad title. A null ad or an empty target is only logged.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.model.more.AdModel;
import com.torvara.android.view.wedding.WeddingMainActivity;

public class WeddingBannerClickListener implements AdClickHandler.AdClickListener {

    public final WeddingMainActivity activity;

    public WeddingBannerClickListener(WeddingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdClick(View e, AdModel adModel) {
        AnalyticsHelper.logEvent(this.activity, "婚纱列表", "B_HunSha_List_Banner", "大图");
        if (adModel != null) {
            String target = adModel.getTarget();
            if (!TextUtils.isEmpty(target)) {
                DeepLinkRouter.openUri(this.activity, this.activity,
                        Uri.parse(target), adModel.getTitle());
            }
        }
        // False is returned on every path, whether or not a link was opened.
        return false;
    }
}
