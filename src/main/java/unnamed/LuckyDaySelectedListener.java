package unnamed;

import com.torvara.android.view.more.LuckyDaysActivity;
import com.torvara.android.widget.calendar.CalendarPickerView2;

import java.util.Date;

/**
 * A day picked in the lucky-days calendar becomes the selected day: its almanac entry is shown and
 * the remark panel with the hotel query slides in.
 */
public class LuckyDaySelectedListener implements CalendarPickerView2.OnDateSelectedListener {
    public final LuckyDaysActivity activity;

    public LuckyDaySelectedListener(LuckyDaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        LuckyDaysActivity.setSelectedTimeMillis(activity, date.getTime());
        activity.calendar.setTime(date);
        LuckyDaysActivity.invokeShowDayInfo(activity, date);
        LuckyDaysActivity.getRemarkLayout(activity).setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onDateUnselected(Date date) {
    }
}
