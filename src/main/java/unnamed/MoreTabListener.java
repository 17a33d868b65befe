/*
 * Handles an event by logging the current thread's name and sending an empty message with what 2
 * to the HomeTabsActivity's tab handler, so the follow-up work runs on that handler's thread.
 */
package unnamed;

import com.torvara.android.view.HomeTabsActivity;

public class MoreTabListener implements EventListener {
    public final HomeTabsActivity activity;

    public MoreTabListener(HomeTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object obj) {
        Logger2.debug("thread", "goToMoreObserver:" + Thread.currentThread().getName());
        HomeTabsActivity.getTabHandler(activity).sendEmptyMessage(2);
    }
}
