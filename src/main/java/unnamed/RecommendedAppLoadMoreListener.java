/*
 * On each load-more request, decides whether the recommended app list is complete. When the loaded
 * count equals the total, the list is marked all loaded; otherwise the flag is cleared and the
 * next page is requested. For example, 20 of 45 loaded fetches another page.
 */
package unnamed;

import com.torvara.android.view.more.RecommendedAppActivity;
import com.torvara.android.widget.DxlLoadMoreListView;

public class RecommendedAppLoadMoreListener implements DxlLoadMoreListView.LoadMoreListener {
    public final RecommendedAppActivity activity;

    public RecommendedAppLoadMoreListener(RecommendedAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (RecommendedAppActivity.getApps(this.activity).size() == RecommendedAppActivity.getTotalCount(this.activity)) {
            RecommendedAppActivity.getListView(this.activity).onAllLoaded();
        }
        else {
            RecommendedAppActivity.getListView(this.activity).setIsAllLoaded(false);
            RecommendedAppActivity.loadNextPage(this.activity);
        }
    }
}
