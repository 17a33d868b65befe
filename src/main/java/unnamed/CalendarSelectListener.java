/*
 * Moves the date picker to a day picked on a calendar: DateParser counts the day's index from
 * today, and that index becomes the picker's selection. Events carrying anything but a Calendar
 * are ignored.
 */
package unnamed;

import com.torvara.android.view.more.LuckyDaysActivity;

import java.util.Calendar;

public class CalendarSelectListener implements EventListener {
    public final LuckyDaysActivity activity;

    public CalendarSelectListener(LuckyDaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(
            Object dateObj) {
        if (dateObj instanceof Calendar) {
            Calendar calendar = (Calendar) dateObj;
            int index = DateParser.indexOf(
                    DateParser.today(), calendar);
            LuckyDaysActivity.getPickerView(activity)
                    .setSelection(index);
        }
    }
}
