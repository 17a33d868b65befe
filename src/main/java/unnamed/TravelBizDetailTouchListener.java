/*
 * Hides the activity's guide overlay when a touch gesture ends more than 25 pixels below where it
 * started. The down event stores the start point in headerOffset and commentOffset, and each move
 * event keeps the latest point in tabOffset and bannerOffset.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.view.travel.TravelBizDetailActivity;

public class TravelBizDetailTouchListener implements View.OnTouchListener {
  public final TravelBizDetailActivity activity;

  public TravelBizDetailTouchListener(TravelBizDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        activity.headerOffset = event.getX();
        activity.commentOffset = event.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        activity.tabOffset = event.getX();
        activity.bannerOffset = event.getY();
        break;
      case MotionEvent.ACTION_UP:
        // For example, down at y 100 and a last move at y 140 give 40 > 25, so the guide is
        // hidden; upward drags give a negative difference and leave it shown.
        if (activity.bannerOffset - activity.commentOffset > 0
            && Math.abs(activity.bannerOffset - activity.commentOffset) > 25) {
          activity.guideLayout.setVisibility(View.GONE);
        }
        break;
    }
    // Returning true consumes every event, so the view keeps receiving the move and up events of
    // the same gesture.
    return true;
  }
}
