/*
 * Handles clicks on the appointment screen. Each of the three date-range buttons stores a
 * week-offset code on the activity, logs a scored analytics event, and highlights its own view.
 * The submit button reads that offset and only submits the reservation once a range has been
 * picked.
 */
package unnamed;

import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.hotel.AppointmentActivity;

import java.util.HashMap;
import java.util.Map;

public class AppointmentClickListener extends DebouncedClickListener {
    public final AppointmentActivity activity;

    public AppointmentClickListener(AppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view) {
        // Built before the switch so every range event carries the hotel's id as itemId; when no
        // hotel is set the map stays empty and is still sent.
        Map<String, String> params = new HashMap<>();
        if (AppointmentActivity.getHotel(this.activity) != null) {
            params.put("itemId", AppointmentActivity.getHotel(this.activity).getId());
        }

        switch (view.getId()) {
            case R.id.next_week:
                // Codes 1, 2 and 3 stand for this week, next week and this month; all are
                // non-zero, so the submit check passes after any range button.
                AppointmentActivity.setWeekOffset(this.activity, 2);
                AnalyticsHelper.logEventWithScore(this.activity, "免费预约看场地", "Reserve_NextWeek_But", "下周", params);
                this.activity.highlightDate(this.activity.nextWeekView);
                return;
            case R.id.submit:
                AnalyticsHelper.logEvent(this.activity, "免费预约看场地", "HotelReservation_ImSubmit", "立即提交");
                // An offset of 0 is treated as no date chosen, so the user gets a toast and
                // nothing is submitted.
                if (AppointmentActivity.getWeekOffset(this.activity) == 0) {
                    this.activity.showToast("请选择日期");
                    return;
                }
                AppointmentActivity.runSubmitReservation(this.activity);
                return;
            case R.id.this_month:
                AppointmentActivity.setWeekOffset(this.activity, 3);
                AnalyticsHelper.logEventWithScore(this.activity, "免费预约看场地", "Reserve_ThisMonth_But", "一个月内", params);
                this.activity.highlightDate(this.activity.thisMonthView);
                return;
            case R.id.this_week:
                AppointmentActivity.setWeekOffset(this.activity, 1);
                AnalyticsHelper.logEventWithScore(this.activity, "免费预约看场地", "Reserve_ThisWeek_But", "本周", params);
                this.activity.highlightDate(this.activity.thisWeekView);
                return;
            // Clicks from any other view id are ignored.
            default:
        }
    }
}
