package unnamed;

import android.widget.TextView;

import com.torvara.android.widget.materialcalendarview.CalendarDay;
import com.torvara.android.widget.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Keeps the date dialog's header in step with the day picked in the calendar: the year line reads
 * "2026年" and the date line "周一, 12月 14日" (weekday names indexed by DAY_OF_WEEK - 1).
 */
public class DateChangedListener implements MaterialCalendarView.OnDateChangedListener {
    public final TextView yearText;
    public final TextView dateText;
    public final String[] weeks;
    public final SimpleDateFormat format;

    public DateChangedListener(TextView yearText, TextView dateText, String[] weeks, SimpleDateFormat format) {
        this.yearText = yearText;
        this.dateText = dateText;
        this.weeks = weeks;
        this.format = format;
    }

    @Override
    public void onDateChanged(MaterialCalendarView widget, CalendarDay date) {
        if (date == null) {
            return;
        }
        Calendar calendar = date.getCalendar();
        yearText.setText(calendar.get(Calendar.YEAR) + "年");
        dateText.setText(weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1] + ", " + format.format(calendar.getTime()));
    }
}
