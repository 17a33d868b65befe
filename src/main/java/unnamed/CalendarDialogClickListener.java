/*
 * Dialog button listener that reads the date currently selected in a calendar view and passes it
 * to an optional date listener whenever any dialog button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.torvara.android.widget.materialcalendarview.CalendarDay;
import com.torvara.android.widget.materialcalendarview.MaterialCalendarView;

public final class CalendarDialogClickListener implements DialogInterface.OnClickListener {
    public final MaterialCalendarView view;
    public final DatePicker.OnDateSelectedListener listener;

    public CalendarDialogClickListener(MaterialCalendarView view, DatePicker.OnDateSelectedListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The selection is read for every button, because which is ignored, and it is passed on
        // exactly as the view returns it.
        CalendarDay day = view.getSelectedDate();
        if (listener != null) {
            listener.onDateSelected(day);
        }
    }
}
