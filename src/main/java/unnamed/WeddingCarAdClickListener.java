/*
 * Handles a banner tap on the wedding car list: logs the click, then opens the ad's target as a
 * URI through DeepLinkRouter, passing the ad title.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.model.more.AdModel;
import com.torvara.android.view.weddingCar.WeddingCarListActivity;

public class WeddingCarAdClickListener implements AdClickHandler.AdClickListener {

    public final WeddingCarListActivity activity;

    public WeddingCarAdClickListener(WeddingCarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdClick(View view, AdModel model) {
        AnalyticsHelper.logEvent(activity, "婚车列表", "B_HunChe_List_Banner",
                "大图");
        // The click is logged before these checks, so a null model or an empty target is still
        // counted. Every path returns false.
        if (null == model) {
            return false;
        }

        String link = model.getTarget();
        if (TextUtils.isEmpty(link)) {
            return false;
        }

        Uri uri = Uri.parse(link);
        DeepLinkRouter
                .openUri(activity, activity, uri, model.getTitle());
        return false;
    }

}
