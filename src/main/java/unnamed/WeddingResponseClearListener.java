package unnamed;

import com.torvara.android.model.wedding.WeddingFilterModel;
import com.torvara.android.view.wedding.WeddingMainActivity;

/**
 * Receives the wedding filter data (tags, prices, regions) for the main list: stores it on the
 * activity and, on the first load, loads the business tab.
 */
public class WeddingResponseClearListener implements ResponseClearHost.ClearHostListener {

    public final WeddingMainActivity activity;

    public WeddingResponseClearListener(WeddingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof WeddingFilterModel) {
            WeddingMainActivity.setFilterModel(activity, (WeddingFilterModel) result);
        }
        if (WeddingMainActivity.getBizModels(activity) == null || WeddingMainActivity.getBizModels(activity).isEmpty()) {
            activity.selectTab(WeddingMainActivity.getTabIndex(activity));
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.finishLoad(false);
    }
}
