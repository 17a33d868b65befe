/*
 * Receives the result of a paged series-list request for its owner. Both outcomes end the list
 * view's load-more state and clear a pending refresh. On success, a refresh first empties the old
 * series list; the new page is then appended, the total count is stored, and the series are
 * redrawn.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.library.controller.BusinessHandler;

import java.util.Collection;

public class ListLoadResponseHandler
extends BusinessHandler {
    public final LoadMoreOwner owner;

    public ListLoadResponseHandler(LoadMoreOwner loadMoreOwner, RequestCallback3 requestCallback3) {
        super(requestCallback3);
        this.owner = loadMoreOwner;
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        LoadMoreOwner.getListView(this.owner).onLoadMoreComplete();
        if (LoadMoreOwner.isRefreshing(this.owner)) {
            LoadMoreOwner.setRefreshing(this.owner, false);
        }
    }

    @Override
    public void onSuccess(Object object) {
        // The result pairs the total count (first) with this page's items (second).
        if (object instanceof KeyValuePair) {
            LoadMoreOwner.getListView(this.owner).onLoadMoreComplete();
            if (LoadMoreOwner.isRefreshing(this.owner)) {
                LoadMoreOwner.setRefreshing(this.owner, false);
                // The list is cleared only during a refresh, which replaces the contents;
                // otherwise pages accumulate.
                LoadMoreOwner.clearSeriesList(this.owner);
            }
            object = (KeyValuePair)object;
            this.owner.seriesList.addAll((Collection)((KeyValuePair)object).second);
            LoadMoreOwner.setTotalCount(this.owner, ((Integer)((KeyValuePair)object).first).intValue());
            this.owner.showSeries();
        }
    }
}
