/*
 * Sets both loadFailed and running on EditInvitationInfoActivity back to false.
 */
package unnamed;

import com.torvara.android.view.invitations.EditInvitationInfoActivity;

public class ResetInvitationStateTask implements Runnable {
	
	public final EditInvitationInfoActivity activity;
	
	public ResetInvitationStateTask(EditInvitationInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadFailed = false;
		activity.running = false;
	}

}
