/*
 * Removes one entry from the host activity's absent-guest list on click. It passes the entry's id
 * to loadAttendList, drops the entry, switches the empty view, rewrites the count label and
 * refreshes the adapter.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.invitations.AttendModel;
import com.torvara.android.view.invitations.GuestReplyActivity;

public class AbsentRemoveClickListener implements View.OnClickListener {
    public final SwipeDeleteMenuListener owner;
    /**
     * Index into the absent list, captured when the listener is created. It is only correct while
     * the list keeps the order it had at that time.
     */
    public final int position;
    public AbsentRemoveClickListener(SwipeDeleteMenuListener owner,int position){
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        if (owner.activity.attendModel.getAbsentModels().size()>0 && owner.activity.attendModel.getAbsentModels()!=null) {
            AttendModel model = owner.activity.attendModel.getAbsentModels().get(position);
            owner.activity.loadAttendList(model.getId());

            // The entry is removed only after its id has been read, because after removal
            // get(position) would return the next entry.
            owner.activity.attendModel.getAbsentModels().remove(position);
        }
        if (owner.activity.attendModel.getAbsentModels().size()==0) {
            owner.activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            owner.activity.emptyView.setVisibility(View.INVISIBLE);
        }
        // The label shows the remaining count in parentheses, so three entries left give 有事(3).
        owner.activity.youshiText.setText("有事(" + owner.activity.attendModel.getAbsentModels().size() + ")");
        owner.activity.absentAdapter.notifyDataSetChanged();
    }
}
