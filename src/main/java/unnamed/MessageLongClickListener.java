package unnamed;

import android.view.View;

import com.torvara.android.model.message.MsgDetailModel;
import com.torvara.android.view.messageCenter.SelfMessageDetailActivity;

/**
 * A long press on a message shows the "copy" bubble above it; touching the bubble copies the
 * message text.
 */
public class MessageLongClickListener implements View.OnLongClickListener {
    public final SelfMessageDetailActivity.MessageAdapter adapter;
    public final MsgDetailModel model;

    public MessageLongClickListener(SelfMessageDetailActivity.MessageAdapter adapter, MsgDetailModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public boolean onLongClick(View v) {
        SelfMessageDetailActivity activity = adapter.activity;
        activity.copyTextView.setOnTouchListener(activity.new CopyTouchListener(activity, model.getContent()));
        activity.showCopyPopup(v);
        return true;
    }
}
