/*
 * Reloads the travel business detail data on any event it receives. The event payload is ignored.
 */
package unnamed;

import com.torvara.android.view.travel.TravelBizDetailActivity;

public class TravelBizDetailRefreshListener implements EventListener {

    public final TravelBizDetailActivity activity;

    public TravelBizDetailRefreshListener(TravelBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object o) {
        activity.loadData();
    }
}
