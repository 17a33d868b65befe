/*
 * Drives a MaterialCalendarView directly through its selection methods and its state editor,
 * checking a minimum date and a range. A day before the minimum is refused without firing the
 * date-changed listener. A day after the minimum is selected and reported once, and selectRange
 * returns every day from start to end inclusive.
 */
package com.torvara.android.widget.materialcalendarview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The date dialog's calendar: selecting a day, a minimum date, and a range. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaterialCalendarViewTest {

    @Test
    public void selectsDaysFromTheMinimumOn() {
        MaterialCalendarView view = new MaterialCalendarView(RuntimeEnvironment.getApplication());
        final List<CalendarDay> changes = new ArrayList<>();
        view.setOnDateChangedListener((widget, date) -> changes.add(date));
        Calendar min = Calendar.getInstance();
        min.clear();
        min.set(2026, Calendar.MARCH, 10);
        // The minimum takes effect only once commit() is called on the editor. min was cleared
        // first, so it is midnight of March 10.
        view.state().edit().setMinimumDate(min).commit();

        assertNull(view.getSelectedDate());
        view.setSelectedDate(CalendarDay.from(2026, Calendar.MARCH, 9));
        assertNull("days before the minimum are not selectable", view.getSelectedDate());

        view.setSelectedDate(CalendarDay.from(2026, Calendar.MARCH, 15));
        assertEquals(CalendarDay.from(2026, Calendar.MARCH, 15), view.getSelectedDate());
        // The refused March 9 fired no change, so the single entry is March 15.
        assertEquals(1, changes.size());
        assertEquals(15, view.getSelectedDate().getDay());
        // Months are zero-based here as in java.util.Calendar, so this is 2, not 3.
        assertEquals(Calendar.MARCH, view.getSelectedDate().getMonth());
    }

    @Test
    public void rangeCoversBothEnds() {
        MaterialCalendarView view = new MaterialCalendarView(RuntimeEnvironment.getApplication());
        view.selectRange(CalendarDay.from(2026, Calendar.APRIL, 29), CalendarDay.from(2026, Calendar.MAY, 2));
        List<CalendarDay> days = view.getSelectedDates();
        // April 29 and 30 plus May 1 and 2.
        assertEquals(4, days.size());
        assertEquals(CalendarDay.from(2026, Calendar.APRIL, 29), days.get(0));
        assertEquals(CalendarDay.from(2026, Calendar.MAY, 2), days.get(3));
    }
}
