/*
 * On a swipe refresh, reloads the overseas wedding index: the refreshing state is set first, then
 * the index view data and the main data are both requested.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.torvara.android.view.overseaswedding.OverseasWeddingIndexActivity;

public class OverseasIndexRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    public final OverseasWeddingIndexActivity activity;

    public OverseasIndexRefreshListener(OverseasWeddingIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        OverseasWeddingIndexActivity.setRefreshing(activity, true);
        OverseasWeddingIndexActivity.loadIndexViewData(activity);
        OverseasWeddingIndexActivity.loadData(activity, false);
    }
}
