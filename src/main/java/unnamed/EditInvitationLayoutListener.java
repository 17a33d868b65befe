/*
 * Acts as a global-layout callback bound to the invitation editing activity. Its onGlobalLayout
 * body is empty, so layout passes trigger no work through it.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.torvara.android.view.invitations.EditInvitationActivity;

public class EditInvitationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final EditInvitationActivity activity;

    public EditInvitationLayoutListener(EditInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
    }
}
