/*
 * Closes the activity's dialog when the attached view is clicked. activity.dialog must already be
 * set, or this throws NullPointerException.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.invitations.InvitationDatePickerActivity;

public class InvitationDatePickerClickListener implements View.OnClickListener {

    public final InvitationDatePickerActivity activity;

    public InvitationDatePickerClickListener(InvitationDatePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}
