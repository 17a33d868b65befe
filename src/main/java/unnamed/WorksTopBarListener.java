/*
 * Top-bar listener for the wedding series detail fragment. Back finishes the screen. The second
 * right button logs a share event with the item id and opens the share dialog. The first right
 * button logs a favorite event with the item id and then passes the favorite step to
 * UserSession.requireLogin.
 */
package unnamed;

import com.torvara.android.widget.DxlTopControllerViewNew;

import java.util.HashMap;
import java.util.Map;

public class WorksTopBarListener implements DxlTopControllerViewNew.OnTitleControllerNewListener {
    public final WeddingSeriesDetailFragment worksDetail;

    public WorksTopBarListener(WeddingSeriesDetailFragment weddingSeriesDetailFragment) {
        this.worksDetail = weddingSeriesDetailFragment;
    }

    @Override // com.torvara.android.widget.DxlTopControllerViewNew.OnTitleControllerNewListener
    public void onRight02Click() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("itemId", this.worksDetail.bizId);
        AnalyticsHelper.logEventWithScore(this.worksDetail.activity, "婚纱套系底板页", "B_HunSha_DetailZP_FenXiang", "婚纱作品底板页_分享", hashMap);
        this.worksDetail.showShareDialog();
    }

    @Override // com.torvara.android.widget.DxlTopControllerViewNew.OnTitleControllerNewListener
    public void onBackClick() {
        this.worksDetail.finishActivity();
    }

    @Override // com.torvara.android.widget.DxlTopControllerViewNew.OnTitleControllerNewListener
    public void onRight01Click() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("itemId", this.worksDetail.bizId);
        AnalyticsHelper.logEventWithScore(this.worksDetail.activity, "婚纱套系底板页", "B_HunSha_DetailTX_ShouCang", "婚纱作品底板页_收藏", hashMap);
        // The favorite action is wrapped in a WeddingFavoriteHost built from this listener, and
        // requireLogin receives that host together with the fragment's activity.
        UserSession.requireLogin(this.worksDetail.activity, new WeddingFavoriteHost(this));
    }
}
