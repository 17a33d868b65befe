package unnamed;

import com.torvara.android.widget.timepicker.WheelView;

import java.util.List;

/**
 * Month wheel listener of DatePickerView: gives the day wheel 31, 30, 29 or 28 days for the
 * newly chosen month (month numbers "1".."12" in the long / short month lists; February by the
 * Gregorian leap rule of the year wheel's year).
 */
public class MonthWheelChangeListener implements WheelChangeListener {
    public final DatePickerView datePickerView;
    public final List longMonths;
    public final List shortMonths;

    public MonthWheelChangeListener(DatePickerView datePickerView, List longMonths, List shortMonths) {
        this.datePickerView = datePickerView;
        this.longMonths = longMonths;
        this.shortMonths = shortMonths;
    }

    @Override
    public void onChanged(WheelView wheelView, int oldValue, int newValue) {
        int year = DatePickerView.getMinYear() + DatePickerView.getYearWheel(datePickerView).getCurrentItem();
        // In current-year mode the wheel of the current year starts at the current month.
        String month = String.valueOf(newValue + DatePickerView.getFirstMonth(datePickerView, year));
        WheelView dayWheel = DatePickerView.getDayWheel(datePickerView);
        if (longMonths.contains(month)) {
            dayWheel.setAdapter(new NumberRange(1, 31));
        } else if (shortMonths.contains(month)) {
            dayWheel.setAdapter(new NumberRange(1, 30));
        } else if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            dayWheel.setAdapter(new NumberRange(1, 29));
        } else {
            dayWheel.setAdapter(new NumberRange(1, 28));
        }
    }
}
