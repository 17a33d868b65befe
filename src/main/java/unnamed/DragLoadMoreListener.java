/*
 * Load-more callback for the celebration list. While more pages are available, it clears the
 * has-more flag and asks for a non-refresh reload.
 */
package unnamed;

import com.torvara.android.widget.draglayout.DxlDragLoadMoreListView;

public class DragLoadMoreListener implements DxlDragLoadMoreListView.LoadMoreListener {
    public final WeddingCelebrationListFragment owner;

    public DragLoadMoreListener(WeddingCelebrationListFragment owner2) {
        owner = owner2;
    }

    @Override
    public void onLoadMore() {
        if (WeddingCelebrationListFragment.getHasMore(owner)) {
            // The flag is known to be true here, so this sets it to false.
            WeddingCelebrationListFragment.setHasMore(owner, !WeddingCelebrationListFragment.getHasMore(owner));
            owner.reload(false);
        }
    }
}
