/*
 * Hides the input on the message detail screen whenever the attached view is touched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.view.messageCenter.SelfMessageDetailActivity;

public class MessageDetailTouchListener implements View.OnTouchListener {
    public final SelfMessageDetailActivity activity;

    public MessageDetailTouchListener(SelfMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // This runs for every touch action, not only taps; returning false lets the view handle
        // the event as usual.
        SelfMessageDetailActivity.hideInput(activity);
        return false;
    }
}
