package unnamed;

import android.support.v7.widget.RecyclerView;

public class RecyclerScrollListener extends RecyclerView.m {
	public final DelayedHolder owner;

	public RecyclerScrollListener(DelayedHolder owner) {
		this.owner = owner;
	}

	@Override
	public void a(RecyclerView recyclerView, int dx, int dy) {
		owner.updateScrollOffset(recyclerView.computeHorizontalScrollOffset(),
				recyclerView.computeVerticalScrollOffset());
	}
}
