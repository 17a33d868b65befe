/*
 * On every scroll of the travel detail view, switches the top bar's background style according to
 * the scroll position and then refreshes the favorite icon.
 */
package unnamed;

import android.view.ViewTreeObserver;

public class TravelScrollChangedListener implements
        ViewTreeObserver.OnScrollChangedListener {
    public final TravelSeriesDetailFragment owner;
    
    public TravelScrollChangedListener(TravelSeriesDetailFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onScrollChanged() {
        // 172 dp is converted to pixels for the screen; past that point, or with the drag hint
        // hidden, the normal resources are used.
        if (owner.dragScrollView.getScrollY() < DisplayUtils.dip2px(owner.activity, 172.0F)
                && owner.dragHintLayout.isShown()) {
            owner.travelActivity.topController.setNormalRes(false);
            owner.travelActivity.topController.notifyViewBackground();
        } else {
            owner.travelActivity.topController.setNormalRes(true);
            owner.travelActivity.topController.notifyViewBackground();
        }
        owner.updateFavoriteIcon();
    }
}
