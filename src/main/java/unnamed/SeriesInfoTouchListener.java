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
      if(WeddingCelebrationSeriesInfoActivity.getPriceScrollView(this.activity).getScrollX() == DisplayUtils.dpToPx(this.activity.getResources().getDisplayMetrics(), 0.0F)) {
         WeddingCelebrationSeriesInfoActivity.getLeftShadeView(this.activity).setVisibility(4);
      } else if(WeddingCelebrationSeriesInfoActivity.getPriceScrollView(this.activity).getScrollX() == WeddingCelebrationSeriesInfoActivity.getPriceScrollView(this.activity).getChildAt(0).getWidth() - WeddingCelebrationSeriesInfoActivity.getPriceScrollView(this.activity).getWidth() + DisplayUtils.dpToPx(this.activity.getResources().getDisplayMetrics(), 0.0F)) {
         WeddingCelebrationSeriesInfoActivity.getRightShadeView(this.activity).setVisibility(4);
      } else {
         if(WeddingCelebrationSeriesInfoActivity.getLeftShadeView(this.activity).getVisibility() != 0) {
            WeddingCelebrationSeriesInfoActivity.getLeftShadeView(this.activity).setVisibility(0);
         }

         if(WeddingCelebrationSeriesInfoActivity.getRightShadeView(this.activity).getVisibility() != 0) {
            WeddingCelebrationSeriesInfoActivity.getRightShadeView(this.activity).setVisibility(0);
         }
      }

      // Consumes only the up event (action 1), so other touches still reach the scroll view.
      return event.getAction() == 1;
   }
}
