/*
 * Click handler for one row of the pending (TBD) guest list. It reloads the attend list for the
 * clicked guest's id and removes that row from the shared TBD list. It then updates the empty
 * view, the count label and the adapter.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.invitations.AttendModel;
import com.torvara.android.view.invitations.GuestReplyActivity;

public class RemoveTbdModelClickListener implements View.OnClickListener
{

    public final ClickableHost holder;
    /**
     * This is the index into the TBD list, captured when the listener is created.
     */
    public final int           position;

    public RemoveTbdModelClickListener(ClickableHost holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        if (this.holder.activity.attendModel.getTbdModels().size() > 0 && this.holder.activity.attendModel.getTbdModels() != null)
        {
            AttendModel attendModel = this.holder.activity.attendModel.getTbdModels().get(this.position);
            this.holder.activity.loadAttendList(attendModel.getId());
            this.holder.activity.attendModel.getTbdModels().remove(this.position);
        }
        if (this.holder.activity.attendModel.getTbdModels().size() == 0)
        {
            this.holder.activity.emptyView.setVisibility(View.VISIBLE);
        } else
        {
            this.holder.activity.emptyView.setVisibility(View.INVISIBLE);
        }
        // Example: with three pending guests, removing one makes the label read 待定(2).
        this.holder.activity.daidingText.setText("待定(" + this.holder.activity.attendModel.getTbdModels().size() + ")");
        this.holder.activity.pendingAdapter.notifyDataSetChanged();
    }

}
