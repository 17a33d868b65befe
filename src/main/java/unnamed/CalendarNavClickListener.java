package unnamed;

import android.view.View;

import com.torvara.android.widget.materialcalendarview.MaterialCalendarView;

/**
 * Moves the calendar one month forward or back, depending on which arrow was clicked.
 */
public class CalendarNavClickListener implements View.OnClickListener {
	public final MaterialCalendarView calendarView;

	public CalendarNavClickListener(MaterialCalendarView materialCalendarView) {
		calendarView = materialCalendarView;
	}

	@Override
	public void onClick(View v) {
		if (v == calendarView.buttonFuture) {
			// The calendar itself keeps the month within its minimum and maximum dates.
			calendarView.goToNext();
		} else if (v == calendarView.buttonPast) {
			calendarView.goToPrevious();
		}
	}
}
