package unnamed;

import android.view.View;

import com.torvara.android.model.invitations.AttendModel;

/**
 * Confirmed delete of an attending guest's reply: the reply is deleted on the server, dropped from
 * the list, and the count, the total of attending people and the empty view follow.
 */
public class ConfirmDeleteCallback implements View.OnClickListener {
    public final DeleteItemListener owner;
    public final int position;

    public ConfirmDeleteCallback(DeleteItemListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AttendModel attendModel = owner.activity.attendModel;
        if (attendModel == null || attendModel.getAttendModels() == null) {
            return;
        }
        if (position >= 0 && position < attendModel.getAttendModels().size()) {
            AttendModel reply = attendModel.getAttendModels().get(position);
            // The id is read before removal, since the row is gone afterwards.
            owner.activity.loadAttendList(reply.getId());
            attendModel.getAttendModels().remove(position);
        }
        int left = attendModel.getAttendModels().size();
        owner.activity.emptyView.setVisibility(left == 0 ? View.VISIBLE : View.INVISIBLE);
        owner.activity.fuyanText.setText("赴宴(" + left + ")");
        owner.activity.totalAttendText.setText("总赴宴人数: " + owner.activity.sumAttendNumbers(attendModel.getAttendModels()));
        if (owner.activity.attendAdapter != null) {
            owner.activity.attendAdapter.notifyDataSetChanged();
        }
    }
}
