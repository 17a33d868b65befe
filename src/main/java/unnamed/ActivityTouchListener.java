/*
 * Forwards every touch event on the view it is attached to into the invitation card list's view
 * pager, so gestures on that view drive the pager.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.view.invitations.InvitationCardListActivity;

public class ActivityTouchListener implements View.OnTouchListener {
    public final InvitationCardListActivity activity;

    public ActivityTouchListener(InvitationCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // performClick runs on every event, including down and move, so the view's click listener
        // can fire several times during one gesture.
        v.performClick();
        // The pager's result decides whether this view consumes the event.
        return this.activity.viewPager.dispatchTouchEvent(event);
    }
}
