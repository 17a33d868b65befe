/*
 * Load-more handler for the home page news recommendation strip: it logs an analytics event, then
 * opens the in-app tab route through the home fragment with no extra arguments.
 */
package unnamed;

import com.torvara.android.widget.calendar.HorizontalListView;

public class RecommendMoreListener implements HorizontalListView.onLoadMoreCallback {

    public final HomeFragment home;

    public RecommendMoreListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onLoadMore() {
        AnalyticsHelper.logEvent(HomeFragment.getContext(home), "首页", "B_index_zixunAD_more", "资讯推荐栏_查看更多");
        HomeFragment.callOpenUrl(RecommendMoreListener.this.home,
                "torvara://tab/xr", new String[] {});
    }
};
