package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.widget.materialcalendarview.CalendarDay;
import com.torvara.android.widget.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;

public class CalendarPageChangeListener implements ViewPager.OnPageChangeListener {

	public final MaterialCalendarView calendarView;

	public CalendarPageChangeListener(MaterialCalendarView calendarView) {
		this.calendarView = calendarView;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Page 0 is the month of the minimum date, or 200 years back when there is none (the
		// calendar's own default range). setCurrentDate updates the UI, then tells the listeners.
		Calendar month = Calendar.getInstance();
		if (calendarView.minimumDate != null) {
			month = CalendarDay.from(calendarView.minimumDate.getYear(), calendarView.minimumDate.getMonth(), 1).getCalendar();
		} else {
			month.add(Calendar.YEAR, -200);
		}
		month.set(Calendar.DAY_OF_MONTH, 1);
		month.add(Calendar.MONTH, position);
		calendarView.setCurrentDate(CalendarDay.from(month));
	}

}
