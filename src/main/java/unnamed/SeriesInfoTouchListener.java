/*
 * Updates the edge shades of the horizontal price scroller on every touch. The left shade hides at
 * the start, the right shade hides at the end, and both show in between.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesInfoActivity;

public class SeriesInfoTouchListener implements View.OnTouchListener {
   public final WeddingCelebrationSeriesInfoActivity activity;

   public SeriesInfoTouchListener(WeddingCelebrationSeriesInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      if(this.activity.priceScrollView.getScrollX() == DisplayUtils.dpToPx(this.activity.getResources().getDisplayMetrics(), 0.0F)) {
         this.activity.leftShadeView.setVisibility(View.INVISIBLE);
      } else if(this.activity.priceScrollView.getScrollX() == this.activity.priceScrollView.getChildAt(0).getWidth() - this.activity.priceScrollView.getWidth() + DisplayUtils.dpToPx(this.activity.getResources().getDisplayMetrics(), 0.0F)) {
         this.activity.rightShadeView.setVisibility(View.INVISIBLE);
      } else {
         // Visibility is checked first so that an already visible shade isn't set again.
         if(this.activity.leftShadeView.getVisibility() != View.VISIBLE) {
            this.activity.leftShadeView.setVisibility(View.VISIBLE);
         }

         if(this.activity.rightShadeView.getVisibility() != View.VISIBLE) {
            this.activity.rightShadeView.setVisibility(View.VISIBLE);
         }
      }

      // Consumes only the up event, so other touches still reach the scroll view.
      return event.getAction() == MotionEvent.ACTION_UP;
   }
}
