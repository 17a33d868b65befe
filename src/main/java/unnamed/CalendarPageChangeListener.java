package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.widget.materialcalendarview.MaterialCalendarView;

public class CalendarPageChangeListener implements ViewPager.OnPageChangeListener {

	public final MaterialCalendarView calendarView;

	public CalendarPageChangeListener(MaterialCalendarView calendarView) {
		this.calendarView = calendarView;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		// The previous month is recorded before currentMonth is overwritten. Listeners are
		// notified only after the UI update.
		calendarView.titleChanger.setPreviousMonth(calendarView.currentMonth);
		calendarView.currentMonth = calendarView.adapter.getItem(arg0);
		calendarView.updateUi();
		calendarView.dispatchOnMonthChanged(calendarView.currentMonth);
	}

}
