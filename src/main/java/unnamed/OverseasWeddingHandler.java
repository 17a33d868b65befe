/*
 * Handles the result of loading a page of the overseas wedding index. Both outcomes stop the swipe
 * spinner. Success cancels the loading progress, records the total, advances the page only when
 * data arrived, replaces the models on a refresh or appends otherwise, and refreshes the adapter.
 * Failure shows the load-failed state and clears the refreshing flag.
 */
package unnamed;

import com.torvara.android.model.ListDataModel;
import com.torvara.android.view.overseaswedding.OverseasWeddingIndexActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

public class OverseasWeddingHandler extends BusinessHandler {
    public final OverseasWeddingIndexActivity activity;

    public OverseasWeddingHandler(OverseasWeddingIndexActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object rtnObj) {
        OverseasWeddingIndexActivity.getSwipeRefresh(this.activity).setRefreshing(false);
        OverseasWeddingIndexActivity.getLoadingLayout(this.activity).cancleProgress();
        // A result that is not a ListDataModel only stops the spinner and progress, leaving the
        // refreshing flag and the models unchanged.
        if ((rtnObj instanceof ListDataModel)) {
            ListDataModel obj = (ListDataModel) rtnObj;
            ArrayList data = (ArrayList) obj.getData();
            OverseasWeddingIndexActivity.setLoadedCount(this.activity, obj.getTotal());
            // An empty page keeps the page number, so the next request asks for the same page
            // again. For example, current page 2 with 10 items sets the next page to 3.
            if ((data != null) && (data.size() > 0)) {
                OverseasWeddingIndexActivity.setPage(this.activity, obj.getCurPageNo() + 1);
            }
            // During a pull-to-refresh the old models are cleared first, so the new page replaces
            // the list instead of being appended.
            if (OverseasWeddingIndexActivity.getRefreshing(this.activity)) {
                OverseasWeddingIndexActivity.setRefreshing(this.activity, false);
                OverseasWeddingIndexActivity.getModels(this.activity).clear();
            }
            OverseasWeddingIndexActivity.getModels(this.activity).addAll(data);
            OverseasWeddingIndexActivity.triggerRefreshAdapter(this.activity);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        OverseasWeddingIndexActivity.getSwipeRefresh(this.activity).setRefreshing(false);
        OverseasWeddingIndexActivity.getLoadingLayout(this.activity).loadFail();
        if (OverseasWeddingIndexActivity.getRefreshing(this.activity)) {
            OverseasWeddingIndexActivity.setRefreshing(this.activity, false);
        }
    }
}
