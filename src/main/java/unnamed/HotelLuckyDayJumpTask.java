/*
 * Runs for the web view and opens HotelDateActivity for a hotel. A preselected Calendar is added
 * only when the page's month and day both parse.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.torvara.android.BaseActivity;
import com.torvara.android.view.hotel.HotelDateActivity;
import com.torvara.android.widget.webview.DxlWebView;

import java.util.Calendar;

/**
 * Opens a hotel's wedding-date calendar with the day the page picked (month and day as numbers,
 * month counted from 1; a month before the current one means next year).
 */
public class HotelLuckyDayJumpTask implements Runnable {
    public final DxlWebView webView;
    public final String month;
    public final String hotelId;
    public final String day;

    public HotelLuckyDayJumpTask(DxlWebView webView, String month, String hotelId, String day) {
        this.webView = webView;
        this.month = month;
        this.hotelId = hotelId;
        this.day = day;
    }

    @Override
    public void run() {
        // The web view's stored context is cast to BaseActivity so the screen can be started
        // through jumpActivity.
        BaseActivity activity = (BaseActivity) webView.mContext;
        Intent intent = new Intent(activity, HotelDateActivity.class);
        intent.putExtra("hotel_id", hotelId);
        intent.putExtra("CalendarMonthActivity_title", "\u9152\u5e97\u6863\u671f");
        Calendar selected = selectedDay();
        if (selected != null) {
            intent.putExtra("selectedCalendar", selected);
        }
        activity.jumpActivity(intent);
    }

    private Calendar selectedDay() {
        if (TextUtils.isEmpty(month) || TextUtils.isEmpty(day)) {
            return null;
        }
        try {
            // The month is shifted to Calendar's zero-based range, and the year moves forward only
            // when that month is earlier than the current one. Example in June (MONTH 5): "3"
            // gives m=2, so March of next year; "6" gives m=5, so the same year even if the day
            // has passed.
            int m = Integer.parseInt(month.trim()) - 1;
            int d = Integer.parseInt(day.trim());
            Calendar calendar = Calendar.getInstance();
            if (m < calendar.get(Calendar.MONTH)) {
                calendar.add(Calendar.YEAR, 1);
            }
            calendar.set(Calendar.MONTH, m);
            calendar.set(Calendar.DAY_OF_MONTH, d);
            return calendar;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
