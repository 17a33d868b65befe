package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.torvara.android.view.wedding.WeddingMainActivity;

/**
 * Pull-to-refresh: marks the screen as refreshing and clears the cached lists before a fresh load.
 */
public class WeddingMainRefreshListener
    implements SwipeRefreshLayout.OnRefreshListener
{
    public WeddingMainRefreshListener(WeddingMainActivity weddingmainactivity)
    {
        activity = weddingmainactivity;
    }

    @Override
    public void onRefresh()
    {
        WeddingMainActivity.setRefreshing(activity, true);
        // Each list may not be loaded yet, so each is checked for null before clearing.
        if (WeddingMainActivity.getBannerList(activity) != null)
            WeddingMainActivity.getBannerList(activity).clear();
        if (WeddingMainActivity.getBizList(activity) != null)
            WeddingMainActivity.getBizList(activity).clear();
        if (WeddingMainActivity.getCaseList(activity) != null)
            WeddingMainActivity.getCaseList(activity).clear();
        // Clearing first keeps new results from being appended to stale ones.
        WeddingMainActivity.loadData(activity, false);
    }

    public final WeddingMainActivity activity;
}
