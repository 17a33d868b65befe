/*
 * Handles a tap on a home-page banner ad: it logs an analytics event, then opens the ad's target
 * string as a URI through DeepLinkRouter, passing the ad title along.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.model.more.AdMasModel;
import com.torvara.android.view.overseaswedding.OverseasWeddingIndexActivity;

/**
 * 点击banner
 */
public class BannerClickListener implements AdImageRoller.OnAdClickListener {

    public final OverseasWeddingIndexActivity activity;

    public BannerClickListener(OverseasWeddingIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAdClick(View view, AdMasModel adm) {
        String url;
        // The event is logged before the null check, so it is recorded even when no ad model is
        // passed.
        AnalyticsHelper.logEvent(activity, "首页", "B_Home_Banner", "大图");
        if (adm != null) {
            url = adm.getTarget();
            if (!TextUtils.isEmpty(url)) {
                DeepLinkRouter.openUri(activity, activity.getApplicationContext(),
                        Uri.parse(url), adm.getTitle());
            }
        }
        return false;
    }

}
