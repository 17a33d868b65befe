/*
 * Appends each loaded batch of works, which must arrive as an ArrayList, to the activity's list,
 * then reports the loader's total with the accumulated list.
 */
package unnamed;

import com.torvara.android.view.travel.TravelMainActivity;

import java.util.ArrayList;

public class TravelMainWorksCallback implements WorksLoader.WorksCallback {
    public final TravelMainActivity activity;

    public TravelMainWorksCallback(TravelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.onLoadFinished(true);
        activity.worksList.addAll((ArrayList) result);
        activity.onWorksLoaded(activity.worksLoader.getTotal(), activity.worksList);
    }
}
