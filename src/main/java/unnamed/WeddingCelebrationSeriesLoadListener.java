/*
 * Load-more callback that ends the list's loading footer, appends the returned page to the
 * activity's case list, and shows the works layout and top tab only when that list holds at least
 * one item. It then asks the activity to refresh the case list.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity;

import java.util.ArrayList;

public class WeddingCelebrationSeriesLoadListener implements DataLoader.Callback {
    public final WeddingCelebrationSeriesDetailActivity activity;

    public WeddingCelebrationSeriesLoadListener(WeddingCelebrationSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        WeddingCelebrationSeriesDetailActivity.getListView(activity).onLoadMoreComplete();
        // result must be an ArrayList or this cast throws.
        WeddingCelebrationSeriesDetailActivity.getCaseList(activity).addAll((ArrayList) result);

        if (WeddingCelebrationSeriesDetailActivity.getCaseList(activity) != null && WeddingCelebrationSeriesDetailActivity.getCaseList(activity).size() > 0) {
            WeddingCelebrationSeriesDetailActivity.getZuopinLayout(activity).setVisibility(View.VISIBLE);
            WeddingCelebrationSeriesDetailActivity.getTopTabLayout(activity).setVisibility(View.VISIBLE);
        } else {
            WeddingCelebrationSeriesDetailActivity.getZuopinLayout(activity).setVisibility(View.GONE);
            WeddingCelebrationSeriesDetailActivity.getTopTabLayout(activity).setVisibility(View.GONE);
        }

        activity.refreshCaseList();
    }
}
