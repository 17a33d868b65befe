/*
 * Lets any view act as a touch surface for the viewPager of a CreateInvitationCardActivity.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.view.invitations.CreateInvitationCardActivity;

// Forwards every touch event unchanged to the activity's pager view.
public class TouchDispatchListener implements View.OnTouchListener {

    public final CreateInvitationCardActivity activity;

    public TouchDispatchListener(CreateInvitationCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // performClick runs for every touch event, including down and move events, before the
        // event is forwarded.
        v.performClick();
        // The pager's dispatch result is returned, so the event counts as consumed only when the
        // pager handles it.
        return this.activity.viewPager.dispatchTouchEvent(event);
    }
}
