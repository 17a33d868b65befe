/*
 * Applies a loaded AttendModel to GuestReplyActivity. On success it stores the model, shows or
 * hides the empty view, writes each tab label with its list size plus the total attendee count,
 * rebuilds the three adapters and puts the current tab's adapter on the list. Results of any other
 * type, and failures, leave the screen unchanged.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.invitations.AttendModel;
import com.torvara.android.view.invitations.GuestReplyActivity;
import com.torvara.library.controller.BusinessHandler;

public class GuestReplyHandler extends BusinessHandler {
    public final GuestReplyActivity activity;

    public GuestReplyHandler(GuestReplyActivity guestReplyActivity, RequestCallback3 businessCallback) {
        super(businessCallback);
        this.activity = guestReplyActivity;
    }

    @Override
    public void onSuccess(Object result) {
        AttendModel attendModel;
        if (result instanceof AttendModel) {
            attendModel = (AttendModel) result;
            activity.attendModel = attendModel;
            // The chosen tab is the one whose underline shows; its list decides the empty view.
            boolean tbd = activity.daidingView.getVisibility() == View.VISIBLE;
            boolean absent = activity.youshiView.getVisibility() == View.VISIBLE;
            if ((tbd ? attendModel.getTbdModels() : absent ? attendModel.getAbsentModels() : attendModel.getAttendModels()).size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
            } else {
                activity.emptyView.setVisibility(View.INVISIBLE);
            }
            // Each label shows its list's size, so three attend entries give 3 in brackets, while
            // the total line uses sumAttendNumbers over the attend list instead.
            activity.fuyanText.setText("赴宴(" + activity.attendModel.getAttendModels().size() + ")");
            activity.daidingText.setText("待定(" + activity.attendModel.getTbdModels().size() + ")");
            activity.youshiText.setText("有事(" + activity.attendModel.getAbsentModels().size() + ")");
            activity.totalAttendText.setText("总赴宴人数: " + activity.sumAttendNumbers(activity.attendModel.getAttendModels()));
            // New adapters are built and stored on every success, replacing the previous ones;
            // the chosen tab's adapter fills the list.
            activity.attendAdapter = activity.new AttendAdapter(activity.attendModel);
            activity.pendingAdapter = activity.new PendingAdapter(activity.attendModel);
            activity.absentAdapter = activity.new AbsentAdapter(activity.attendModel);
            activity.menuListView.setAdapter(tbd ? activity.pendingAdapter : absent ? activity.absentAdapter : activity.attendAdapter);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        // No Operation
    }
}
