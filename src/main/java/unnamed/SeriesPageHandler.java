/*
 * Handles one loaded page of the business's series. A KeyValuePair answer updates totalCount from
 * its first value, replaces or extends seriesList from its second, and advances pageIndex; the
 * series tab is refreshed after every success, whatever the answer's shape.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.android.model.wedding.WeddingSeriesModel;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

/**
 * One page (10) of the business's series: the total and the rows are stored, the page index moves
 * on, and the series tab is refreshed (scrollToTop keeps the list where it is).
 */
public class SeriesPageHandler extends BusinessHandler {
    public final WeddingBizDetailActivity activity;
    public final boolean scrollToTop;

    public SeriesPageHandler(WeddingBizDetailActivity activity, RequestCallback3 callback, boolean scrollToTop) {
        super(callback);
        this.activity = activity;
        this.scrollToTop = scrollToTop;
    }

    @Override
    public void onSuccess(Object data) {
        // The load-more footer is closed first, on every success, so the list can ask for another
        // page.
        activity.contentList.onLoadMoreComplete();
        if (data instanceof KeyValuePair) {
            KeyValuePair pair = (KeyValuePair) data;
            if (pair.first instanceof Integer) {
                // A missing or non-Integer first value keeps the previous total.
                activity.totalCount = (Integer) pair.first;
            }
            // Page index 0 means a fresh load, so old rows are dropped; later pages append.
            if (activity.pageIndex == 0) {
                activity.seriesList.clear();
            }
            if (pair.second instanceof ArrayList) {
                for (Object item : (ArrayList) pair.second) {
                    if (item instanceof WeddingSeriesModel) {
                        activity.seriesList.add((WeddingSeriesModel) item);
                    }
                }
            }
            // The index moves on even for an empty page, for example from 0 to 1 after the first
            // load.
            activity.pageIndex++;
        }
        activity.refreshSeriesList(scrollToTop);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        // On failure pageIndex and seriesList stay as they were.
        activity.contentList.onLoadFail();
    }
}
