package unnamed;

import com.torvara.android.view.event.TicketDetailActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Gift certificate detail reply: the parser has stored the ticket in the shared EventService;
 * the screen binds it. A reply without a ticket shows the load failure.
 */
public class TicketDetailHandler extends BusinessHandler {
    public final TicketDetailActivity activity;

    public TicketDetailHandler(TicketDetailActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (activity.dataService == null || activity.dataService.getTicketDetail() == null) {
            activity.loadingLayout.showErrorLoadFail();
            return;
        }
        activity.bindTicket();
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
