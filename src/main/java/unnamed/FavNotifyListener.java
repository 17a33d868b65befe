package unnamed;

public class FavNotifyListener implements EventListener {
    public final ReloadPage messageCenter;

    public FavNotifyListener(ReloadPage messageCenter) {
        this.messageCenter = messageCenter;
    }

    @Override
    public void onEvent(Object eventData) {
        // Favourite changes reload related data; tip updates refresh the scroll tip; any other
        // event, including null, refreshes the count index.
        if ("notify_fav_product".equals(eventData)) {
            messageCenter.reloadRelatedData(null);
        } else if ("NOTIFY_MSG_TIP_UPDATE".equals(eventData)) {
            messageCenter.updateScrollTip();
        } else {
            messageCenter.updateCountIndex();
        }
    }
}
