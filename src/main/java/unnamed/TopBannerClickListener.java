package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.torvara.android.model.more.AdMasModel;

/**
 * A tap on a picture of the home page's top banner: counted, then its target opens.
 */
public class TopBannerClickListener implements AdImageRoller.OnAdClickListener {

    public final HomeFragment fragment;

    public TopBannerClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onAdClick(View clickedView, AdMasModel ad) {
        AnalyticsHelper.logEvent(HomeFragment.getHostActivity(fragment), "首页", "B_Home_Banner", "大图");
        if (ad != null && !TextUtils.isEmpty(ad.getTarget())) {
            fragment.openUrl(ad.getTarget(), ad.getTitle());
        }
        return false;
    }
}
