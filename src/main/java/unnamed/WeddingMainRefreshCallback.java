/*
 * Receives the result of a refresh request for WeddingMainActivity. On success and on failure
 * alike it removes the activity's clearHostListener from the ResponseClearHost singleton and stops
 * the swipe spinner. Only a WeddingFilterModel result is stored on the activity, after which the
 * tab at activity.tabIndex is selected again.
 */
package unnamed;

import com.torvara.android.model.wedding.WeddingFilterModel;
import com.torvara.android.view.wedding.WeddingMainActivity;

public class WeddingMainRefreshCallback implements ResponseClearHost.Listener {
    public final WeddingMainActivity activity;

    public WeddingMainRefreshCallback(WeddingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ResultCode error) {
        ResponseClearHost.getInstance().removeListener(activity.clearHostListener);
        activity.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onSuccess(Object result) {
        ResponseClearHost.getInstance().removeListener(activity.clearHostListener);
        activity.swipeRefresh.setRefreshing(false);
        if (result instanceof WeddingFilterModel) {
            WeddingMainActivity.setFilterModel(activity, (WeddingFilterModel) result);
            activity.selectTab(activity.tabIndex);
        }
    }
}
