/*
 * Handles string keys sent to a message fragment. The cancel key redraws its list and asks the
 * main tab host to refresh its notification point. The push key sets the page to 1 and loads
 * messages again.
 */
package unnamed;

public class NoticeRefreshCallback implements EventListener {

    public final SelfMessageFragment owner;

    public NoticeRefreshCallback(SelfMessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Object o) {
        // A null event throws here, and any other key is ignored.
        if (o.equals(SelfMessageFragment.CANCEL_TIP_KEY)) {
            SelfMessageFragment.getAdapter(owner).notifyDataSetChanged();
            EventBus.channel("refresh_notification_point").post(MainTabHost.REFRESH_POINT_KEY);
        } else if (o.equals(SelfMessageFragment.JPUSH_TIP_KEY)) {
            SelfMessageFragment.setPage(owner, 1);
            SelfMessageFragment.loadMessages(owner, false);
        }
    }
}
