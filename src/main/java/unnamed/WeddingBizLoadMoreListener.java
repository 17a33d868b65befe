/*
 * On load-more, acts by the activity's current tab. Tab 1 loads more works while the data manager
 * reports more. Tab 0 and every other value load the next biz page while fewer series are held
 * than totalCount.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.android.widget.DxlDropDownListView;

public class WeddingBizLoadMoreListener implements DxlDropDownListView.LoadMoreListener {

    public WeddingBizLoadMoreListener(WeddingBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        switch (WeddingBizDetailActivity.getCurrentTab(activity)) {
        case 0:
            // Example: 20 series loaded of totalCount 35 loads another page; 35 of 35 loads
            // nothing.
            if ((activity.seriesList.size() < activity.totalCount)) {
                activity.loadBizPage(false);
            }
            break;
        case 1:
            if (activity.bizDataManager.hasMore()) {
                WeddingBizDetailActivity.getBizDataManager(activity).loadWorks();
            }
            break;
        case 2:
        default:
            if ((activity.seriesList.size() < activity.totalCount)) {
                activity.loadBizPage(false);
            }
            break;
        }
  }

    public final WeddingBizDetailActivity activity;
}
