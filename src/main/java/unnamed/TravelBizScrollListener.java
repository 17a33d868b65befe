/*
 * On each scroll, sets the title bar's normal resource state from how far the detail header has
 * moved up, redraws the title background and then refreshes the favorite state.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.torvara.android.view.travel.TravelBizDetailActivity;

public class TravelBizScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final TravelBizDetailActivity activity;

    public TravelBizScrollListener(TravelBizDetailActivity travelBizDetailActivity) {
        this.activity = travelBizDetailActivity;
    }

    @Override
    public void onScrollChanged() {
        // The header counts as scrolled past when its top is at or above 172dp above its parent;
        // if 172dp is 344 pixels, a top of -400 passes and -300 does not.
        if (this.activity.detailHeader.getTop() <= (-DisplayUtils.dpToPxFromContext(this.activity, 172.0f))) {
            this.activity.titleController.setNormalRes(true);
            this.activity.titleController.notifyViewBackground();
        } else {
            this.activity.titleController.setNormalRes(false);
            this.activity.titleController.notifyViewBackground();
        }
        this.activity.refreshFavorite();
    }
}
