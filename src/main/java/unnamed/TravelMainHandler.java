/*
 * Handles the travel main screen's request: a successful list of destination tags goes to the
 * activity for display, and a failure hides the destination container.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.travel.TravelMainActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.List;

public class TravelMainHandler extends BusinessHandler {
    @Override
    public void onFailure(ResultCode resultcode) {
        // The whole content area is hidden when the load fails.
        activity.destContainer.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object obj) {
        // The raw cast relies on the result being a List; any other type throws
        // ClassCastException.
        List list = (List) obj;
        activity.showDestTags(list);
    }

    public TravelMainHandler(
            TravelMainActivity travelMainActivity,
            RequestCallback3 requestCallback) {
        super(requestCallback);
        activity = travelMainActivity;
    }

    public final TravelMainActivity activity;
}
