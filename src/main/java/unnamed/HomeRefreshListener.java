/*
 * Handles a pull-down on the home screen: it logs an analytics event carrying event=pull, keeps
 * the refresh spinner showing, flags the load as a pull refresh and asks the fragment to reload.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment host;

    public HomeRefreshListener(HomeFragment h) {
        host = h;
    }

    @Override
    public void onRefresh() {
        Map<String, String> map = new HashMap<>();
        map.put("event", "pull");
        AnalyticsHelper.logEventWithScore(HomeFragment.getHostContext(host), "首页", "Home_PullDownToRefresh", "首页下拉刷新", map);
        HomeFragment.getRefreshLayout(host).setRefreshing(true);
        // The flag is set before reloadData runs, so the fragment already holds it when the reload
        // starts.
        HomeFragment.setPullRefresh(host, true);
        HomeFragment.reloadData(host);
    }
}
