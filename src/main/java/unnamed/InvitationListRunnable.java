/*
 * Runnable that sets the invitation card list activity held by its handler back to page 0.
 */
package unnamed;

import com.torvara.android.view.invitations.InvitationCardListActivity;

public class InvitationListRunnable implements Runnable {

    public final InvitationCardListHandler host;

    public InvitationListRunnable(InvitationCardListHandler host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.activity.setCurrentPage(0);
    }

}
