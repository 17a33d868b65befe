/*
 * Handles the private-message list reply. On a non-empty result it ends all loading indicators,
 * updates paging, replaces the fragment's messages and refreshes the adapter. It then posts a
 * refresh event on the "refresh_notification_point" channel. An empty or null result shows the
 * no-message view, and a failure marks the list, refresh layout and loading layout as failed.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

public class NotificationLoadHandler extends BusinessHandler {

    public final SelfMessageFragment fragment;

    public NotificationLoadHandler(SelfMessageFragment fragment, RequestCallback3 callback) {
        super(callback);
        this.fragment = fragment;
    }


    @Override
    public void onFailure(ResultCode resultCode) {
        SelfMessageFragment.getListView(fragment).onLoadFail();
        SelfMessageFragment.getRefreshLayout(fragment).setRefreshing(false);
        SelfMessageFragment.getLoadingLayout(fragment).loadFail();
    }

    @Override
    public void onSuccess(Object t) {
        // A null or empty conversation list goes to the no-message view instead.
        if ((SelfMessageFragment.getMsgController(fragment).getConversations()) != null && SelfMessageFragment.getMsgController(fragment).getConversations().size() > 0) {

            SelfMessageFragment.getLoadingLayout(fragment).cancleProgress();
            SelfMessageFragment.getRefreshLayout(fragment).setRefreshing(false);
            SelfMessageFragment.getListView(fragment).onLoadMoreComplete();
            // Pages are totalCount rounded up in tens. A total of 25 gives (25+9)/10 = 3, so once
            // the page is 3 or more the list is marked fully loaded; otherwise the page advances.
            if (((SelfMessageFragment.getMsgController(fragment).getTotalCount() + 9) / 10) <= SelfMessageFragment.getPage(fragment)) {
                SelfMessageFragment.getListView(fragment).onAllLoaded();
            } else {
                SelfMessageFragment.nextPage(fragment);
            }
            // The fragment's messages are replaced with the controller's list, not added to it.
            SelfMessageFragment.setMessages(fragment, SelfMessageFragment.getMsgController(fragment).getConversations());
            SelfMessageFragment.getAdapter(fragment).notifyDataSetChanged();
            EventBus.with("refresh_notification_point").post((Object) MainTabHost.refreshEvent);

        } else {
            SelfMessageFragment.getLoadingLayout(fragment).showNoMessageResult("暂无私信内容");

        }

    }
}
