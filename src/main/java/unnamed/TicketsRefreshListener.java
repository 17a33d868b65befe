/*
 * Forwards each pull-to-refresh gesture to the activity's fetchTickets and does nothing else; this
 * listener never stops the refresh spinner itself.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.torvara.android.view.event.TicketsListActivity;

/**
 * Pull-to-refresh of my gift certificates reloads the whole list.
 */
public class TicketsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TicketsListActivity activity;

    public TicketsRefreshListener(TicketsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.fetchTickets();
    }
}
