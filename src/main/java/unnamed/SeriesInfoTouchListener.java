package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesInfoActivity;

/**
 * Hides the left or right shade when the price row is scrolled to that edge, and shows both in
 * between.
 */
public class SeriesInfoTouchListener implements View.OnTouchListener {
   public final WeddingCelebrationSeriesInfoActivity activity;

   public SeriesInfoTouchListener(WeddingCelebrationSeriesInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      // dpToPx of 0 adds no offset, so this compares scrollX with 0.
      if(this.activity.priceScrollView.getScrollX() == DisplayUtils.dpToPx(this.activity.getResources().getDisplayMetrics(), 0.0F)) {
         this.activity.leftShadeView.setVisibility(4);
      } else if(this.activity.priceScrollView.getScrollX() == this.activity.priceScrollView.getChildAt(0).getWidth() - this.activity.priceScrollView.getWidth() + DisplayUtils.dpToPx(this.activity.getResources().getDisplayMetrics(), 0.0F)) {
         this.activity.rightShadeView.setVisibility(4);
      } else {
         if(this.activity.leftShadeView.getVisibility() != 0) {
            this.activity.leftShadeView.setVisibility(0);
         }

         if(this.activity.rightShadeView.getVisibility() != 0) {
            this.activity.rightShadeView.setVisibility(0);
         }
      }

      // Consumes only the up event (action 1), so other touches still reach the scroll view.
      return event.getAction() == 1;
   }
}
