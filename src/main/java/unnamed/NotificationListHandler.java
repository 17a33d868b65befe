/*
 * Handles the notification-list request result by reading the list model held by the fragment
 * host. A non-empty item list stops the loading, refresh and load-more indicators, marks
 * everything loaded once the total count is reached, hands the items to the host, redraws the
 * adapter and posts to the notification-point channel. A null or empty list shows the no-content
 * message instead. Failure logs the current user's id, then puts each list view into its failure
 * state.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

/**
 * 通知列表请求结果处理
 */
public class NotificationListHandler extends BusinessHandler {

    public final ListFragmentHost host;

    public NotificationListHandler(ListFragmentHost host, RequestCallback3 callback) {
        super(callback);
        this.host = host;
    }

    @Override
    public void onSuccess(Object result) {
        if (ListFragmentHost.getModel(host).getItems() != null && ListFragmentHost.getModel(host).getItems().size() > 0) {

                Logger2.log("--msg---" + result);

            ListFragmentHost.getLoadingView(host).cancleProgress();
            ListFragmentHost.getRefreshLayout(host).setRefreshing(false);
            ListFragmentHost.getLoadMoreView(host).onLoadMoreComplete();

            // Example: a total count of 20 with 20 items loaded calls onAllLoaded, while 20 with
            // 10 items loaded does not.
            if (ListFragmentHost.getModel(host).getTotalCount() <= ListFragmentHost.getModel(host).getItems().size()) {
                ListFragmentHost.getLoadMoreView(host).onAllLoaded();
            }
            ListFragmentHost.setItems(host,ListFragmentHost.getModel(host).getItems());
            ListFragmentHost.getAdapter(host).notifyDataSetChanged();
           EventBus.channel("refresh_notification_point").post((Object) MainTabHost.notificationTab);
        } else {
                ListFragmentHost.getLoadingView(host).showNoMessageResult("暂无通知内容");

        }
    }

    @Override
    public void onFailure(ResultCode errorCode) {
        // Registry code "51" must resolve to a SessionState with a user set, or this logging line
        // throws before the failure views are reset.
        SessionState userInfo = (SessionState) ClassRegistry.forCode("51");
        Logger2.log("success--msg--error" + userInfo.getUser().getId());

        ListFragmentHost.getLoadMoreView(host).onLoadFail();
        ListFragmentHost.getRefreshLayout(host).setRefreshing(false);
        ListFragmentHost.getLoadingView(host).loadFail();


    }
}
