/*
 * On click, sets the message model's status to 16, redraws the adapter's rows, then sends the
 * updated model through the detail activity with a true flag.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.message.MsgDetailModel;
import com.torvara.android.view.messageCenter.SelfMessageDetailActivity;

public class MarkReadClickListener implements View.OnClickListener {

    public final SelfMessageDetailActivity.MessageAdapter adapter;
    public final MsgDetailModel model;


    public MarkReadClickListener(SelfMessageDetailActivity.MessageAdapter messageAdapter, MsgDetailModel msgDetailModel) {
        this.adapter = messageAdapter;
        this.model = msgDetailModel;
    }

    @Override
    public void onClick(View view) {
        // The status changes before notifyDataSetChanged, so the redrawn row already shows the new
        // status.
        this.model.setStatus(16);
        this.adapter.notifyDataSetChanged();
        SelfMessageDetailActivity.sendMessage(this.adapter.activity, this.model, true);
    }
}
