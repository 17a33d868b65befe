/*
 * Builds and shows a date-picking dialog. It holds a calendar whose earliest allowed day is today
 * and a header showing the year, weekday and month-day. The header views go to DateChangedListener
 * for updates when the picked day changes. The calendar and the caller's listener go to
 * CalendarDialogClickListener on the confirm button, and cancel is given no listener.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.materialcalendarview.CalendarDay;
import com.torvara.android.widget.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePicker {
    public static void showDatePickerDialog(Context context, final OnDateSelectedListener listener) {
        // Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar numbers Sunday 1 through
        // Saturday 7; a Wednesday gives 4, so the entry at index 3 is used.
        final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        final SimpleDateFormat SDF = new SimpleDateFormat("MM月 dd日");
        View customView = View.inflate(context, R.layout.pick_time_dialog_view, null);
        TextView yearText = (TextView) customView.findViewById(R.id.tv_year_title);
        TextView dateText = (TextView) customView.findViewById(R.id.tv_detail_date);
        MaterialCalendarView calendarView = (MaterialCalendarView) customView.findViewById(R.id.calendarView);
        //点击日历view控件切换日期后的处理接口
        calendarView.setOnDateChangedListener(new DateChangedListener(yearText, dateText, WEEKS, SDF));
        //立即显示当前的日期
        Calendar calendar = Calendar.getInstance();
        // The minimum date is today, so earlier days can't be picked; the edits on the state
        // builder apply only once commit runs.
        MaterialCalendarView.StateBuilder calendarState = calendarView.state().edit();
        calendarState.setMinimumDate(calendar);
        calendarState.commit();
        // The header starts with the current date, since the calendar's listener fills it only
        // after a change.
        yearText.setText(calendar.get(Calendar.YEAR) + "年");
        dateText.setText(WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1] + ", " + SDF.format(calendar.getTime()));
        AlertDialogCompat.Builder builder = new AlertDialogCompat.Builder(context);
        builder.setView(customView);
        builder.setPositiveButton("确定", new CalendarDialogClickListener(calendarView, listener));
        builder.setNegativeButton("取消", null);
        AlertDialogCompat dialog = builder.create();
        dialog.show();
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Supplied by the caller and passed, together with the calendar, to the confirm button's
     * listener.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(CalendarDay day);
    }
}
