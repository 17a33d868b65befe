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
        if (TravelMainActivity.Tab.BIZ == TravelMainActivity.getCurrentTab(activity)) {
            TravelMainActivity.incrementBizPage(activity);
            TravelMainActivity.loadBizList(activity, TravelMainActivity.getBizPage(activity));
        } else if (TravelMainActivity.Tab.SERIES == TravelMainActivity.getCurrentTab(activity)) {
            TravelMainActivity.incrementSeriesPage(activity);
            // false passes a flag to the loader that is not the first load.
            TravelMainActivity.loadSeries(activity, false);
        } else if (TravelMainActivity.Tab.WORKS == TravelMainActivity.getCurrentTab(activity)) {
            TravelMainActivity.incrementWorksPage(activity);
            TravelMainActivity.loadWorks(activity, false);
        }
    }

    public final TravelMainActivity activity;
}
