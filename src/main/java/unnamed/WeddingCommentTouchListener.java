/*
 * Touch listener that hides the soft keyboard for the comment edit field as soon as a move event
 * is reported.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.view.wedding.WeddingCommentActivity;

public class WeddingCommentTouchListener implements View.OnTouchListener {

    public final WeddingCommentActivity activity;

    public WeddingCommentTouchListener(WeddingCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            activity.hideInputMethodWindows(WeddingCommentActivity.getContentEdit(activity));
        }
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }
}
