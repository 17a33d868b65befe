/*
 * Scrolls the activity's priceScrollView to horizontal offset scrollX and vertical offset 0 each
 * time it runs; the offset is fixed at construction.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesInfoActivity;

public class ScrollToRunnable implements Runnable {
	public final WeddingCelebrationSeriesInfoActivity activity;
	public final int scrollX;

	public ScrollToRunnable(WeddingCelebrationSeriesInfoActivity activity,
			int scrollX) {
		super();
		this.activity = activity;
		this.scrollX = scrollX;
	}

	@Override
	public void run() {
		activity.priceScrollView.scrollTo(scrollX, 0);
	}
}
