package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.view.invitations.EditInvitationActivity;

public class EditInvitationTouchListener implements android.view.View.OnTouchListener
{

    public final EditInvitationActivity activity;
    public EditInvitationTouchListener(EditInvitationActivity editinvitationactivity)
    {
        super();
        activity = editinvitationactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        // The view still reports a click. The return value is whether the pager
        // consumed the event.
        view.performClick();
        return activity.viewPager.dispatchTouchEvent(motionevent);
    }

}
