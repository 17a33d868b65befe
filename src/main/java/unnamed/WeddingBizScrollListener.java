/*
 * On every scroll change of the business detail page, sets the title bar style from how far the
 * header has scrolled, then refreshes the favourite state.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;

public class WeddingBizScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final WeddingBizDetailActivity detailActivity;

    public WeddingBizScrollListener(WeddingBizDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onScrollChanged() {
        // getTop() becomes negative as the header scrolls up. At -172dp or beyond, for example
        // -516 px at density 3, the normal title style is set, otherwise the other one; the
        // background is redrawn in both cases.
        if (WeddingBizDetailActivity.getHeaderView(detailActivity).getTop() <= -DisplayUtils.dpToPx(detailActivity, 172.0F)) {
            WeddingBizDetailActivity.getTitleController(detailActivity)
                    .setNormalRes(true);
            WeddingBizDetailActivity.getTitleController(detailActivity).notifyViewBackground();
        } else {
            WeddingBizDetailActivity.getTitleController(detailActivity).setNormalRes(false);
            WeddingBizDetailActivity.getTitleController(detailActivity).notifyViewBackground();
        }
        detailActivity.refreshFavoriteState();
    }

}
