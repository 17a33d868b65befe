/*
 * Runnable that, when run, calls loadCards on the InvitationCardListActivity it was built with.
 */
package unnamed;

import com.torvara.android.view.invitations.InvitationCardListActivity;

public class InvitationCardRefreshRunnable implements Runnable
{
    private final InvitationCardListActivity activity;

    public InvitationCardRefreshRunnable( InvitationCardListActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.loadCards();
    }
}
