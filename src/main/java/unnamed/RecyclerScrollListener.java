/*
 * On each scroll, passes the RecyclerView's current total horizontal and vertical scroll offsets
 * to the holder, instead of the per-event dx and dy.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public class RecyclerScrollListener extends RecyclerView.OnScrollListener {
	public final DelayedHolder owner;

	public RecyclerScrollListener(DelayedHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		owner.updateScrollOffset(recyclerView.computeHorizontalScrollOffset(),
				recyclerView.computeVerticalScrollOffset());
	}
}
