package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.torvara.android.view.invitations.InvitationIndexActivity;

/**
 * Pull to refresh on the invitation list reloads the cards; InvitationIndexHandler ends the
 * refresh indicator when the answer arrives.
 */
public class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final InvitationIndexActivity activity;

    public SwipeRefreshListener(InvitationIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.reloadCards();
    }
}
