/*
 * Ties the drop-down drag layout on the travel biz page to the bottom order bar and the list.
 * Opening hides the bar, closing shows it and scrolls the list to the top, and drags are allowed
 * only while the activity's static request counter equals 1.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.android.widget.DxlDropDownDragLayout;

public class TravelBizDragListener implements DxlDropDownDragLayout.DragChangeListener {
   public final TravelBizDetailActivity activity;

   public TravelBizDragListener(TravelBizDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onOpen() {
      this.activity.bottomOrderLayout.setVisibility(View.GONE);
   }

   @Override
   public void onDropStart() {
      AnalyticsHelper.logEvent(this.activity, "旅拍商家底板页", "B_LvPai_DetailSJ_XiaHua", "下滑");
   }

   @Override
   public boolean isDragEnabled() {
      return com.torvara.android.view.travel.TravelBizDetailActivity.requestCounter == 1;
   }

   @Override
   public void onClose() {
      this.activity.listView.setSelection(0);
      this.activity.bottomOrderLayout.setVisibility(View.VISIBLE);
   }

   @Override
   public void onDrag(float percent) {
      // Below 0.4 the bar shows and at 0.4 or more it hides, so 0.3 shows it and 0.5 hides it.
      // Only a full 1.0 hides the drop-down list.
      if((double)percent < 0.4D) {
         this.activity.bottomOrderLayout.setVisibility(View.VISIBLE);
      } else {
         this.activity.bottomOrderLayout.setVisibility(View.GONE);
      }

      if(percent == 1.0F) {
         this.activity.dropDownListView.setVisibility(View.GONE);
      } else {
         this.activity.dropDownListView.setVisibility(View.VISIBLE);
      }

   }
}
