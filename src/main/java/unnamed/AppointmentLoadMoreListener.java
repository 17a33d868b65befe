package unnamed;

import com.torvara.android.widget.DxlLoadMoreListView;

/**
 * Scrolling to the end of "我的预约单" asks for the next page (15 per page) of the same type.
 */
public class AppointmentLoadMoreListener implements DxlLoadMoreListView.LoadMoreListener {
    public final AppointmentListFragment fragment;

    public AppointmentLoadMoreListener(AppointmentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        AppointmentListFragment.setPageNo(fragment, AppointmentListFragment.getPageNo(fragment) + 1);
        AppointmentListFragment.loadAppointmentsFor(fragment, AppointmentListFragment.getPayTypeOf(fragment), false);
    }
}
