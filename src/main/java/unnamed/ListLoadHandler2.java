/*
 * Receives one page of travel series results for the list fragment. When clearFirst is true, the
 * new page replaces the current models; otherwise it is appended. On success it also stops the
 * swipe-refresh spinner, stores the total count and refreshes the adapter. On failure it only
 * stops the spinner.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.library.controller.BusinessHandler;

import java.util.Collection;

public class ListLoadHandler2 extends BusinessHandler {

    public final TravelSeriesListFragment contentPage;
    public final boolean clearFirst;

    public ListLoadHandler2(TravelSeriesListFragment contentPage,
            RequestCallback3 requestCallback3, boolean clearFirst) {
        super(requestCallback3);
        this.contentPage = contentPage;
        this.clearFirst = clearFirst;
    }

    @Override
    public void onSuccess(Object response) {
        if (clearFirst) {
            TravelSeriesListFragment.resetModels(contentPage);
        }
        TravelSeriesListFragment.getSwipeRefreshLayout(contentPage).setRefreshing(false);
        // The response must be a KeyValuePair whose first is the Integer total and whose second is
        // the item collection; any other type throws ClassCastException.
        KeyValuePair result = (KeyValuePair) response;
        TravelSeriesListFragment.getTravelModels(contentPage).addAll(
                (Collection) result.second);
        TravelSeriesListFragment.setTotal(contentPage, (Integer) result.first);
        TravelSeriesListFragment.refreshAdapter(contentPage);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        TravelSeriesListFragment.getSwipeRefreshLayout(contentPage).setRefreshing(false);
    }
}
