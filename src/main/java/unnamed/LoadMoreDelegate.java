/*
 * Load-more callback for a list view: it marks the holder as loading more, then asks it to load,
 * passing whether the holder reports more data.
 */
package unnamed;

import com.torvara.android.widget.DxlLoadMoreListView;

public class LoadMoreDelegate implements DxlLoadMoreListView.LoadMoreListener {
    public final ListFragmentHolder owner;

    public LoadMoreDelegate(ListFragmentHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        ListFragmentHolder.beginLoadMore(owner);
        ListFragmentHolder.loadMore(owner, owner.hasMore());
    }
}
