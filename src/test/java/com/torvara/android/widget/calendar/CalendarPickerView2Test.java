/*
 * Builds a CalendarPickerView2 over the twelve months of 2026 and drives it through selectDate,
 * checking what the selection getters and both listeners report. In single mode a second valid tap
 * replaces the first, and a date outside the range is refused without touching the selection. In
 * range mode two taps fill in every day between them, and a third tap starts over.
 */
package com.torvara.android.widget.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Day selection, range selection and out-of-range days of the lucky-days calendar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarPickerView2Test {

    /**
     * Midnight of the given day in the default time zone, with the month zero-based as in the
     * Calendar constants. clear() drops the current time of day and milliseconds, so two calls
     * with the same arguments give equal Dates that assertEquals can compare.
     */
    private static Date day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, dayOfMonth);
        return c.getTime();
    }

    @Test
    public void singleSelectionReplacesTheDayAndReportsIt() {
        CalendarPickerView2 picker = new CalendarPickerView2(RuntimeEnvironment.getApplication(), null);
        picker.init(day(2026, Calendar.JANUARY, 1), day(2026, Calendar.DECEMBER, 31))
                .inMode(CalendarPickerView2.SelectionMode.SINGLE);
        // The adapter has one entry per month, and January through December 2026 is 12.
        assertEquals(12, picker.getAdapter().getCount());
        final List<Date> selected = new ArrayList<>();
        final List<Date> invalid = new ArrayList<>();
        picker.setOnDateSelectedListener(new CalendarPickerView2.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                selected.add(date);
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });
        picker.setOnInvalidDateSelectedListener(invalid::add);

        assertTrue(picker.selectDate(day(2026, Calendar.MARCH, 10)));
        assertTrue(picker.selectDate(day(2026, Calendar.MARCH, 12)));
        assertEquals(day(2026, Calendar.MARCH, 12), picker.getSelectedDate());
        assertEquals(1, picker.getSelectedDates().size());
        // Both valid taps reach onDateSelected, though only the last one stays selected.
        assertEquals(2, selected.size());

        // January 2027 lies past the December 31 end. selectDate returns false, the invalid-date
        // listener gets the date once, and the March 12 selection stays.
        assertFalse(picker.selectDate(day(2027, Calendar.JANUARY, 5)));
        assertEquals(1, invalid.size());
        assertEquals(day(2026, Calendar.MARCH, 12), picker.getSelectedDate());
    }

    @Test
    public void rangeSelectsEveryDayBetween() {
        CalendarPickerView2 picker = new CalendarPickerView2(RuntimeEnvironment.getApplication(), null);
        picker.init(day(2026, Calendar.JANUARY, 1), day(2026, Calendar.DECEMBER, 31))
                .inMode(CalendarPickerView2.SelectionMode.RANGE);
        picker.selectDate(day(2026, Calendar.MAY, 30));
        picker.selectDate(day(2026, Calendar.JUNE, 2));
        List<Date> range = picker.getSelectedDates();
        // May 30 and 31 plus June 1 and 2: both ends count, and the range crosses the month
        // boundary.
        assertEquals(4, range.size());
        assertEquals(day(2026, Calendar.MAY, 30), range.get(0));
        assertEquals(day(2026, Calendar.JUNE, 2), range.get(3));

        picker.selectDate(day(2026, Calendar.JULY, 1));
        assertEquals("a third tap starts a new range", 1, picker.getSelectedDates().size());
    }
}
