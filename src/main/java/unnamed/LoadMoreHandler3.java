/*
 * Applies a load-more list reply to the fragment. It ends the list's loading state, clears old
 * rows when refresh is set, appends the returned items, stores the total count and then notifies
 * the fragment.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.library.controller.BusinessHandler;

import java.util.Collection;

/**
 * LoadMoreListFragment 加载更多的请求回调
 */
public class LoadMoreHandler3
		extends
			BusinessHandler {
	public final LoadMoreListFragment listFragment;
	public final boolean refresh;

	public LoadMoreHandler3(LoadMoreListFragment listFragment,
			RequestCallback3 requestCallback, boolean refresh) {
		super(requestCallback);
		this.listFragment = listFragment;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(Object result) {
		// Only a KeyValuePair reply is applied: first holds the total count as an Integer and
		// second holds the page's items. Any other result changes nothing, not even the load-more
		// state.
		if (result instanceof KeyValuePair) {
			this.listFragment.loadMoreListView.onLoadMoreComplete();
			if (this.refresh) {
				LoadMoreListFragment.clearData(this.listFragment);
			}
			KeyValuePair pair = ((KeyValuePair) result);
			this.listFragment.dataList.addAll((Collection) pair.second);
			LoadMoreListFragment.setTotalCount(this.listFragment,
					((Integer) pair.first).intValue());
			this.listFragment.notifyDataChanged();
		}
	}

	@Override
	public void onFailure(ResultCode resultCode) {
		this.listFragment.loadMoreListView.onLoadMoreComplete();
	}

}
