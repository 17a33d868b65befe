/*
 * On each scroll event, chooses the top bar style: while the drag view is scrolled less than 172dp
 * and the drag hint is shown, the controller gets non-normal resources, otherwise normal ones.
 */
package unnamed;

import android.view.ViewTreeObserver;

public class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {

	public final WeddingSeriesDetailFragment owner;

	public ScrollVisibilityListener(WeddingSeriesDetailFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onScrollChanged() {
		// The 172dp threshold is converted to pixels again on every scroll event.
		int y = DisplayUtils.dpToPx(owner.activity, 172.0F);
		if (owner.dragScrollView.getScrollY() < y && owner.dragHintLayout.isShown()) {
			owner.seriesActivity.topController.setNormalRes(false);
			owner.seriesActivity.topController.notifyViewBackground();
		} else {
			owner.seriesActivity.topController.setNormalRes(true);
			owner.seriesActivity.topController.notifyViewBackground();
		}
		// Runs on every scroll event, after either branch.
		owner.updateFavoriteIcon();
	}

}
