/*
 * Forwards the list view's load-more callback to the fragment, calling loadData(false) each time
 * more rows are requested.
 */
package unnamed;

import com.torvara.android.widget.draglayout.DxlDragLoadMoreListView;

public class LoadMoreListener5 implements DxlDragLoadMoreListView.LoadMoreListener {

	public final LoadMoreListFragment loader;

	public LoadMoreListener5(LoadMoreListFragment loader) {
		this.loader = loader;
	}

	@Override
	public void onLoadMore() {
		loader.loadData(false);
	}

}
