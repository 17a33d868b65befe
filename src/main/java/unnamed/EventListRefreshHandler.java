/*
 * Handles a successful event-list refresh. It stops the pull-to-refresh indicator, replaces the
 * activity's events with the data service's current list and stores each event id under sourceKey
 * with the value "1". It then posts null on the "new_activity_message" bus and shows the list. A
 * failure does nothing.
 */
package unnamed;

import com.torvara.android.model.event.EventDetail;
import com.torvara.android.view.event.EventListActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

public class EventListRefreshHandler
        extends BusinessHandler {

    public final EventListActivity activity;
    public final String sourceKey;

    public EventListRefreshHandler(EventListActivity activity, RequestCallback3 cb, String sourceKey) {
        super(cb);
        this.activity = activity;
        this.sourceKey = sourceKey;
    }

    @Override
    public void onSuccess(Object obj) {
        EventListActivity.getSwipeRefresh(activity).setRefreshing(false);
        EventListActivity.setEvents(activity, EventListActivity.getDataService(activity).getEventList());
        for (EventDetail eventDetail : EventListActivity.getEvents(activity)) {
            // Runs after the list is replaced, so exactly the events about to be shown are
            // recorded.
            DatabaseManager.getInstance().saveCityActivity(sourceKey, eventDetail.getId(), "1");
        }
        // Posted before showEvents, so subscribers are notified before the list is redrawn.
        EventBus.get("new_activity_message").post((Object) null);
        EventListActivity.showEvents(activity, EventListActivity.getEvents(activity));
    }

    @Override
    public void onFailure(ResultCode businessError) {

    }
}
