package unnamed;

import android.view.ViewTreeObserver;

import com.torvara.android.view.travel.TravelBizDetailActivity;

/**
 * Switches the title bar style once the tracked view has scrolled up 172dp or more, and refreshes
 * the favourite state on every scroll.
 */
public class TravelBizScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final TravelBizDetailActivity activity;

    public TravelBizScrollListener(TravelBizDetailActivity travelBizDetailActivity) {
        this.activity = travelBizDetailActivity;
    }

    @Override
    public void onScrollChanged() {
        // getTop becomes negative as the view scrolls up, so this compares against -172dp
        // converted to pixels.
        if (TravelBizDetailActivity.callShowCallDialog2(this.activity).getTop() <= (-DisplayUtils.dpToPxFromContext(this.activity, 172.0f))) {
            TravelBizDetailActivity.getTitleController(this.activity).setNormalRes(true);
            TravelBizDetailActivity.getTitleController(this.activity).notifyViewBackground();
        } else {
            TravelBizDetailActivity.getTitleController(this.activity).setNormalRes(false);
            TravelBizDetailActivity.getTitleController(this.activity).notifyViewBackground();
        }
        TravelBizDetailActivity.callRefreshFavorite(this.activity);
    }
}
