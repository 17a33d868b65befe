package unnamed;

import com.torvara.android.view.event.EventDetailActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Event detail reply: the parser has stored the detail in the shared EventService, so the screen
 * only binds it. A failure is shown by the loading layout the request drives.
 */
public class EventDetailFetchHandler extends BusinessHandler {
    public final EventDetailActivity activity;

    public EventDetailFetchHandler(EventDetailActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        EventService service = (EventService) ClassRegistry.forCode("32");
        // A reply whose detail could not be read leaves no detail to bind.
        if (service == null || service.getEventDetail() == null) {
            activity.loadingLayout.showErrorLoadFail();
            return;
        }
        activity.bindDetail();
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
