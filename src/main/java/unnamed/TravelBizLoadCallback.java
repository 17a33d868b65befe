/*
 * Works-load callback for the travel business detail screen. It appends the loaded works, shows
 * both works sections only when at least one work exists, and then signals the activity that its
 * data is loaded.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.travel.TravelBizDetailActivity;

import java.util.ArrayList;

public class TravelBizLoadCallback implements WorksLoader.WorksCallback {
    @Override
    public void onSuccess(Object object) {
        activity.dropDownListView.onLoadMoreComplete();
        // The result is appended, not replaced, so the visibility check covers all works loaded so
        // far; a non-list result throws here.
        activity.worksList.addAll((ArrayList) object);
        if (activity.worksList == null
                || activity.worksList.size() <= 0) {
            activity.worksTabLayout.setVisibility(View.GONE);
            activity.topWorksLayout.setVisibility(View.GONE);
        } else {
            activity.worksTabLayout.setVisibility(View.VISIBLE);
            activity.topWorksLayout.setVisibility(View.VISIBLE);
        }
        activity.onDataLoaded();
    }

    public TravelBizLoadCallback(
            TravelBizDetailActivity travelBizDetailActivity) {
        activity = travelBizDetailActivity;
    }

    public final TravelBizDetailActivity activity;
}
