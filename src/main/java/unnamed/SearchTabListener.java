package unnamed;

import com.torvara.android.view.HomeTabsActivity;

/**
 * Channel "go_to_search_tab": the home screen switches to the tools tab (TabSwitchHandler
 * message 1), on the main thread whatever thread posted.
 */
public class SearchTabListener implements EventListener {
    public final HomeTabsActivity activity;

    public SearchTabListener(HomeTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object obj) {
        HomeTabsActivity.getTabHandler(activity).sendEmptyMessage(1);
    }
}
