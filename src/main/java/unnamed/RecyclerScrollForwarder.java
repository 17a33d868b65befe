/*
 * Bridges RecyclerView scroll callbacks to a TouchHandler by passing every scroll-state change and
 * every dx/dy delta straight through with the same arguments. The handler gets RecyclerView scroll
 * events without extending OnScrollListener itself.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public class RecyclerScrollForwarder extends RecyclerView.OnScrollListener {

    public final TouchHandler listener;

    public RecyclerScrollForwarder(TouchHandler listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        listener.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        listener.onScrolled(recyclerView, dx, dy);
    }
}
