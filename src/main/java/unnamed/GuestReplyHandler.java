package unnamed;

import android.view.View;

import com.torvara.android.model.invitations.AttendModel;
import com.torvara.android.view.invitations.GuestReplyActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Fills the guest reply screen from an AttendModel; results of any other type are ignored.
 */
public class GuestReplyHandler extends BusinessHandler {
    public final GuestReplyActivity activity;

    public GuestReplyHandler(GuestReplyActivity guestReplyActivity, RequestCallback3 businessCallback) {
        super(businessCallback);
        this.activity = guestReplyActivity;
    }

    @Override
    public void onSuccess2(Object result) {
        AttendModel attendModel;
        if (result instanceof AttendModel) {
            attendModel = (AttendModel) result;
            // The model is stored on the activity first because every later line reads it back
            // from there.
            activity.attendModel = attendModel;
            // The empty view depends only on the attending list, so guests who are pending or
            // absent still show the empty view.
            if (activity.attendModel.getAttendModels().size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
            } else {
                activity.emptyView.setVisibility(View.INVISIBLE);
            }
            activity.fuyanText.setText("赴宴(" + activity.attendModel.getAttendModels().size() + ")");
            activity.daidingText.setText("待定(" + activity.attendModel.getTbdModels().size() + ")");
            activity.youshiText.setText("有事(" + activity.attendModel.getAbsentModels().size() + ")");
            // The total comes from countAttendees over the attending list, so it can differ from
            // the count in the attending tab label.
            activity.totalAttendText.setText("总赴宴人数: " + activity.sumAttendNumbers(activity.attendModel.getAttendModels()));
            // A new AttendAdapter is built and stored on every success, replacing the previous
            // one.
            activity.attendAdapter = activity.new AttendAdapter(activity.attendModel);
            // The attending tab is the one shown first, so its adapter fills the list.
            activity.menuListView.setAdapter(activity.attendAdapter);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        // No Operation
    }
}
