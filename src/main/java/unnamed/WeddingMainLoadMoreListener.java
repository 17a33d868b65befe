/*
 * Loads the next page of the list for the activity's current tab: 0 business, 1 series, 2 works.
 * Each branch raises its own page counter before calling the matching load with false.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingMainActivity;
import com.torvara.android.widget.DxlLoadMoreListView;

public class WeddingMainLoadMoreListener implements DxlLoadMoreListView.LoadMoreListener {
    public final WeddingMainActivity activity;

    public WeddingMainLoadMoreListener(WeddingMainActivity weddingMainActivity) {
        this.activity = weddingMainActivity;
    }

    @Override
    public void onLoadMore() {
        int listType = this.activity.tabIndex;
        if (listType == 0) {
            this.activity.bizPage++;
            this.activity.loadBizList(false);
        } else if (listType == 1) {
            this.activity.seriesPage++;
            this.activity.loadSeriesList(false);
        } else if (listType != 2) {
        } else {
            this.activity.worksPage++;
            this.activity.loadWorksList(false);
        }
    }
}
