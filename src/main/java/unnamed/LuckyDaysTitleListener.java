package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.torvara.android.view.more.CalendarMonthActivity;
import com.torvara.android.view.more.LuckyDaysActivity;
import com.torvara.android.widget.DxlTitleView;

import java.util.Calendar;

/**
 * Title bar of the lucky-days screen. When the screen was opened to pick a day
 * (isJumpLuckyday false), the right button hands the selected day back to the caller; otherwise it
 * opens the month calendar with the selected day.
 */
public class LuckyDaysTitleListener implements DxlTitleView.TitleClickListener {
    public final LuckyDaysActivity activity;
    public final boolean isJumpLuckyday;
    public final String titleName;

    public LuckyDaysTitleListener(LuckyDaysActivity activity, boolean isJumpLuckyday, String titleName) {
        this.activity = activity;
        this.isJumpLuckyday = isJumpLuckyday;
        this.titleName = titleName;
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }

    @Override
    public void onRightButton1Click() {
        Calendar selected = Calendar.getInstance();
        long millis = LuckyDaysActivity.getSelectedTimeMillis(activity);
        selected.setTimeInMillis(millis > 0 ? millis : activity.calendar.getTimeInMillis());
        if (!isJumpLuckyday) {
            Intent data = new Intent();
            data.putExtra("selectedCalendar", selected);
            activity.setResult(android.app.Activity.RESULT_OK, data);
            activity.finish();
            return;
        }
        Intent intent = new Intent(activity, CalendarMonthActivity.class);
        intent.putExtra("selectedCalendar", selected);
        if (!TextUtils.isEmpty(titleName)) {
            intent.putExtra("CalendarMonthActivity_title", titleName);
        }
        activity.jumpActivity(intent);
    }

    @Override
    public void onRightButton2Click() {
    }
}
