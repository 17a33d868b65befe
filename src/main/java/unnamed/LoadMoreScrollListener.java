/*
 * Relays every scroll callback to the owner's optional listener. On each scroll it also checks
 * whether to start loading the next page and whether to announce that everything is loaded.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.torvara.android.widget.loadmorerecycleview.DxlLoadMoreRecycleView;

/**
 * Forwards scroll events to the owner's listener and starts loading more near the end.
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

  public final DxlLoadMoreRecycleView owner;

  public LoadMoreScrollListener(DxlLoadMoreRecycleView dxlLoadMoreRecycleView) {
    owner = dxlLoadMoreRecycleView;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    if (owner.mOnScrollListener != null) {
      owner.mOnScrollListener.onScrollStateChanged(recyclerView, newState);
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    if (owner.mOnScrollListener != null) {
      owner.mOnScrollListener.onScrolled(recyclerView, dx, dy);
    }
    // Loading starts only when nothing is loading and more remains, so repeated scroll events
    // don't start a second load.
    if (!owner.bIsLoadingMore && !owner.bIsAllLoaded) {
      if (owner.shouldLoadMore()) {
        owner.onLoadStart();
      }
    }
    // Fires on each scroll that finds bIsAllLoaded true while isAllLoaded is still false; these
    // are two separate fields.
    if (owner.bIsAllLoaded && !owner.isAllLoaded) {
      owner.onAllLoaded();
    }
  }
  
}
