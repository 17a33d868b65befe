/*
 * Builds a date picker from wheel widgets found in a supplied view and reads the chosen values
 * back as text. setDateTime looks up each wheel by id, gives it a number range and selects the
 * item for the passed values. It sizes the day range by month length and leap year, shows or hides
 * the time and day wheels, attaches year and month change listeners and sets text size. It reads
 * showTime, dayHidden, currentYearMode, screenWidth and the shared static year bounds, so set
 * these first. getFormattedText needs setDateTime to have run, because the wheel fields start
 * null.
 */
package unnamed;

import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.timepicker.WheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DatePickerView {

	public View view;
	/**
	 * Only used to derive the wheel text size; left at 0 it gives a text size of 0.
	 */
	public int screenWidth;
	// 是否存在时分
	public boolean showTime = false;
	public boolean dayHidden = false;

	public WheelView hourWheel;
	public WheelView minuteWheel;
	public WheelView dayWheel;
	public WheelView monthWheel;
	public WheelView yearWheel;
	/**
	 * Shared by every picker: the year wheel holds minYear to maxYear and a year's index is year -
	 * minYear, so 2024 sits at 34.
	 */
	public static int minYear = 1990;
	public static int maxYear = 2100;

	// 是否显示本年度的模式
	public boolean currentYearMode = false;

	public DatePickerView(View view) {
		this.view = view;
		showTime = false;
		dayHidden = false;
		currentYearMode = false;
		setView(view);
	}

	public void setView(View view) {
		this.view = view;
	}

	/**
	 * Changes the bound for all instances. Call it before setDateTime: the adapter is built from
	 * the value at that call, while getFormattedText adds whatever value is current when it runs.
	 */
	public static void setMinYear(int minYear) {
		DatePickerView.minYear = minYear;
	}

	/**
	 * Date only, so hour and minute are passed as 0.
	 */
	public void setDate(int year, int month, int day) {
		setDateTime(year, month, day, 0, 0);
	}

	/**
	 * month is zero-based: the wheel index is month, and month + 1 is the calendar number looked
	 * up in the month lists. day is one-based and becomes index day - 1.
	 */
	public void setDateTime(int year, int month, int day, int hour, int minute) {
		// Months are kept as strings so they can be matched against String.valueOf(month + 1);
		// both lists are also handed to the change listeners.
		final String[] mLongMonth = { "1", "3", "5", "7", "8", "10", "12" };
		final String[] mShortMonth = { "4", "6", "9", "11" };
		final List<String> mLongMonthList = Arrays.asList(mLongMonth);
		final List<String> mShortMonthList = Arrays.asList(mShortMonth);

		yearWheel = (WheelView) view.findViewById(R.id.year);
		NumberRange numericWheelAdapter1 = new NumberRange(minYear, maxYear);
		yearWheel.setAdapter(numericWheelAdapter1);
		yearWheel.setCyclic(true);
		yearWheel.setLabel("年");
		yearWheel.setCurrentItem(year - minYear);

		monthWheel = (WheelView) view.findViewById(R.id.month);
		// In current-year mode the wheel starts at the given month, so item 0 is that month: month
		// 4 gives the range 5 to 12 with 5 selected.
		if (currentYearMode) {
			NumberRange numericWheelAdapter2 = new NumberRange(month + 1, 12);
			monthWheel.setAdapter(numericWheelAdapter2);
		} else {
			NumberRange numericWheelAdapter2 = new NumberRange(1, 12);
			monthWheel.setAdapter(numericWheelAdapter2);
		}
		monthWheel.setCyclic(true);
		monthWheel.setLabel("月");
		monthWheel.setCurrentItem(currentYearMode ? 0 : month);

		dayWheel = (WheelView) view.findViewById(R.id.day);
		dayWheel.setCyclic(true);
		// 判断大小月及是否闰年,用来确定"日"的数据
		if (mLongMonthList.contains(String.valueOf(month + 1))) { // 大月
			NumberRange numericWheelAdapter3 = new NumberRange(1, 31);
			dayWheel.setAdapter(numericWheelAdapter3);
		} else if (mShortMonthList.contains(String.valueOf(month + 1))) { // 小月
			NumberRange numericWheelAdapter3 = new NumberRange(1, 30);
			dayWheel.setAdapter(numericWheelAdapter3);
		} else {
			// February falls through to here and uses the Gregorian leap rule, so 2024 and 2000
			// give 29 days while 1900 gives 28.
			if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) // 闰年
				dayWheel.setAdapter(new NumberRange(1, 29));
			else
				dayWheel.setAdapter(new NumberRange(1, 28)); // 平年
		}
		dayWheel.setLabel("日");
		dayWheel.setCurrentItem(day - 1);

		hourWheel = (WheelView) view.findViewById(R.id.hour);
		minuteWheel = (WheelView) view.findViewById(R.id.min);
		// Hour and minute wheels get an adapter and a selection only when shown.
		if (showTime) {
			hourWheel.setVisibility(View.VISIBLE);
			minuteWheel.setVisibility(View.VISIBLE);
			NumberRange numericWheelAdapter4 = new NumberRange(0, 23);
			hourWheel.setAdapter(numericWheelAdapter4);
			hourWheel.setCyclic(true);
			hourWheel.setLabel("时");
			hourWheel.setCurrentItem(hour);

			NumberRange numericWheelAdapter5 = new NumberRange(0, 59);
			minuteWheel.setAdapter(numericWheelAdapter5);
			minuteWheel.setCyclic(true);
			minuteWheel.setLabel("分");
			minuteWheel.setCurrentItem(minute);
		} else {
			hourWheel.setVisibility(View.GONE);
			minuteWheel.setVisibility(View.GONE);
		}

		if (dayHidden) {
			dayWheel.setVisibility(View.GONE);
		} else {
			dayWheel.setVisibility(View.VISIBLE);
		}

		// 添加"年"监听
		DateWheelChangeListener yearChangedListener = new DateWheelChangeListener(
				this, mLongMonthList, mShortMonthList);
		// 添加"月"监听
		MonthWheelChangeListener monthChangedListener = new MonthWheelChangeListener(
				this, mLongMonthList, mShortMonthList);
		yearWheel.addChangingListener(yearChangedListener);
		monthWheel.addChangingListener(monthChangedListener);

		// 设置字体大小
		int textSize;
		if (showTime) {
			// The integer division runs first: a width of 1080 gives 10 * 3 = 30 with time shown
			// and 10 * 4 = 40 without; widths under 100 give 0.
			textSize = (screenWidth / 100) * 3;
		} else {
			textSize = (screenWidth / 100) * 4;
		}
		dayWheel.textSize = textSize;
		monthWheel.textSize = textSize;
		yearWheel.textSize = textSize;
		hourWheel.textSize = textSize;
		minuteWheel.textSize = textSize;
	}

	/**
	 * Without time the result is year-month, plus -day unless the day is hidden, with no zero
	 * padding (e.g. 2024-5-3). With time it is year-month-day hh:mm, where month is always item +
	 * 1 and hour and minute are padded to two digits, so 7 and 5 give 07:05.
	 */
	public String getFormattedText() {
		StringBuffer kk = new StringBuffer();
		if (!showTime) {
			int year = yearWheel.getCurrentItem() + minYear;
			kk.append(year);
			kk.append("-");
			// The month index is offset by the first month of the wheel, which the current year's
			// shortened wheel moves to the current month.
			kk.append((monthWheel.getCurrentItem() + getFirstMonth(this, year)));
			if (!dayHidden) {
				kk.append("-");
				kk.append((dayWheel.getCurrentItem() + 1));
			}
		} else {
			kk.append((yearWheel.getCurrentItem() + minYear));
			kk.append("-");
			kk.append((monthWheel.getCurrentItem() + 1));
			kk.append("-");
			kk.append((dayWheel.getCurrentItem() + 1));
			kk.append(" ");
			kk.append((hourWheel.getCurrentItem() == 0 ? "00"
					: hourWheel.getCurrentItem() < 10 ? "0"
							+ (hourWheel.getCurrentItem()) : hourWheel
							.getCurrentItem()));
			kk.append(":");
			kk.append((minuteWheel.getCurrentItem() == 0 ? "00" : (minuteWheel
					.getCurrentItem() < 10 ? "0" + minuteWheel.getCurrentItem()
					: minuteWheel.getCurrentItem())));
		}
		return kk.toString();
	}

	public void setDayHidden(boolean dayHidden) {
		this.dayHidden = dayHidden;
	}

	public static int getMinYear() {
		return minYear;
	}

	public void setCurrentYearMode(boolean currentYearMode) {
		this.currentYearMode = currentYearMode;
	}

	/**
	 * Static accessors that read the passed picker's fields; the wheels are null before
	 * setDateTime.
	 */
	public static WheelView getMonthWheel(DatePickerView obj) {
		return obj.monthWheel;
	}

	public static WheelView getDayWheel(DatePickerView obj) {
		return obj.dayWheel;
	}

	public static WheelView getYearWheel(DatePickerView obj) {
		return obj.yearWheel;
	}

	public static boolean isCurrentYearMode(DatePickerView obj) {
		return obj.currentYearMode;
	}

	/**
	 * The month the month wheel starts at for the given year: in current-year mode the current
	 * year's wheel starts at the current month, every other wheel at 1.
	 */
	public static int getFirstMonth(DatePickerView obj, int year) {
		// Reads the device clock on each call, so the result depends on when the text is
		// requested.
		return obj.currentYearMode && Calendar.getInstance().get(Calendar.YEAR) == year
				? Calendar.getInstance().get(Calendar.MONTH) + 1 : 1;
	}

}
