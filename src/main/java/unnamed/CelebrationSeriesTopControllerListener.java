/*
 * Routes the three title-bar buttons on the celebration series detail page. The right-02 button
 * logs a share event and opens the activity's share dialog. Back closes the activity. The right-01
 * button logs a favorite event carrying the business id, then hands off to the login check.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity;
import com.torvara.android.widget.DxlTopControllerViewNew;

import java.util.HashMap;
import java.util.Map;

/**
 * 婚庆套系底板页顶部控件按钮事件监听器。
 * 处理返回、分享、收藏的点击逻辑。
 */
public class CelebrationSeriesTopControllerListener
        implements DxlTopControllerViewNew.OnTitleControllerNewListener {

    public final WeddingCelebrationSeriesDetailActivity activity;

    public CelebrationSeriesTopControllerListener(WeddingCelebrationSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRight02Click() {
        AnalyticsHelper.logEvent(activity, "婚庆套系底板页", "B_HunQing_DetailTX_FenXiang", "分享");
        activity.showShareDialog();
    }

    @Override
    public void onBackClick() {
        activity.finishActivity();
    }

    @Override
    public void onRight01Click() {
        // The event data holds a single itemId entry taken from the activity's bizId, so the
        // logged favorite can be tied to this business.
        Map<String, String> umaData = new HashMap<>();
        umaData.put("itemId", activity.bizId);
        AnalyticsHelper.logEventWithScore(activity, "婚庆套系底板页",
                "B_HunQing_DetailTX_ShouCang", "婚庆套系底板页_收藏", umaData);
        // The favorite step runs from CelebrationSeriesFavoriteCallback after the login check, and
        // that callback gets this listener as its way back to the activity.
        UserSession.checkLogin(activity, new CelebrationSeriesFavoriteCallback(this));
    }
}
