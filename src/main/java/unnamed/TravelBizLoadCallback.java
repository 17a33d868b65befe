package unnamed;

import android.view.View;

import com.torvara.android.view.travel.TravelBizDetailActivity;

import java.util.ArrayList;

/**
 * Appends each loaded page of works and hides both works sections while the combined list is
 * empty.
 */
public class TravelBizLoadCallback implements WorksLoader.WorksCallback {
    @Override
    public void onSuccess(Object object) {
        TravelBizDetailActivity.getDropDownListView(activity).onLoadMoreComplete();
        // addAll runs before the null check below, so a null list throws here before that check is
        // reached.
        TravelBizDetailActivity.getWorksList(activity).addAll((ArrayList) object);
        if (TravelBizDetailActivity.getWorksList(activity) == null
                || TravelBizDetailActivity.getWorksList(activity).size() <= 0) {
            TravelBizDetailActivity.getWorksTabLayout(activity).setVisibility(View.GONE);
            TravelBizDetailActivity.getTopWorksLayout(activity).setVisibility(View.GONE);
        } else {
            TravelBizDetailActivity.getWorksTabLayout(activity).setVisibility(View.VISIBLE);
            TravelBizDetailActivity.getTopWorksLayout(activity).setVisibility(View.VISIBLE);
        }
        // Called after the visibility update so that listeners see the final layout.
        TravelBizDetailActivity.callOnDataLoaded(activity);
    }

    public TravelBizLoadCallback(
            TravelBizDetailActivity travelBizDetailActivity) {
        activity = travelBizDetailActivity;
    }

    public final TravelBizDetailActivity activity;
}
