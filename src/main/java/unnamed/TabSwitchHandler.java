/*
 * Switches the home activity's visible fragment and selected tab in answer to handler messages.
 * Code 1 shows the tools fragment on the zhushou tab, and code 2 shows the mine fragment on the
 * more tab. Code 3 shows the tools fragment on the more tab, leaves a pending tab flag set and
 * reloads the tab config. The static pendingTab is shared through HomeTabsActivity.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.HomeTabsActivity;

public class TabSwitchHandler implements Handler.Callback {
    public final HomeTabsActivity activity;

    public TabSwitchHandler(HomeTabsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1: {
                Logger2.debug("thread", "goToSearchObserver:" + Thread.currentThread().getName());
                HomeTabsActivity.invokeSwitchFragment(activity, HomeTabsActivity.getToolsFragment(activity));
                HomeTabsActivity.invokeSelectTab(activity, R.id.homebtn_tab_zhushou);
                // Direct switches clear any pending tab by setting it to -1.
                HomeTabsActivity.pendingTab = -1;
                break;
            }
            case 2: {
                Logger2.debug("thread", "goToMoreObserver:" + Thread.currentThread().getName());
                HomeTabsActivity.invokeSwitchFragment(activity, HomeTabsActivity.getMineFragment(activity));
                HomeTabsActivity.invokeSelectTab(activity, R.id.homebtn_tab_more);
                HomeTabsActivity.pendingTab = -1;
                break;
            }
            case 3: {
                Logger2.debug("thread", "goToMoreObserver:" + Thread.currentThread().getName());
                HomeTabsActivity.invokeSwitchFragment(activity, HomeTabsActivity.getToolsFragment(activity));
                HomeTabsActivity.invokeSelectTab(activity, R.id.homebtn_tab_more);
                // Unlike codes 1 and 2, this case leaves pendingTab set before loading the tab
                // config.
                HomeTabsActivity.pendingTab = HomeTabsActivity.zhushouTabFlag;
                HomeTabsActivity.invokeLoadTabConfig(activity);
                break;
            }
        }
        // Every message is reported as handled, including unknown codes.
        return true;
    }
}
