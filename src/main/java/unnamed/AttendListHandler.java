package unnamed;

import com.torvara.android.view.invitations.GuestReplyActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * A guest reply was deleted: the replies are fetched again so the counts and lists match the
 * server.
 */
public class AttendListHandler extends BusinessHandler {
    public final GuestReplyActivity activity;

    public AttendListHandler(GuestReplyActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.requestAttendData();
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.requestAttendData();
    }
}
