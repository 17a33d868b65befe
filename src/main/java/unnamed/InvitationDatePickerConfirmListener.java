package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.invitations.EditInvitationInfoActivity;
import com.torvara.android.view.invitations.InvitationDatePickerActivity;

public class InvitationDatePickerConfirmListener
    implements android.view.View.OnClickListener
{

    public final InvitationDatePickerActivity activity;
    public InvitationDatePickerConfirmListener(InvitationDatePickerActivity invitationdatepickeractivity)
    {
        super();
        activity = invitationdatepickeractivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, EditInvitationInfoActivity.class);
        intent.putExtra("year", activity.yearPicker.getSelectedYear());
        intent.putExtra("month", activity.monthPicker.getSelectedMonth());
        intent.putExtra("day", activity.dayPicker.getCurrentDay());
        // Hour and minute are sent as wheel positions, not parsed values, so the receiver relies
        // on position matching value.
        intent.putExtra("hour", activity.hourPicker.getSelectedItemPosition());
        intent.putExtra("minute", activity.minutePicker.getSelectedItemPosition());
        // The dialog is dismissed before finish so it doesn't outlive the activity. Result code
        // 102 is what the caller must check.
        activity.dialog.dismiss();
        activity.setResult(102, intent);
        activity.cleanCacheBean("", "");
        activity.finish();
        // This must run right after finish for the mask animations to replace the default
        // transition.
        activity.overridePendingTransition(R.anim.dialog_mask_in, R.anim.dialog_mask_out);
    }

}
