/*
 * Item-click handler for a message list. It takes the model at the clicked position from the
 * fragment's adapter and asks the fragment to open its detail view.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.message.MsgListModel;

public class MsgListItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    public MsgListItemClickListener(SelfMessageFragment selfmessagefragment)
    {
        adapter = selfmessagefragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        SelfMessageFragment selfmessagefragment = adapter;
        // The cast assumes every adapter item is a MsgListModel, and the clicked position is
        // passed on with it.
        MsgListModel msglistmodel = (MsgListModel) SelfMessageFragment.getAdapter(selfmessagefragment).getItem(i);
        SelfMessageFragment.openDetail(selfmessagefragment, msglistmodel, i);
    }

    public final SelfMessageFragment adapter;
}
