/*
 * Receives the travel filter request for TravelFilterManager. A TravelFilterModel result is stored
 * on the manager and passed to every non-null registered listener, and only then is the load time
 * recorded. Other result types change nothing. On failure, each non-null listener gets the error,
 * while the stored model and load time stay as they were.
 */
package unnamed;

import com.torvara.android.model.travel.TravelFilterModel;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

public class TravelFilterHandler extends BusinessHandler {

    public final TravelFilterManager owner;

    public TravelFilterHandler(TravelFilterManager owner, RequestCallback3 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof TravelFilterModel) {
            TravelFilterManager.setFilterModel(owner, (TravelFilterModel) object);
            // Iterating a copy of the listener list lets a listener add or remove listeners during
            // its callback without breaking the loop. The list must be an ArrayList for the cast
            // to succeed.
            for (TravelFilterManager.FilterListener callback : new ArrayList<TravelFilterManager.FilterListener>((ArrayList<TravelFilterManager.FilterListener>) TravelFilterManager.getListeners(owner))) {
                if (callback != null) {
                    callback.onSuccess(TravelFilterManager.getFilterModel(owner));
                }
            }
            TravelFilterManager.setLastLoadTime(owner, System.currentTimeMillis());
        }
    }

    @Override
    public void onFailure(ResultCode error) {
        for (TravelFilterManager.FilterListener callback : new ArrayList<TravelFilterManager.FilterListener>((ArrayList<TravelFilterManager.FilterListener>) TravelFilterManager.getListeners(owner))) {
            if (callback != null) {
                callback.onError(error);
            }
        }
    }

}
