/*
 * Applies a page of series results to the business detail screen. The KeyValuePair holds the total
 * count as an Integer in first and the new items as a collection in second. The items are appended
 * to the series list, the total is stored, the list's load-more state is ended and the series
 * adapter is shown.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.Collection;

public class LoadMoreHandler4 extends BusinessHandler {

	public final WeddingBizDetailActivity activity;
	public final boolean loadMore;
	@Override
	public void onFailure(final ResultCode code) {
	}
	@Override
	public void onSuccess(final Object result) {
		if (result instanceof KeyValuePair) {
			KeyValuePair pair = (KeyValuePair) result;
			// With an empty series list on tab 0, the page index is set to 1 instead of being
			// incremented. In every other case it goes up by one, so page 3 becomes 4.
			if (null != WeddingBizDetailActivity
					.getSeriesList(activity)
					&& 0 == WeddingBizDetailActivity
							.getSeriesList(activity).size()
							&& 0 == WeddingBizDetailActivity
							.getCurrentTab(activity)) {
				WeddingBizDetailActivity.setPageIndex(activity, 1);
			} else {
				WeddingBizDetailActivity.incrementPageIndex(activity);
			}
			WeddingBizDetailActivity.getContentList(activity)
			.onLoadMoreComplete();
			WeddingBizDetailActivity.getSeriesList(activity).addAll(
					(Collection) pair.second);
			WeddingBizDetailActivity.setTotalCount(activity, ((Integer) pair.first).intValue());
			WeddingBizDetailActivity.accessShowSeriesAdapter(activity);
		}
	}
	public LoadMoreHandler4(WeddingBizDetailActivity activity, RequestCallback3 callback,
			boolean loadMore) {
		super(callback);
		this.activity = activity;
		this.loadMore = loadMore;
	}
}
