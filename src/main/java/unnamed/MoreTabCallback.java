/*
 * When setLoading is called, posts -4 to the home tab icon channel and saves the more-tab new flag
 * as "F". It then hides the cash back bar's new label, logs the event and opens the cash back
 * detail screen in the fragment container. load does nothing.
 */
package unnamed;

import com.torvara.android.view.FragmentContainerActivity;

/**
 * 更多tab返利按钮回调
 */
public class MoreTabCallback implements ActionCallback3 {
    public final MyPageClickListener host;

    public MoreTabCallback(MyPageClickListener host) {
        this.host = host;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean loggedIn) {
        EventBus.of("home_page_tab_icon").post(-4);
        DatabaseManager.getInstance().saveSetting("msg_more_new_flag", "F");
        host.fragment.cashBackBar.hideNewLabel();
        host.fragment.stats.setLoggedIn(false);

        AnalyticsHelper.logEvent(host.fragment.activity, "更多-首页", "My_ReturnCash", "我的返利");
        // The fragment to show goes into a static field that the container activity reads, so it
        // is set before the activity is started.
        FragmentContainerActivity.pendingFragment = new OrderCashBackDetailFragment();
        host.fragment.jumpActivity(FragmentContainerActivity.class);
    }
}
