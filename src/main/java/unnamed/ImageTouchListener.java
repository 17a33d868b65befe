/*
 * Watches a touch gesture on the detail page to dismiss a guide layout. Down stores the start X
 * and Y through setPinpaiOffset and setTaoxiOffset, move stores the latest X and Y through
 * setZuopinOffset and setFixedTabTop, and up compares the last Y with the start Y.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;

public class ImageTouchListener implements View.OnTouchListener {

    public final WeddingBizDetailActivity activity;

    public ImageTouchListener(WeddingBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                WeddingBizDetailActivity.setPinpaiOffset(activity, event.getX());
                WeddingBizDetailActivity.setTaoxiOffset(activity, event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                WeddingBizDetailActivity.setZuopinOffset(activity, event.getX());
                WeddingBizDetailActivity.setFixedTabTop(activity, event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // The guide hides only when the finger ended lower than it started by more than 25
                // px: down at Y 100 and last move at 140 gives 40, so it hides, while 120 gives 20
                // and an upward drag gives a negative value, so it stays.
                if (WeddingBizDetailActivity.getFixedTabTop(activity) - activity.taoxiOffset > 0 && Math.abs(WeddingBizDetailActivity.getFixedTabTop(activity) - activity.taoxiOffset) > 25) {
                    WeddingBizDetailActivity.getGuideLayout(activity).setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        // Returning true consumes every event, so this view keeps receiving the move and up events
        // of the gesture.
        return true;
    }
}
