package unnamed;

import com.torvara.android.view.HomeTabsActivity;

/**
 * Channel "home_page_tab_icon": something changed the unread-message flags (a push, the message
 * centre, the My tab), so the red dot of the My tab is redrawn from them, on the main thread.
 */
public class TabIconListener implements EventListener {
    public final HomeTabsActivity activity;

    public TabIconListener(HomeTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    HomeTabsActivity.invokeRefreshMsgTip(activity);
                }
            }
        });
    }
}
