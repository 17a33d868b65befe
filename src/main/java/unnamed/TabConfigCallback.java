package unnamed;

import com.torvara.android.view.HomeTabsActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Reply to the tab configuration request of the home screen. Whatever the server says, the tools
 * entries are (re)built and the message dot is redrawn from the stored flags.
 */
public class TabConfigCallback extends BusinessHandler {

    public final HomeTabsActivity activity;

    public TabConfigCallback(HomeTabsActivity activity, RequestCallback3 requestCallback) {
        super(requestCallback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        refresh();
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        refresh();
    }

    public void refresh() {
        if (activity.isFinishing()) {
            return;
        }
        HomeTabsActivity.invokeBuildGameEntries(activity);
        HomeTabsActivity.invokeRefreshMsgTip(activity);
    }
}
