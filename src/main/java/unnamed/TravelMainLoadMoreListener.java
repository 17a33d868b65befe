package unnamed;

import com.torvara.android.view.travel.TravelMainActivity;
import com.torvara.android.widget.DxlLoadMoreListView;

/**
 * Loads the next page for whichever tab is active.
 */
public class TravelMainLoadMoreListener implements
        DxlLoadMoreListView.LoadMoreListener {

    public TravelMainLoadMoreListener(TravelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Each tab keeps its own page counter. It is advanced before the load, so the load asks
        // for the new page.
        if (TravelMainActivity.Tab.BIZ == activity.currentTab) {
            TravelMainActivity.incrementBizPage(activity);
            TravelMainActivity.loadBizList(activity, activity.bizPage);
        } else if (TravelMainActivity.Tab.SERIES == activity.currentTab) {
            TravelMainActivity.incrementSeriesPage(activity);
            // false passes a flag to the loader that is not the first load.
            TravelMainActivity.loadSeries(activity, false);
        } else if (TravelMainActivity.Tab.WORKS == activity.currentTab) {
            TravelMainActivity.incrementWorksPage(activity);
            TravelMainActivity.loadWorks(activity, false);
        }
    }

    public final TravelMainActivity activity;
}
