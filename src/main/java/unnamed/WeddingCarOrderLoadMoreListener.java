/*
 * Load-more hook for the wedding car order list that asks the fragment to request an orders page,
 * passing false.
 */
package unnamed;

import com.torvara.android.widget.DxlLoadMoreListView;

public class WeddingCarOrderLoadMoreListener implements DxlLoadMoreListView.LoadMoreListener {
    public final WeddingCarOrderFragment owner;
    
    public WeddingCarOrderLoadMoreListener(WeddingCarOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        WeddingCarOrderFragment.callRequestOrdersPage(owner, false);
    }
}
