/*
 * Handles a tap on one hour in the appointment hour list: when today is the chosen day and the
 * tapped hour label sorts before the current hour label, it shows a toast and changes nothing.
 * Otherwise it stores that hour as the selection and toggles its row in the hour adapter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.hotel.ChoseAppointmentDateActivity;

public class AppointmentDateClickListener implements AdapterView.OnItemClickListener {

    public final ChoseAppointmentDateActivity activity;

    public AppointmentDateClickListener(ChoseAppointmentDateActivity choseAppointmentDateActivity) {
        this.activity = choseAppointmentDateActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // compareTo works on the label text. For example, with today selected and a current label
        // of "14:00", tapping "09:00" gives a positive result and is rejected. On any other day
        // every hour is accepted.
        if (ChoseAppointmentDateActivity.currentHourLabelOf(this.activity).compareTo(
                ChoseAppointmentDateActivity.getHours(this.activity)[position]) > 0
                && ChoseAppointmentDateActivity.isTodaySelected(this.activity)) {
            this.activity.showToast("请选择有效时间!");
        } else {
            ChoseAppointmentDateActivity.setSelectedHour(this.activity, ChoseAppointmentDateActivity.getHours(this.activity)[position]);
            ChoseAppointmentDateActivity.getHourAdapter(this.activity).toggleSelection(position);
        }
    }
}
