package unnamed;

import com.torvara.android.view.messageCenter.SelfMessageDetailActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Reply to a page of one conversation: the parser has put the messages into the shared message
 * data (the screen's list); the list is redrawn. The first page scrolls to the newest message;
 * an older page (pull to refresh) keeps the place and moves the page on.
 */
public class MessageListCallback extends BusinessHandler {
    public final SelfMessageDetailActivity activity;
    public final boolean firstLoad;

    public MessageListCallback(SelfMessageDetailActivity activity, RequestCallback3 callback, boolean firstLoad) {
        super(callback);
        this.activity = activity;
        this.firstLoad = firstLoad;
    }

    @Override
    public void onSuccess(Object result) {
        activity.swipeLayout.setRefreshing(false);
        activity.details = activity.messageManager.getMessages();
        activity.adapter.notifyDataSetChanged();
        if (firstLoad) {
            activity.listView.setSelection(activity.adapter.getCount() - 1);
        }
        activity.page++;
        // Reading a conversation clears its unread count.
        if (activity.listModel != null) {
            activity.listModel.setFromNewCount(0);
            activity.listModel.setToNewCount(0);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.swipeLayout.setRefreshing(false);
        activity.showToast("加载失败，请稍后再试");
    }
}
