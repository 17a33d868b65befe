/*
 * Gives the works detail page an ActionCallback3 that logs a share event and opens the basic share
 * sheet. Its failure path shows a toast.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationWorksDetailActivity;

/**
 * 婚庆作品底板页回调。
 * 成功时记录统计并展示分享面板；失败时提示登录失败。
 */
public class CelebrationWorksActionCallback implements ActionCallback3 {

    public final WeddingCelebrationWorksDetailActivity activity;

    public CelebrationWorksActionCallback(WeddingCelebrationWorksDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean loggedIn) {
        AnalyticsHelper.logEvent(activity, "婚庆作品底板页", "B_HunQing_DetailZP_FenXiang", "分享");
        activity.favoriteState.equals("1");
        // The sheet gets a CelebrationWorksFavoriteCallback wrapping this object. The loggedIn
        // argument is not read anywhere in this method.
        ShareManager.getInstance().showBasicShareSheet(activity,
                new CelebrationWorksFavoriteCallback(this));
    }

    @Override
    public void load() {
        activity.showToast("登陆失败");
    }
}
