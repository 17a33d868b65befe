package unnamed;

import com.torvara.android.view.event.TicketsListActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * My gift certificates reply: the parser has put the tickets in the shared EventService, so the
 * screen only shows them. The refresh spinner stops either way; a failure is shown by the
 * loading layout the request drives.
 */
public class TicketsListHandler extends BusinessHandler {
    public final TicketsListActivity activity;

    public TicketsListHandler(TicketsListActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.swipeRefresh.setRefreshing(false);
        activity.showTickets();
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.swipeRefresh.setRefreshing(false);
    }
}
