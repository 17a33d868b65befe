/*
 * Load-more listener for the appointment list. Each call requests more appointments for the
 * fragment's current pay type, with false as the third argument.
 */
package unnamed;

import com.torvara.android.widget.DxlLoadMoreListView;

public class LoadMoreListener9 implements DxlLoadMoreListView.LoadMoreListener {
    public final AppointmentListFragment owner;

    public LoadMoreListener9(AppointmentListFragment appointmentListFragment) {
        owner = appointmentListFragment;
    }

    @Override
    public void onLoadMore() {
        AppointmentListFragment.loadAppointmentsFor(owner, AppointmentListFragment.getPayTypeOf(owner), false);
    }
}
