/*
 * Turns a date picked in the calendar into the honeymoon order's departure date. It stores a
 * dash-separated form on the fragment and shows a form with Chinese year, month and day markers in
 * the date bar.
 */
package unnamed;

import com.torvara.android.widget.materialcalendarview.CalendarDay;

public class CalendarDateSelectListener implements DatePicker.OnDateSelectedListener {
    public final HoneymoonOrderFragment host;

    public CalendarDateSelectListener(HoneymoonOrderFragment host) {
        this.host = host;
    }

    @Override
    public void onDateSelected(CalendarDay day) {
        // When no day is picked, only a toast appears, and neither the stored date nor the bar
        // text changes.
        if (day == null) {
            host.showToast("请选择一个日期");
            return;
        }
        int year = day.getYear();
        // month is zero-based
        int month = day.getMonth() + 1;
        int dayNum = day.getDay();
        // The parts are not zero-padded: month index 0 and day 5 of year Y give "Y-1-5".
        String date = year + "-" + month + "-" + dayNum;
        String dateCN = year + "年" + month + "月" + dayNum + "日";
        HoneymoonOrderFragment.setDepartDate(host, date);
        HoneymoonOrderFragment.getDateBar(host).setValueName(dateCN);
    }
}
