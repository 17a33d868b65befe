/*
 * Completes the filter load for the wedding celebration main screen. On success or failure, it
 * unregisters the activity's listener from the filter cache and stops the refresh spinner.
 */
package unnamed;

import com.torvara.android.model.travel.WeddingCelebrationFilterModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity;

public class FilterCallback implements WeddingCelebrationFilterCache.LoadCallback {

    public final WeddingCelebrationMainActivity activity;

    public FilterCallback(WeddingCelebrationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        WeddingCelebrationFilterCache.getInstance().removeListener(activity.bizListener);
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(Object data) {
        // Same cleanup as onFailure, done first so the spinner stops even when the payload is not
        // a filter model.
        WeddingCelebrationFilterCache.getInstance().removeListener(activity.bizListener);
        activity.refreshLayout.setRefreshing(false);

        if (data instanceof WeddingCelebrationFilterModel) {
            activity.filterModel = (WeddingCelebrationFilterModel) data;
            // Redraws the tab already shown, now using the new filters.
            activity.switchTab(activity.currentTab);
        }
    }
}
