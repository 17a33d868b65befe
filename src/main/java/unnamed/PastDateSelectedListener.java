/*
 * When the calendar reports an invalid date, shows a fixed toast on the lucky-days task's
 * activity; the selected date itself is ignored.
 */
package unnamed;

import com.torvara.android.widget.calendar.CalendarPickerView2;

import java.util.Date;

/**
 * 选择过去日期时提示
 */
public class PastDateSelectedListener implements CalendarPickerView2.OnInvalidDateSelectedListener {
    public final LuckyDaysSetupTask host;
    public PastDateSelectedListener(LuckyDaysSetupTask host) {
        this.host = host;
    }

    @Override
    public void onInvalidDateSelected(Date newDate) {
        host.activity.showToast("过去日子的就让她过去吧");
    }
}
