/*
 * Handles the title bar buttons of the wedding photography business detail screen: back closes the
 * screen, the first right button logs a favorite event and then checks login with a
 * WeddingLoadingListener built on this listener, and the second logs a share event and asks the
 * activity for share info.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.android.widget.DxlTopControllerViewNew;

/**
 * 婚纱摄影
 */
public class WeddingBizActionListener implements DxlTopControllerViewNew.OnTitleControllerNewListener {
    public final WeddingBizDetailActivity activity;

    public WeddingBizActionListener(WeddingBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClick() {
        activity.finishActivity();
    }

    @Override
    public void onRight01Click() {
        AnalyticsHelper.logEvent(activity, "婚纱摄影商家底板页",
                "B_HunSha_DetailSJ_ShouCang", "收藏");
        UserSession.checkLogin(activity, new WeddingLoadingListener(this));
    }

    @Override
    public void onRight02Click() {
        AnalyticsHelper.logEvent(activity, "婚纱摄影商家底板页", "SheYingDetailSJ_Share", "分享");
        activity.requestShareInfo();
    }
}
