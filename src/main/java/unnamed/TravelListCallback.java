package unnamed;

import com.torvara.android.model.travel.TravelFilterModel;
import com.torvara.android.view.travel.TravelMainActivity;

public class TravelListCallback implements TravelFilterManager.FilterListener {

    public TravelListCallback(final TravelMainActivity activity) {
        this.activity = activity;
    }

    public final TravelMainActivity activity;

    /**
     * Both error and success unregister this listener from the filter cache (as the celebration
     * page's does) and stop the refresh spinner, so the spinner never stays stuck.
     */
    @Override
    public void onError(ResultCode errorCode) {
        TravelFilterManager.getInstance().removeListener(this);
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(Object data) {

        TravelFilterManager.getInstance().removeListener(this);
        activity.refreshLayout.setRefreshing(false);
        // The model is stored only when the data really is a TravelFilterModel. The page filter is
        // then set again to its own current value.
        if (data instanceof TravelFilterModel) {
            activity.filterModel = (TravelFilterModel) data;
            activity.switchTab(activity.currentTab);
        }
    }
}
