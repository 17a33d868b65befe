/*
 * Merges one page of travel list results into the held activity, counting pages and storing the
 * total before updateList redraws.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Collection;

public class TravelBizDetailLoadHandler extends BusinessHandler {
    public final TravelBizDetailActivity activity;
    public final boolean refresh;

    public TravelBizDetailLoadHandler(TravelBizDetailActivity travelBizDetailActivity, RequestCallback3 requestCallback, boolean refresh) {
        super(requestCallback);
        this.activity = travelBizDetailActivity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Object obj) {
        // Results of any other type are dropped without touching the list.
        if (obj instanceof KeyValuePair) {
            KeyValuePair keyValuePair = (KeyValuePair) obj;
            // The page resets to 1 only when the list exists and is empty in listMode 0; otherwise
            // it advances, for example from 2 to 3.
            if (this.activity.travelList == null || this.activity.travelList.size() != 0 || this.activity.listMode != 0) {
                this.activity.pageNumber++;
            } else {
                this.activity.pageNumber = 1;
            }
            this.activity.dropDownListView.onLoadMoreComplete();
            this.activity.travelList.addAll((Collection) keyValuePair.second);
            // first carries the total count and second the new items.
            this.activity.totalCount = ((Integer) keyValuePair.first).intValue();
            this.activity.updateList(this.refresh);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
