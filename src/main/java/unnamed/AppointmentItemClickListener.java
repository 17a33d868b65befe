/*
 * Handles a tap on an appointment row. It logs an analytics event chosen by the list's pay type,
 * then opens a MyPayListFragment for that appointment inside FragmentContainerActivity. The chosen
 * appointment is passed on two ways: its ID goes into the static
 * AppointmentOrderFragment.filterTag, and the whole model goes into the fragment's arguments.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.FragmentContainerActivity;

import java.io.Serializable;

public class AppointmentItemClickListener implements AdapterView.OnItemClickListener {
    public final AppointmentListFragment owner;

    public AppointmentItemClickListener(AppointmentListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Reads the list's rows, every page loaded so far (the order model holds only the last
        // page). Skips clicks when there is no list or an empty entry at this position.
        if (owner.appointments == null || owner.appointments.get(position) == null)
            return;

        // Only the hotel and wedding pay types log an event; any other value, including null, logs
        // nothing but still opens the detail.
        if ("hotel".equals(owner.payType)) {
            AnalyticsHelper.logEventWithScore(owner.activity, "我的", "My_Reservation_HotelListItem",
                    "我的_我的预约单_酒店ListItem", null);
        } else if ("wedding".equals(owner.payType)) {
            AnalyticsHelper.logEventWithScore(owner.activity, "我的", "My_Reservation_SheYingListItem",
                    "我的_我的预约单_婚纱ListItem", null);
        } else if ("ceremony".equals(owner.payType)) {

        }

        AppointmentOrderFragment.filterTag = owner.appointments.get(position).getAppointmentID();
        MyPayListFragment fragment = new MyPayListFragment();

        Bundle mBundle = new Bundle();
        // The row object is cast to Serializable, so appointment entries must implement it or this
        // cast throws.
        mBundle.putSerializable("appointment_model", (Serializable) owner.appointments.get(position));
        fragment.setArguments(mBundle);

        // The fragment is handed over through a static field, which is set before jumpActivity is
        // called.
        FragmentContainerActivity.pendingFragment = fragment;
        owner.jumpActivity(FragmentContainerActivity.class);
    }
}
