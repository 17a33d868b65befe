/*
 * Sends a reply from the message detail screen. It builds a message from the reply text and shows
 * it at once in the list and the conversation summary. It then hands the message to resend and
 * empties the input.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.message.MsgDetailModel;
import com.torvara.android.model.message.MsgListModel;
import com.torvara.android.view.messageCenter.SelfMessageDetailActivity;

public class MessageSendClickListener implements View.OnClickListener {
    public final SelfMessageDetailActivity activity;

    public MessageSendClickListener(SelfMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MsgDetailModel msgDetailModel = new MsgDetailModel();
        msgDetailModel.setFromUid(SelfMessageDetailActivity.getListModel(activity).getToUser().getId());
        msgDetailModel.setContent(SelfMessageDetailActivity.getReplyEdit(activity).getText().toString());
        // Seconds since the epoch as text: 12,345,678 ms gives "12345".
        String ti = System.currentTimeMillis() / 1000 + "";
        msgDetailModel.setTime(ti);
        msgDetailModel.setStatus(16);
        SelfMessageDetailActivity.getDetails(activity).add(msgDetailModel);

        // The conversation at the activity's position takes this reply as its latest content, and
        // its new-message count is reset to zero on the next line.
        SelfMessageDetailActivity.getMessageManager(activity).getConversations().get(SelfMessageDetailActivity.getPosition(activity)).setLatestContent(msgDetailModel.getContent());

        SelfMessageDetailActivity.getMessageManager(activity).getConversations().get(SelfMessageDetailActivity.getPosition(activity)).setFromNewCount(0);
        EventBus.channel("refresh_notification_point").post(SelfMessageFragment.CANCEL_TIP_KEY);
        SelfMessageDetailActivity.getAdapter(activity).notifyDataSetChanged();
        SelfMessageDetailActivity.getListView(activity).clearFocus();
        // View.post defers the scroll until after this click handler returns.
        SelfMessageDetailActivity.getListView(activity).post(new ScrollToBottomRunnable(this));

        SelfMessageDetailActivity.resend(activity, msgDetailModel);
        // Cleared last; the text was already copied into the message, so resend still gets the
        // content.
        SelfMessageDetailActivity.getReplyEdit(activity).getText().clear();
    }
}
