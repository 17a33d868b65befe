package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.torvara.android.model.more.AdMasModel;

/**
 * A tap on one of the home page's three event or tool pictures: counted by its place (1-3), then
 * its target opens.
 */
public class ActivityAdClickListener implements View.OnClickListener {

    public final HomeFragment fragment;
    public final AdMasModel ad;
    public final int position;

    public ActivityAdClickListener(HomeFragment fragment, AdMasModel ad, int position) {
        this.fragment = fragment;
        this.ad = ad;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(HomeFragment.getHostActivity(fragment), "首页", "B_index_huodong" + position,
                "活动广告位" + position);
        if (ad != null && !TextUtils.isEmpty(ad.getTarget())) {
            fragment.openUrl(ad.getTarget(), ad.getTitle());
        }
    }
}
