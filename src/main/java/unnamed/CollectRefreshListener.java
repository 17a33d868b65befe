/*
 * Restarts the appointment list when the user pulls to refresh, reloading for the fragment's
 * current pay type.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

public class CollectRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AppointmentListFragment owner;

    public CollectRefreshListener(AppointmentListFragment appointmentListFragment) {
        this.owner = appointmentListFragment;
    }

    @Override
    public void onRefresh() {
        // The page number is reset before the load, so the request starts from page zero.
        AppointmentListFragment.setPageNo(this.owner, 0);
        AppointmentListFragment.loadAppointmentsFor(this.owner, AppointmentListFragment.getPayTypeOf(this.owner), false);
    }
}
