/*
 * Pager adapter for a calendar that shows one MonthView per month. MonthRange maps page indexes to
 * first-of-month CalendarDays by counting months from the first month, caches each day it
 * computes, and maps a day back to its index. createView builds a page from getItem, and
 * getItemPosition uses the reverse mapping to locate an existing MonthView by its month.
 */
package unnamed;

import android.support.v4.util.SparseArrayCompat;

import com.torvara.android.widget.materialcalendarview.CalendarDay;
import com.torvara.android.widget.materialcalendarview.MaterialCalendarView;
import com.torvara.android.widget.materialcalendarview.MonthView;

public class MonthPagerAdapter extends PagerAdapterBase<MonthView> {

  public MonthPagerAdapter(MaterialCalendarView mcv) {
    super(mcv);
  }

  @Override public MonthView createView(int position) {
    CalendarDay month = getItem(position);
    return new MonthView(calendarView, month, calendarView.getFirstDayOfWeek());
  }

  @Override public int getItemPosition(MonthView object) {
    CalendarDay month = object.getMonth();
    return getRange().indexOf(month);
  }

  @Override public boolean isViewFromObject(Object view) {
    return view instanceof MonthView;
  }

  @Override public CalendarRange createRange(CalendarDay min, CalendarDay max) {
    return new MonthRange(min, max);
  }

  public static class MonthRange implements CalendarRange {

    public final CalendarDay firstMonth;

    public final int count;

    public SparseArrayCompat<CalendarDay> cache = new SparseArrayCompat<>();

    /**
     * Ranges are inclusive
     *
     * @param first the first month in the range
     * @param last the last month in the range
     */
    public MonthRange(CalendarDay first, CalendarDay last) {
      // Both ends are pinned to day 1, so only year and month take part in the counting.
      this.firstMonth = CalendarDay.from(first.getYear(), first.getMonth(), 1);

      CalendarDay lastSanitized = CalendarDay.from(last.getYear(), last.getMonth(), 1);
      // Inclusive count: a first month of 3 in year Y and a last month of 1 in year Y+1 give index
      // 10, so count is 11.
      this.count = indexOf(lastSanitized) + 1;
    }

    @Override public int indexOf(CalendarDay date) {
      // Twelve months per year of difference plus the month difference; a date before firstMonth
      // yields a negative index.
      return (date.getYear() - firstMonth.getYear()) * 12
          + (date.getMonth() - firstMonth.getMonth());
    }

    @Override public int getCount() {
      return count;
    }

    @Override public CalendarDay getItem(int index) {

      // Cached days are reused, so repeated lookups of one index return the same CalendarDay
      // instance.
      CalendarDay cached = cache.get(index);
      if (cached != null) {
        return cached;
      }

      // Index 14 from a first month of 11 gives yearDiff 1 and monthDiff 2; month 13 then wraps
      // below to month 1 of year Y+2.
      int rawYearDiff = index / 12;
      int rawMonthDiff = index % 12;

      int year = firstMonth.getYear() + rawYearDiff;
      int month = firstMonth.getMonth() + rawMonthDiff;
      if (month >= 12) {
        year += 1;
        month -= 12;
      }

      CalendarDay calendarDay = CalendarDay.from(year, month, 1);
      cache.put(index, calendarDay);
      return calendarDay;
    }
  }
}
