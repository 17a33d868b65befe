/*
 * Handles debounced clicks on an appointment list row, reading the row's AppointmentModel from
 * each clicked view's tag, stored under that view's own id. The order button logs an analytics
 * event chosen by the fragment's pay type and opens a pay list fragment through the container
 * activity. The pay button shows a wait dialog and starts payment. The comment button opens the
 * comment screen with review and service codes matched to the pay type.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.profile.order.AppointmentModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.wedding.WeddingCommentActivity;

public class AppointmentOrderClickListener extends DebouncedClickListener {
   public final AppointmentListFragment presenter;

   public AppointmentOrderClickListener(AppointmentListFragment presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onViewClick(View v) {
      switch(v.getId()) {
      case R.id.reading_order:
         if("hotel".equals(AppointmentListFragment.getPayTypeOf(this.presenter))) {
            AnalyticsHelper.logEventWithScore(AppointmentListFragment.getRefreshActivity(this.presenter), "我的", "My_Reservation_HotelListItem", "我的_我的预约单_酒店ListItem", null);
         } else if("wedding".equals(AppointmentListFragment.getPayTypeOf(this.presenter))) {
            AnalyticsHelper.logEventWithScore(AppointmentListFragment.getErrorActivity(this.presenter), "我的", "My_Reservation_SheYingListItem", "我的_我的预约单_婚纱ListItem", null);
         } else if("ceremony".equals(AppointmentListFragment.getPayTypeOf(this.presenter))) {
            ;
         }

         // The tag must be an AppointmentModel, and a null tag fails on getAppointmentID. The id
         // goes into a static field, so it stays set after this click.
         AppointmentOrderFragment.filterTag = ((AppointmentModel)v.getTag(v.getId())).getAppointmentID();
         MyPayListFragment fragment = new MyPayListFragment();
         Bundle bundle = new Bundle();
         bundle.putSerializable("appointment_model", (AppointmentModel)v.getTag(v.getId()));
         fragment.setArguments(bundle);
         // The fragment is handed over through a static slot, which is filled before jumpActivity
         // starts the container.
         FragmentContainerActivity.pendingFragment = fragment;
         this.presenter.jumpActivity(FragmentContainerActivity.class);
         break;
      case R.id.pay_money:
         this.presenter.showWaitDialog("");
         AppointmentListFragment.startPaymentFor(this.presenter, (AppointmentModel)v.getTag(v.getId()));
         break;
      case R.id.comment:
         AppointmentModel model = (AppointmentModel)v.getTag(v.getId());
         Intent intent = new Intent(AppointmentListFragment.getLoadActivity(this.presenter), WeddingCommentActivity.class);
         intent.putExtra("entity_id", model.getBizID());
         intent.putExtra("bizname", model.getBizName());
         // Codes by pay type: hotel sends 1 and 1, wedding sends 2 and 5, and ceremony sends 3 and
         // 7. Any other pay type sends neither extra.
         if("hotel".equals(AppointmentListFragment.getPayTypeOf(this.presenter))) {
            intent.putExtra("review_type", "1");
            intent.putExtra("service_type", "1");
         } else if("wedding".equals(AppointmentListFragment.getPayTypeOf(this.presenter))) {
            intent.putExtra("review_type", "2");
            intent.putExtra("service_type", "5");
         } else if("ceremony".equals(AppointmentListFragment.getPayTypeOf(this.presenter))) {
            intent.putExtra("review_type", "3");
            intent.putExtra("service_type", "7");
         }

         this.presenter.jumpActivity(intent);
      }

   }
}
