/*
 * Forwards the list's load-more event to LoadMoreOwner.requestPage for the stored owner, passing
 * false as the second argument.
 */
package unnamed;

import com.torvara.android.widget.draglayout.DxlDragLoadMoreListView;

public class LoadMoreListener3 implements DxlDragLoadMoreListView.LoadMoreListener {

    public final LoadMoreOwner owner;

    public LoadMoreListener3(LoadMoreOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        LoadMoreOwner.requestPage(this.owner, false);
    }
}
