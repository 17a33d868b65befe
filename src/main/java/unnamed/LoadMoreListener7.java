/*
 * Load-more listener that asks the fragment for another page only when its dataChanged flag is
 * set, and clears the flag first so that repeat callbacks wait until it is set again.
 */
package unnamed;

import com.torvara.android.widget.DxlLoadMoreListView;

public class LoadMoreListener7 implements DxlLoadMoreListView.LoadMoreListener {
    public final TravelWorksFragment owner;
    public LoadMoreListener7(TravelWorksFragment fragment) {
        this.owner = fragment;
    }
    @Override
    public void onLoadMore() {
        if (owner.dataChanged) {
            owner.dataChanged = !owner.dataChanged;
            owner.requestPage(false);
        }
    }
}
