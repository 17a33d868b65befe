/*
 * Pager adapter for the calendar's week mode, where each page is a WeekView for one week.
 * WeekRange turns a date span into week pages starting from the week that contains the first date,
 * using the calendar view's first day of week. Page index and day are converted in both directions
 * by counting whole weeks from that start.
 */
package unnamed;

import com.torvara.android.widget.materialcalendarview.CalendarDay;
import com.torvara.android.widget.materialcalendarview.MaterialCalendarView;
import com.torvara.android.widget.materialcalendarview.WeekView;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class WeekPagerAdapter extends PagerAdapterBase<WeekView> {

    public WeekPagerAdapter(MaterialCalendarView mcv) {
        super(mcv);
    }

    @Override
    public WeekView createItem(int position) {
        // Each page starts on the day getItem gives, with the calendar's current first day of
        // week.
        return new WeekView(mcv, getItem(position), mcv.getFirstDayOfWeek());
    }

    @Override
    public int getItemPosition(WeekView object) {
        CalendarDay day = object.getFirstViewDay();
        // The page is found by its first shown day, so a view kept from an older range gets its
        // index in the current one; the index can be negative or past the end.
        return getRange().indexOf(day);
    }

    @Override
    public boolean isViewFromObject(Object object) {
        return object instanceof WeekView;
    }

    @Override
    public CalendarRange createRange(CalendarDay from, CalendarDay to) {
        return new WeekRange(from, to, mcv.getFirstDayOfWeek());
    }

    public static class WeekRange implements CalendarRange {

        public final CalendarDay firstDay;
        public final int weekCount;

        public WeekRange(CalendarDay from, CalendarDay to, int firstDayOfWeek) {
            // Anchoring at the start of a week lets the whole-week division in weeksBetween put
            // each day on its own page.
            firstDay = getStartOfWeek(from, firstDayOfWeek);
            // The count is inclusive: from and to in the same week give 1 page, and a to 13 days
            // after the week start gives 2.
            weekCount = weeksBetween(firstDay, to) + 1;
        }

        @Override
        public int indexOf(CalendarDay day) {
            return weeksBetween(firstDay, day);
        }

        @Override
        public int getCount() {
            return weekCount;
        }

        @Override
        public CalendarDay getItem(int index) {
            // For example, index 2 gives firstDay plus 14 days in milliseconds.
            long dayMilliseconds = firstDay.getDate().getTime();
            long weekMilliseconds = TimeUnit.MILLISECONDS.convert(index * 7, TimeUnit.DAYS);
            long monthMilliseconds = dayMilliseconds + weekMilliseconds;
            return CalendarDay.from(new Date(monthMilliseconds));
        }

        // Whole weeks between the two days, corrected for daylight saving differences
        public final int weeksBetween(CalendarDay a, CalendarDay b) {
            long millis = b.getDate().getTime() - a.getDate().getTime();
            // For example, if b falls in summer time and a does not, the raw difference is one
            // hour short of whole days; adding the one-hour offset difference restores it, so
            // truncating division does not lose a day.
            int offset = b.getCalendar().get(Calendar.DST_OFFSET) - a.getCalendar().get(Calendar.DST_OFFSET);
            // Division truncates toward zero, so 13 days gives 1 week and -3 days gives 0.
            return (int) (TimeUnit.DAYS.convert(millis + offset, TimeUnit.MILLISECONDS) / 7);
        }

        public final CalendarDay getStartOfWeek(CalendarDay day, int firstDayOfWeek) {
            // Calendar.getInstance uses the default time zone and locale.
            Calendar cal = Calendar.getInstance();
            day.copyTo(cal);
            // Steps back one day at a time, at most six steps; firstDayOfWeek must be a Calendar
            // day constant from 1 to 7, or the loop never ends.
            while (cal.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
                cal.add(Calendar.DAY_OF_WEEK, -1);
            }
            return CalendarDay.from(cal);
        }
    }
}
