package unnamed;

import android.content.DialogInterface;

import com.torvara.android.view.invitations.InvitationDatePickerActivity;

/**
 * The date picker screen only hosts the bottom dialog, so when the dialog goes (picked or
 * cancelled) the screen closes too.
 */
public class DatePickerDismissListener implements DialogInterface.OnDismissListener {
    public final InvitationDatePickerActivity activity;

    public DatePickerDismissListener(InvitationDatePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.isFinishing()) {
            activity.finishActivity();
        }
    }
}
