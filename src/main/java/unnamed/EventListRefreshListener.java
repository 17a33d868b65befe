/*
 * Starts a reload of the event list when the user pulls to refresh, by calling
 * EventListActivity.refreshEvents on the owning activity.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.torvara.android.view.event.EventListActivity;

public class EventListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final EventListActivity activity;

    public EventListRefreshListener(final EventListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        EventListActivity.refreshEvents(this.activity);
    }
}
