/*
 * Rebuilds the month and day wheels of a DatePickerView when its year wheel moves. The chosen year
 * is the minimum year plus the wheel index. In current-year mode the month wheel restarts at that
 * year's first month. The day wheel then gets 31, 30, 29 or 28 days from the two month lists and a
 * leap-year test.
 */
package unnamed;

import com.torvara.android.widget.timepicker.WheelView;

import java.util.List;

public class DateWheelChangeListener implements WheelChangeListener {

	public final DatePickerView datePickerView;
	public final List longMonths;
	public final List shortMonths;
	
	public DateWheelChangeListener(DatePickerView datePickerView, List longMonths,
			List shortMonths) {
		this.datePickerView = datePickerView;
		this.longMonths = longMonths;
		this.shortMonths = shortMonths;
	}
	
	@Override
	public void onChanged(WheelView wheelView, int oldValue, int newValue) {
    	// Wheel index 0 is the minimum year, so index 5 with a minimum of 2000 gives 2005.
    	int selectYear = DatePickerView.getMinYear() + newValue;
    	int firstMonth = DatePickerView.getFirstMonth(this.datePickerView, selectYear);
    	// Outside current-year mode the month wheel keeps its adapter, but firstMonth still
    	// offsets its current item in the lookups below.
    	if (DatePickerView.isCurrentYearMode(this.datePickerView)) {
    		DatePickerView.getMonthWheel(this.datePickerView)
                    .setAdapter(new NumberRange(firstMonth, 12));
    	}
        
    	// The month lists hold month numbers as strings, so the wheel index plus the first month
    	// shown is turned into "1" to "12".
    	if (longMonths.contains(String.valueOf(DatePickerView.getMonthWheel(this.datePickerView).getCurrentItem() + firstMonth))) {
            DatePickerView.getDayWheel(this.datePickerView).setAdapter(new NumberRange(1, 31));
        } else if (shortMonths.contains(String.valueOf(DatePickerView.getMonthWheel(this.datePickerView).getCurrentItem() + firstMonth))) {
            DatePickerView.getDayWheel(this.datePickerView).setAdapter(new NumberRange(1, 30));
        } else {
            // Gregorian leap rule: 2024 and 2000 give 29 days, while 1900 and 2023 give 28.
            if ((selectYear % 4 == 0 && selectYear % 100 != 0) || selectYear % 400 == 0) {
                DatePickerView.getDayWheel(this.datePickerView).setAdapter(new NumberRange(1, 29));
            } else {
                DatePickerView.getDayWheel(this.datePickerView).setAdapter(new NumberRange(1, 28));
            }
        }
    }

}
