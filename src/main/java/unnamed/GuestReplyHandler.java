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

    public GuestReplyHandler(GuestReplyActivity guestReplyActivity, BusinessCallback businessCallback) {
        super(businessCallback);
        this.activity = guestReplyActivity;
    }

    @Override
    public void onSuccess(Object result) {
        AttendModel attendModel;
        if (result instanceof AttendModel) {
            attendModel = (AttendModel) result;
            // The model is stored on the activity first because every later line reads it back
            // from there.
            GuestReplyActivity.setAttendModel(activity, attendModel);
            // The empty view depends only on the attending list, so guests who are pending or
            // absent still show the empty view.
            if (GuestReplyActivity.getAttendModel(activity).getAttendModels().size() == 0) {
                GuestReplyActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
            } else {
                GuestReplyActivity.getEmptyView(activity).setVisibility(View.INVISIBLE);
            }
            GuestReplyActivity.getFuyanText(activity).setText("赴宴(" + GuestReplyActivity.getAttendModel(activity).getAttendModels().size() + ")");
            GuestReplyActivity.getDaidingText(activity).setText("待定(" + GuestReplyActivity.getAttendModel(activity).getTbdModels().size() + ")");
            GuestReplyActivity.getYoushiText(activity).setText("有事(" + GuestReplyActivity.getAttendModel(activity).getAbsentModels().size() + ")");
            // The total comes from countAttendees over the attending list, so it can differ from
            // the count in the attending tab label.
            GuestReplyActivity.getTotalAttendText(activity).setText("总赴宴人数: " + GuestReplyActivity.countAttendees(activity, GuestReplyActivity.getAttendModel(activity).getAttendModels()));
            // A new AttendAdapter is built and stored on every success, replacing the previous
            // one.
            GuestReplyActivity.setAttendAdapter(activity, activity.new AttendAdapter(GuestReplyActivity.getAttendModel(activity)));
            // The list shows the pending adapter, not the attend adapter just created.
            GuestReplyActivity.getMenuListView(activity).setAdapter(GuestReplyActivity.getPendingAdapter(activity));
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        // No Operation
    }
}
