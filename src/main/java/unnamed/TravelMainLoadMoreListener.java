/*
 * On load-more, advances the page counter of the current tab (biz, series or works) and requests
 * the next page. Any other tab does nothing.
 */
package unnamed;

import com.torvara.android.view.travel.TravelMainActivity;
import com.torvara.android.widget.DxlLoadMoreListView;

public class TravelMainLoadMoreListener implements
        DxlLoadMoreListView.LoadMoreListener {

    public TravelMainLoadMoreListener(TravelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (TravelMainActivity.Tab.BIZ == activity.currentTab) {
            // The counter is raised before loading; the biz load takes the page explicitly, while
            // the series and works loads are called without it.
            activity.bizPage++;
            activity.loadBizPage(activity.bizPage);
        } else if (TravelMainActivity.Tab.SERIES == activity.currentTab) {
            activity.seriesPage++;
            activity.loadSeriesList(false);
        } else if (TravelMainActivity.Tab.WORKS == activity.currentTab) {
            activity.worksPage++;
            activity.loadWorksList(false);
        }
    }

    public final TravelMainActivity activity;
}
