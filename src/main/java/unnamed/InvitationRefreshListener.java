/*
 * Registered as a SwipeRefreshLayout refresh listener, it reloads the card list through loadCards
 * on the activity given at construction, and keeps no state of its own.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.torvara.android.view.invitations.InvitationCardListActivityV2;

// Forwards the pull-to-refresh action to the activity.
public class InvitationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final InvitationCardListActivityV2 activity;

    public InvitationRefreshListener(InvitationCardListActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.loadCards();
    }
}
