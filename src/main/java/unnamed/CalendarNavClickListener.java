package unnamed;

import android.view.View;

import com.torvara.android.widget.materialcalendarview.MaterialCalendarView;

/**
 * Moves the calendar pager one page forward or back, depending on which arrow was clicked.
 */
public class CalendarNavClickListener implements View.OnClickListener {
	public final MaterialCalendarView calendarView;

	public CalendarNavClickListener(MaterialCalendarView materialCalendarView) {
		calendarView = materialCalendarView;
	}

	@Override
	public void onClick(View v) {
		if (v == calendarView.buttonFuture) {
			// The index is not checked against the page count here; the pager handles out-of-range
			// values.
			calendarView.pager.setCurrentItem(calendarView.pager.getCurrentItem() + 1, true);
		} else if (v == calendarView.buttonPast) {
			calendarView.pager.setCurrentItem(calendarView.pager.getCurrentItem() - 1, true);
		}
	}
}
