package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.hotel.ChoseAppointmentDateActivity;

/**
 * A tap on a day cell selects that day and remembers its label and yyyy-MM-dd date. The hour
 * grid is redrawn because hours already past are greyed out when the day is today.
 */
public class DayGridItemClickListener implements AdapterView.OnItemClickListener {
    public final ChoseAppointmentDateActivity activity;

    public DayGridItemClickListener(ChoseAppointmentDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChoseAppointmentDateActivity.getDayAdapter(activity).toggleSelection(position);
        ChoseAppointmentDateActivity.setSelectedDayLabel(activity,
                ChoseAppointmentDateActivity.getDayLabels(activity)[position]);
        ChoseAppointmentDateActivity.setSelectedDate(activity,
                ChoseAppointmentDateActivity.getDates(activity)[position]);
        ChoseAppointmentDateActivity.getHourAdapter(activity).notifyDataSetChanged();
    }
}
