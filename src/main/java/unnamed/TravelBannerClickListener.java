/*
 * Opens the link behind a tapped banner image on a travel business detail page, after logging an
 * analytics event.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.android.widget.DxlImageRollView;

public class TravelBannerClickListener implements DxlImageRollView.OnImageClickListener {
    public final TravelBizDetailActivity activity;

    public TravelBannerClickListener(TravelBizDetailActivity travelBizDetailActivity) {
        this.activity = travelBizDetailActivity;
    }

    @Override
    public void onItemClick(View view, int i) {
        AnalyticsHelper.logEvent(this.activity, "旅拍商家底板页", "B_LvPai_DetailSJ_AD", "旅拍商家广告");
        // The click index i selects from bannerLinks, so that list must have an entry at index i.
        String link = this.activity.bannerLinks.get(i);
        TravelBizDetailActivity travelBizDetailActivity = this.activity;
        DeepLinkRouter.openUri(travelBizDetailActivity, travelBizDetailActivity, Uri.parse(link), null);
    }
}
