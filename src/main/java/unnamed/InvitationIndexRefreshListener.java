/*
 * On any event, whatever its payload, asks the invitation index activity to show its tip with an
 * empty string.
 */
package unnamed;

import com.torvara.android.view.invitations.InvitationIndexActivity;

public class InvitationIndexRefreshListener implements EventListener {
    public final InvitationIndexActivity param;
    public InvitationIndexRefreshListener(InvitationIndexActivity param) {
        this.param = param;
    }

    @Override
    public void onEvent(Object o) {

        InvitationIndexActivity.triggerShowTip(param,"");
    }
}
