/*
 * Pull-to-refresh handler for the wedding main screen. It shows the spinner, empties the series,
 * business and works lists the activity holds, then has the activity load its data again.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.torvara.android.view.wedding.WeddingMainActivity;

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
        activity.swipeRefresh.setRefreshing(true);
        // Each list is null-checked, since any of them may be unset.
        if (activity.seriesModels != null)
            activity.seriesModels.clear();
        if (activity.bizModels != null)
            activity.bizModels.clear();
        if (activity.worksModels != null)
            activity.worksModels.clear();
        WeddingMainActivity.loadData(activity, false);
    }

    public final WeddingMainActivity activity;
}
