package unnamed;

import android.view.View;

import com.torvara.android.model.invitations.AttendModel;
import com.torvara.android.view.invitations.GuestReplyActivity;

public class RemoveTbdModelClickListener implements View.OnClickListener
{

    public final ClickableHost holder;
    public final int           position;

    public RemoveTbdModelClickListener(ClickableHost holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // The null check runs after size() has already been called, so a null list would throw
        // first; the position must be a valid index into the current list.
        if (GuestReplyActivity.getAttendModel(this.holder.activity).getTbdModels().size() > 0 && GuestReplyActivity.getAttendModel(this.holder.activity).getTbdModels() != null)
        {
            AttendModel attendModel = (AttendModel) GuestReplyActivity.getAttendModel(this.holder.activity).getTbdModels().get(this.position);
            // The id is read before removal because the model at this position is gone after the
            // next line.
            GuestReplyActivity.loadAttendList(this.holder.activity, attendModel.getId());
            GuestReplyActivity.getAttendModel(this.holder.activity).getTbdModels().remove(this.position);
        }
        // Visibility and the counter are refreshed even when nothing was removed, so they always
        // match the list size.
        if (GuestReplyActivity.getAttendModel(this.holder.activity).getTbdModels().size() == 0)
        {
            GuestReplyActivity.getEmptyView(this.holder.activity).setVisibility(View.VISIBLE);
        } else
        {
            GuestReplyActivity.getEmptyView(this.holder.activity).setVisibility(View.INVISIBLE);
        }
        // Label shows the remaining count, e.g. three items left gives "待定(3)".
        GuestReplyActivity.getDaidingText(this.holder.activity).setText("待定(" + GuestReplyActivity.getAttendModel(this.holder.activity).getTbdModels().size() + ")");
        GuestReplyActivity.getAttendAdapter(this.holder.activity).notifyDataSetChanged();
    }

}
