/*
 * Closes the travel business detail activity on any event and ignores the result.
 */
package unnamed;

import com.torvara.android.view.travel.TravelBizDetailActivity;

public class TravelBizFinishCallback implements EventListener {
    private final TravelBizDetailActivity activity;

    public TravelBizFinishCallback(TravelBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object result) {
        activity.finish();
    }
}
