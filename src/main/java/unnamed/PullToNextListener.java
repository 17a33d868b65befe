package unnamed;

import com.torvara.android.widget.pulltonextlayout.PullToNextLayout;

public class PullToNextListener extends AnimationListenerAdapter {
	
	public final PullToNextLayout pullToNextLayout;

	public PullToNextListener(PullToNextLayout pulltonextlayout) {
		super();
		pullToNextLayout = pulltonextlayout;
	}

	/**
	 * Order matters: the adapter is told the finished position and the item count is refreshed
	 * before the previous and current elements swap, and setCurrentItem then runs on the swapped
	 * current element.
	 */
	public void onAnimationEnd(Animation animation) {
		pullToNextLayout.mAdapter.onItemSelected(pullToNextLayout.currentPTE.getPosition());
		pullToNextLayout.isAnimating = false;
		pullToNextLayout.mItemCount = pullToNextLayout.mAdapter.getItemCount();
		// swap the previous and current elements
		PullToNextElement previous = pullToNextLayout.previousPTE;
		pullToNextLayout.previousPTE = pullToNextLayout.currentPTE;
		pullToNextLayout.currentPTE = previous;
		pullToNextLayout.setCurrentItem(pullToNextLayout.currentPTE.getPosition());
	}
}
