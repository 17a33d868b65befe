package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationSimpleWorksDetailActivity;

/**
 * Callback for the works detail screen: setLoading logs a share analytics event and then opens the
 * basic share sheet, and load shows a toast reporting a failed login.
 */
public class FilterHolder implements ActionCallback3 {
    public final WeddingCelebrationSimpleWorksDetailActivity activity;

    public FilterHolder(WeddingCelebrationSimpleWorksDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean loading) {
        AnalyticsHelper.logEvent(activity,
                "婚庆作品底板页",
                "B_HunQing_DetailZP_FenXiang",
                "分享");
        // collectState must be non-null here, because equals is called on it; both branches open
        // the share sheet with a new listener bound to this holder.
        if (activity.collectState.equals("1")) {
            ShareManager.getInstance().showBasicShareSheet(activity,
                    new FilterItemClickListener(FilterHolder.this));
        } else {
            ShareManager.getInstance().showBasicShareSheet(activity,
                    new FilterItemClickListener(FilterHolder.this));
        }
    }

    @Override
    public void load() {
        activity.showToast("登陆失败");
    }
}
