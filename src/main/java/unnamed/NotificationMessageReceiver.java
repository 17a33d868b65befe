/*
 * Reacts to list events for ListFragmentHost: a new notification reloads its data, and a refresh
 * event redraws the adapter and posts a point refresh.
 */
package unnamed;

public class NotificationMessageReceiver implements EventListener {
	
	public final ListFragmentHost host;
	
	public NotificationMessageReceiver(ListFragmentHost host) {
		this.host = host;
	}

	@Override
	public void onEvent(Object value) {
		// value must not be null; any other value is ignored.
		if (value.equals(ListFragmentHost.EVENT_NEW_NOTIFICATION)) {
			Logger2.log("dev", "接收到通知推送");
			ListFragmentHost.loadData(host, true, false);
		} else if (value.equals(ListFragmentHost.EVENT_REFRESH_LIST)) {
			ListFragmentHost.getAdapter(host).notifyDataSetChanged();
			EventBus.get("refresh_notification_point").post(MainTabHost.EVENT_REFRESH_POINT);
		}
	}

}
