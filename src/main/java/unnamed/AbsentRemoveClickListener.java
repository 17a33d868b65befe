package unnamed;

import android.view.View;

import com.torvara.android.model.invitations.AttendModel;
import com.torvara.android.view.invitations.GuestReplyActivity;

public class AbsentRemoveClickListener implements View.OnClickListener {
    public final SwipeDeleteMenuListener owner;
    public final int position;
    public AbsentRemoveClickListener(SwipeDeleteMenuListener owner,int position){
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        if (GuestReplyActivity.getAttendModel(owner.activity).getAbsentModels().size()>0 && GuestReplyActivity.getAttendModel(owner.activity).getAbsentModels()!=null) {
            // The model is read at the position and its id sent before removal, because removing
            // shifts every later item down one.
            AttendModel model = GuestReplyActivity.getAttendModel(owner.activity).getAbsentModels().get(position);
            GuestReplyActivity.loadAttendList(owner.activity, model.getId());

            GuestReplyActivity.getAttendModel(owner.activity).getAbsentModels().remove(position);
        }
        // INVISIBLE rather than GONE keeps the empty view's layout space when rows remain.
        if (GuestReplyActivity.getAttendModel(owner.activity).getAbsentModels().size()==0) {
            GuestReplyActivity.getEmptyView(owner.activity).setVisibility(View.VISIBLE);
        } else {
            GuestReplyActivity.getEmptyView(owner.activity).setVisibility(View.INVISIBLE);
        }
        // The label shows the remaining count, for example "有事(3)".
        GuestReplyActivity.getYoushiText(owner.activity).setText("有事(" + GuestReplyActivity.getAttendModel(owner.activity).getAbsentModels().size() + ")");
        GuestReplyActivity.getAbsentAdapter(owner.activity).notifyDataSetChanged();
    }
}
