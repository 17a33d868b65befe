/*
 * Progress listener that closes the activity's progress dialog once the circle progress view holds
 * exactly 100; it reads the value from the view and ignores the value passed in.
 */
package unnamed;

import com.torvara.android.view.invitations.EditInvitationInfoActivity;
import com.torvara.android.widget.circleprogress.CircleProgressView;

public class ProgressCompleteListener implements CircleProgressView.OnProgressChangedListener {
    public final EditInvitationInfoActivity activity;

    public ProgressCompleteListener(EditInvitationInfoActivity editInvitationInfoActivity) {
        this.activity = editInvitationInfoActivity;
    }

    @Override
    public void onProgressChanged(float f) {
        Float valueOf = Float.valueOf(100.0f);
        // Float equality is exact, so a view that stops at 99.99 leaves the dialog open.
        if (this.activity.progressView.getCurrentValue() == valueOf.floatValue()) {
            this.activity.progressDialog.dismiss();
        }
    }
}
