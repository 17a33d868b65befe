/*
 * Reacts to a month chosen in a year view by broadcasting it and then opening the next screen.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.view.hotel.HotelDateActivity;
import com.torvara.android.view.more.CalendarMonthActivity;
import com.torvara.android.view.more.LuckyDaysActivity;
import com.torvara.android.widget.calendar.YearView;

import java.util.Calendar;

public class MonthSelectListener implements YearView.OnMonthClickListener {

    public final CalendarMonthActivity activity;
    public final boolean jumpToLuckyDays;
    public final String title;

    public MonthSelectListener(CalendarMonthActivity activity, boolean jumpToLuckyDays, String title) {
        this.activity = activity;
        this.jumpToLuckyDays = jumpToLuckyDays;
        this.title = title;
    }

    @Override
    public void onMonthSelected(Calendar calendar) {
        // The post happens before either screen is opened, so subscribers on the "LuckyDays"
        // channel receive every selection, whichever branch runs.
        EventBus.get("LuckyDays").post(calendar);

        // Both branches send the same three extras, including the flag itself, and differ only in
        // the target: the lucky-days screen when the flag is set and the hotel date screen
        // otherwise.
        if (jumpToLuckyDays) {
            Intent intent = new Intent(activity, LuckyDaysActivity.class);
            intent.putExtra("selectedCalendar", calendar);
            intent.putExtra("is_jump_Luckyday", jumpToLuckyDays);
            intent.putExtra("CalendarMonthActivity_title", title);
            activity.jumpActivity(intent);
        } else {
            Intent intent = new Intent(activity, HotelDateActivity.class);
            intent.putExtra("selectedCalendar", calendar);
            intent.putExtra("is_jump_Luckyday", jumpToLuckyDays);
            intent.putExtra("CalendarMonthActivity_title", title);
            activity.jumpActivity(intent);
        }
    }
}
