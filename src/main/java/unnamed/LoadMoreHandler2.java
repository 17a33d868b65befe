package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity;
import com.torvara.android.widget.DxlDropDownListView;

/**
 * Load more on the celebration series page: the cases tab asks its page loader for the next page,
 * the related tab loads the next 10 related series in place; the series tab has no paging.
 */
public class LoadMoreHandler2 implements DxlDropDownListView.LoadMoreListener {
    public final WeddingCelebrationSeriesDetailActivity activity;

    public LoadMoreHandler2(WeddingCelebrationSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        switch (activity.tabIndex) {
            case 1:
                if (activity.caseHasMore && activity.pageLoader != null) {
                    activity.pageLoader.load();
                } else {
                    activity.listView.onAllLoaded();
                }
                break;
            case 2:
                activity.loadRelatedList(true);
                break;
            default:
                activity.listView.onAllLoaded();
                break;
        }
    }
}
