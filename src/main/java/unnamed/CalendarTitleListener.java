package unnamed;

import com.torvara.android.view.more.CalendarMonthActivity;

/**
 * Listens on "CalendarMonthActivity_title": a posted text becomes the month calendar's title.
 */
public class CalendarTitleListener implements EventListener {
    public final CalendarMonthActivity activity;

    public CalendarTitleListener(CalendarMonthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        if (data instanceof String) {
            activity.titleView.setTitle((String) data);
        }
    }
}
