/*
 * Receives the travel filter model for TravelThreddStepActivity, stores it on the activity and
 * redraws the filter views; errors are ignored.
 */
package unnamed;

import com.torvara.android.model.travel.TravelFilterModel;
import com.torvara.android.view.travel.TravelThreddStepActivity;

/**
 * Applies the loaded travel filter model to the activity.
 */
public class TravelStepResultCallback implements TravelFilterManager.FilterListener {

    public final TravelThreddStepActivity activity;

    public TravelStepResultCallback(TravelThreddStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a TravelFilterModel, including null, is skipped, so the views
        // refresh only after a model has been set.
        if (result instanceof TravelFilterModel) {
            TravelFilterModel filterModel = (TravelFilterModel) result;
            TravelThreddStepActivity.setFilterModel(this.activity, filterModel);
            TravelThreddStepActivity.refreshFilterViews(this.activity);
        }
    }

    @Override
    public void onError(ResultCode error) {
    }
}
