/*
 * Turns a tap on a row of the ticket list into the ticket detail screen: the row position indexes
 * the activity's tickets list, an analytics event is logged, and the ticket's id travels in the
 * "ticket_id" extra that TicketDetailActivity is opened with.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.profile.TicketDetail;
import com.torvara.android.view.event.TicketDetailActivity;
import com.torvara.android.view.event.TicketsListActivity;

/**
 * A row of my gift certificates opens its detail, by the ticket id.
 */
public class TicketItemClickListener implements AdapterView.OnItemClickListener {
    public final TicketsListActivity activity;

    public TicketItemClickListener(TicketsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position outside the current list, or no list yet, is ignored, so get can never throw
        // here.
        if (activity.tickets == null || position < 0 || position >= activity.tickets.size()) {
            return;
        }
        TicketDetail ticket = activity.tickets.get(position);
        AnalyticsHelper.logEvent(activity, "我的礼券", "MyGiftCert_Item", "礼券详情");
        Intent intent = new Intent(activity, TicketDetailActivity.class);
        intent.putExtra("ticket_id", ticket.getId());
        activity.jumpActivity(intent);
    }
}
