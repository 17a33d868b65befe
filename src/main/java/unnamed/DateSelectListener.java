/*
 * Handles a date pick for a wedding-car order. With no date it shows a prompt; otherwise it stores
 * the date as the order's demand date, shows it in the date bar and refreshes the submit button.
 */
package unnamed;

import com.torvara.android.view.weddingCar.WeddingCarCreateOrderActivity;
import com.torvara.android.widget.materialcalendarview.CalendarDay;

public class DateSelectListener implements DatePicker.OnDateSelectedListener {

    public final WeddingCarCreateOrderActivity activity;

    public DateSelectListener(WeddingCarCreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(CalendarDay calendarDay) {
        if (calendarDay == null) {
            activity.showToast("请选择一个日期");
        } else {
            int year = calendarDay.getYear();
            // The month is read zero-based and shifted by one, with no zero padding. For example,
            // month 0 and day 5 of year Y become Y-1-5.
            int month = calendarDay.getMonth() + 1;
            int day = calendarDay.getDay();
            activity.demandDate = year + "-" + month + "-" + day;
            activity.dateBar.setValueName(year + "年" + month + "月" + day + "日");
            activity.refreshSubmitButton();
        }
    }
}
