/*
 * Handles the reply for one page of travel series: each TravelModel in the pair's second value is
 * appended to the activity's shared seriesList, and the activity is then given the total and the
 * whole accumulated list.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.android.model.travel.TravelModel;
import com.torvara.android.view.travel.TravelMainActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

/**
 * A page of travel series (/new/wedding/photogoods): appended to the series list, which is then
 * shown with the server's total.
 */
public class TravelListHandler extends BusinessHandler {
    public final TravelMainActivity activity;

    public TravelListHandler(TravelMainActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissProgress();
        // Any result that is not a KeyValuePair only closes the progress.
        if (result instanceof KeyValuePair) {
            KeyValuePair pair = (KeyValuePair) result;
            // A first value that is not an Integer counts as a total of 0.
            int total = pair.first instanceof Integer ? (Integer) pair.first : 0;
            if (pair.second instanceof ArrayList) {
                for (Object item : (ArrayList) pair.second) {
                    if (item instanceof TravelModel) {
                        activity.seriesList.add((TravelModel) item);
                    }
                }
            }
            activity.onSeriesLoaded(total, activity.seriesList);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dismissProgress();
        // Ends the list's load-more state; nothing is appended on failure.
        activity.listView.onLoadMoreComplete();
    }
}
