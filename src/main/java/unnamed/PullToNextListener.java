/*
 * Finishes a page transition when its animation ends. It reports the current entry's position to
 * the adapter before the swap, clears isAnimating, and rereads the item count. It then swaps the
 * previous and current entries and shows the new current position.
 */
package unnamed;

public class PullToNextListener extends LifecycleAdapter {
	
	public final PullToNextLayout pullToNextLayout;

	public PullToNextListener(PullToNextLayout pulltonextlayout) {
		super();
		pullToNextLayout = pulltonextlayout;
	}

	public void onAnimationEnd(Animation2 animation) {
		pullToNextLayout.mAdapter.onItemSelected(pullToNextLayout.currentPTE.getPosition());
		pullToNextLayout.isAnimating = false;
		pullToNextLayout.mItemCount = pullToNextLayout.mAdapter.getCount();
		// swap the previous and current elements
		PullToNextEntry previous = pullToNextLayout.previousPTE;
		pullToNextLayout.previousPTE = pullToNextLayout.currentPTE;
		pullToNextLayout.currentPTE = previous;
		pullToNextLayout.setCurrentItem(pullToNextLayout.currentPTE.getPosition());
	}
}
