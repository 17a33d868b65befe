/*
 * Handles a page of related items for the wedding celebration series detail screen. A KeyValuePair
 * result carries the total in first and the new items in second; the handler moves the page index,
 * ends the list's load-more state, appends the items, stores the total and lets the activity
 * redraw, passing on autoRefresh.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Collection;

public class SeriesDetailHandler extends BusinessHandler {
    public final boolean autoRefresh;
    public final WeddingCelebrationSeriesDetailActivity activity;

    public SeriesDetailHandler(WeddingCelebrationSeriesDetailActivity activity, RequestCallback3 callback, boolean autoRefresh) {
        super(callback);
        this.activity = activity;
        this.autoRefresh = autoRefresh;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof KeyValuePair) {

            KeyValuePair value = (KeyValuePair) result;

            // An empty related list while tab index 2 is showing resets the page index to 1
            // instead of incrementing it.
            if (activity.relatedList != null && activity.relatedList.size() == 0 && WeddingCelebrationSeriesDetailActivity.getTabIndex(activity) == 2) {
                WeddingCelebrationSeriesDetailActivity.setPageIndex(activity, 1);
            } else {
                activity.pageIndex++;
            }

            WeddingCelebrationSeriesDetailActivity.getListView(activity).onLoadMoreComplete();
            activity.relatedList.addAll((Collection) value.second);
            WeddingCelebrationSeriesDetailActivity.setRelatedTotal(activity, ((Integer) value.first).intValue());
            activity.onRelatedLoaded(autoRefresh);
        }
    }

    @Override
    public void onFailure(ResultCode error) {

    }
}
