/*
 * Title bar handler for the wedding celebration detail screen. Back closes the screen, share logs
 * an analytics event and opens the share dialog, and favourite logs an event carrying the business
 * id before checking login.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;
import com.torvara.android.widget.DxlTopControllerViewNew;

import java.util.HashMap;
import java.util.Map;

//底板详情的标题栏监听器
public class WeddingDetailTitleListener implements DxlTopControllerViewNew.OnTitleControllerNewListener {
    public final WeddingCelebrationDetailActivity activity;

    public WeddingDetailTitleListener(WeddingCelebrationDetailActivity weddingCelebrationDetailActivity) {
        this.activity = weddingCelebrationDetailActivity;
    }

    @Override
    public void onRight02Click() {
        //标题栏分享按钮
        AnalyticsHelper.logEvent(activity, "婚庆商家底板页",
                "B_HunQing_DetailSJ_FenXiang", "分享");
        activity.openShareDialog();
    }

    @Override
    public void onBackClick() {
        activity.finishActivity();
    }

    @Override
    public void onRight01Click() {
        //标题栏收藏按钮
        Map<String, String> map = new HashMap<String, String>();
        //商家ID
        map.put("itemId", activity.bizId);
        // The tap is logged before the login check, whatever that check then decides;
        // FavoriteLoginCallback receives this listener.
        AnalyticsHelper.logEventWithScore(activity, "婚庆商家底板页",
                "B_HunQing_DetailSJ_ShouCang", "婚庆商家底板页_收藏", map);

        //登录判断
        UserSession.checkLogin(activity, new FavoriteLoginCallback(this));
    }
}
