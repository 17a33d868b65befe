/*
 * Passes the list's load-more callback to MyThreadListFragment.requestPage for the fragment given
 * at construction.
 */
package unnamed;

import com.torvara.android.widget.DxlLoadMoreListView;

public class LoadMoreForwarder implements DxlLoadMoreListView.LoadMoreListener {

	public final MyThreadListFragment fragment;

	public LoadMoreForwarder(MyThreadListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		MyThreadListFragment.requestPage(fragment);
	}

}
