/*
 * Handles a day picked in the honeymoon order calendar. A null day only shows a prompt toast.
 * Otherwise the fragment stores the day as a hyphenated year-month-day string, and its date bar
 * shows the same numbers with Chinese year, month and day suffixes.
 */
package unnamed;

import com.torvara.android.widget.materialcalendarview.CalendarDay;

public class CalendarDateListener implements DatePicker.OnDateSelectedListener {
    public final HoneymoonOrderFragment host;

    public CalendarDateListener(HoneymoonOrderFragment host) {
        this.host = host;
    }

    @Override
    public void onDateSelected(CalendarDay day) {
        if (day == null) {
            host.showToast("请选择一个日期");
            return;
        }
        int year = day.getYear();
        // month is zero-based
        int month = day.getMonth() + 1;
        int dayOfMonth = day.getDay();
        // Month and day are not zero-padded, so values below ten keep a single digit in both the
        // stored and displayed text.
        HoneymoonOrderFragment.setDepartDate(host, year + "-" + month + "-" + dayOfMonth);
        HoneymoonOrderFragment.getDateBar(host).setValueName(year + "年" + month + "月" + dayOfMonth + "日");
    }
}
