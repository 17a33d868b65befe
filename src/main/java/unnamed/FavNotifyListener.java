package unnamed;

public class FavNotifyListener implements EventListener {
    public final MyFragment messageCenter;

    public FavNotifyListener(MyFragment messageCenter) {
        this.messageCenter = messageCenter;
    }

    @Override
    public void onEvent(Object eventData) {
        // Favourite changes reload the counters from the server; tip updates refresh the message
        // icon; any other event, including null, redraws the counters.
        if ("notify_fav_product".equals(eventData)) {
            messageCenter.loadStats();
        } else if ("NOTIFY_MSG_TIP_UPDATE".equals(eventData)) {
            messageCenter.refreshMessageIcon();
        } else {
            messageCenter.updateCounts();
        }
    }
}
