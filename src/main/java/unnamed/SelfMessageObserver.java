/*
 * Reacts to incoming message-detail events for an open conversation screen and ignores events of
 * any other type. A detail that belongs to the shown conversation, matched on conversation id,
 * sender and recipient, is stamped, appended to the screen's list and copied into the stored
 * conversation summary. After that, the new-message setting is cleared when nothing unread
 * remains, a tip-cancel event is posted, the list redraws, and a reply is sent for that
 * conversation.
 */
package unnamed;

import com.torvara.android.model.message.MsgDetailModel;
import com.torvara.android.model.message.MsgListModel;
import com.torvara.android.view.messageCenter.SelfMessageDetailActivity;

public class SelfMessageObserver implements EventListener {

	public final SelfMessageDetailActivity activity;

    public SelfMessageObserver(SelfMessageDetailActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onEvent(Object o) {

		if (o instanceof MsgDetailModel) {
			Logger2.debug("MessageCenter", "MyObserver:"
        + Thread.currentThread().getName()
        + "SelfMessageDetailActivity");
			MsgDetailModel msgDetailModel = (MsgDetailModel) o;
			if (SelfMessageDetailActivity.getListModel(activity).getId().equals(
					msgDetailModel.getmId())
					&& SelfMessageDetailActivity.getListModel(activity).getFromUser().getId()
							.equals(msgDetailModel.getFromUid())
					&& SelfMessageDetailActivity.getListModel(activity).getToUser().getId()
							.equals(msgDetailModel.getToUid())

			) {
				// Stamped with the current time in whole seconds, as a string, and with status 1
				// before it is shown.
				msgDetailModel.setTime(System.currentTimeMillis() / 1000 + "");
				msgDetailModel.setStatus(1);
				SelfMessageDetailActivity.getDetails(activity).add(msgDetailModel);

        // The open conversation by its id: a reload of the list since it was opened may have
        // moved it from the position it was opened at.
        for (MsgListModel conversation : SelfMessageDetailActivity.getMessageManager(activity).getConversations()) {
            if (conversation.getId().equals(msgDetailModel.getmId())) {
                conversation.setLatestContent(msgDetailModel.getContent());
                conversation.setFromNewCount(0);
            }
        }
        // The new-message setting becomes "F" only when hasUnread finds no unread conversation
        // left.
        if (!SelfMessageDetailActivity.hasUnread(SelfMessageDetailActivity.getMessageManager(activity))) {
            DatabaseManager.getInstance().saveSetting("msg_message_new_flag", "F");
        }
        EventBus.get("refresh_notification_point").post((Object) SelfMessageFragment.CANCEL_TIP_KEY);
        SelfMessageDetailActivity.getAdapter(activity).notifyDataSetChanged();
        SelfMessageDetailActivity.getListView(activity).setSelection(130);
        activity.sendReply(msgDetailModel.getmId());
			}
		}

	}
}
