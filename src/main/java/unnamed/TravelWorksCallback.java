package unnamed;

import com.torvara.android.model.travel.TravelWorksModel;
import com.torvara.android.view.travel.TravelMainActivity;

import java.util.ArrayList;

/**
 * A page of travel works from the works loader: appended to the works list and shown with the
 * loader's total.
 */
public class TravelWorksCallback implements WorksLoader.WorksCallback {
    public final TravelMainActivity activity;

    public TravelWorksCallback(TravelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissProgress();
        if (result instanceof ArrayList) {
            for (Object item : (ArrayList) result) {
                if (item instanceof TravelWorksModel) {
                    activity.worksList.add((TravelWorksModel) item);
                }
            }
        }
        activity.onWorksLoaded(activity.worksLoader.getTotal(), activity.worksList);
    }
}
