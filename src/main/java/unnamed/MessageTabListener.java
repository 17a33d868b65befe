/*
 * Keeps the message screen's pager in step with its tab indicator. A selected tab is logged as
 * notification (index 0) or private message (index 1) analytics, and then its index becomes the
 * pager's current page.
 */
package unnamed;

import com.torvara.android.widget.viewflow.TitleIndicator;

public class MessageTabListener implements TitleIndicator.TabListener {
    public final MainTabHost owner;

    public MessageTabListener(MainTabHost owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(int index) {
        switch (index) {
            case 0:
                AnalyticsHelper.logEvent(MainTabHost.getInformContext(owner), "站内信", "My_Message_Inform", "通知");
                break;

            case 1:
                AnalyticsHelper.logEvent(MainTabHost.getPrivateMessageContext(owner), "站内信", "My_Message_PrivateMessage", "私信");
                break;

            default:
                break;
        }

        // Runs for every index, including ones that log no event.
        MainTabHost.getViewPager(owner).setCurrentItem(index);
    }
}
