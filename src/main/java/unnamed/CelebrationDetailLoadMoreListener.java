package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;
import com.torvara.android.widget.DxlDropDownListView;

/**
 * Loads the next page of the tab shown on the celebration detail page: works (tab 0) from the
 * case loader, sets (tab 1) from the set list request. The brand tab (2) has no pages.
 */
public class CelebrationDetailLoadMoreListener implements DxlDropDownListView.LoadMoreListener {
    public final WeddingCelebrationDetailActivity activity;

    public CelebrationDetailLoadMoreListener(WeddingCelebrationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (activity.tabIndex == 0) {
            if (activity.dataLoader.hasMore()) {
                activity.dataLoader.load();
            } else {
                activity.dropDownListView.onAllLoaded();
            }
        } else if (activity.tabIndex == 1) {
            if (activity.relatedList.size() < activity.relatedTotal) {
                activity.loadRelatedList(true);
            } else {
                activity.dropDownListView.onAllLoaded();
            }
        } else {
            activity.dropDownListView.onAllLoaded();
        }
    }
}
