/*
 * Receives paged list results for a list fragment holder. The swipe refresh is stopped on both
 * success and failure. On success, the page's items are merged into the holder's list before the
 * page number is reported.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;
import java.util.Collection;

public class ListDataHandler2 extends BusinessHandler {
	public final ListFragmentHolder owner;

	public ListDataHandler2(ListFragmentHolder owner2, RequestCallback3 callback) {
		super(callback);
		owner = owner2;
	}

	@Override
	public void onSuccess(Object result) {
		ListFragmentHolder.getSwipeLayout(owner).setRefreshing(false);
		if (result instanceof KeyValuePair) {
			KeyValuePair pair = (KeyValuePair) result;
			// The pair carries the page number as first and that page's items as second.
			int page = ((Integer) pair.first).intValue();
			// A null or empty list is replaced by the page's list; otherwise the page is appended,
			// e.g. 10 items held plus 10 received gives 20.
			if (ListFragmentHolder.getItems(owner) == null || ListFragmentHolder.getItems(owner).isEmpty()) {
				ListFragmentHolder.setItems(owner, (ArrayList) pair.second);
			} else {
				ListFragmentHolder.getItems(owner).addAll((Collection) pair.second);
			}
			ListFragmentHolder.onDataLoaded(owner, page, ListFragmentHolder.getItems(owner));
		}
	}

	@Override
	public void onFailure(ResultCode resultCode) {
		ListFragmentHolder.getSwipeLayout(owner).setRefreshing(false);
	}
}
