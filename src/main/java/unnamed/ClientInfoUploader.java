/*
 * Runnable that sends a client_info_update notification packet through the sync service, carrying
 * the app id, the package name and extras holding an MD5 of the device IMEI and, when present, a
 * space id.
 */
package unnamed;

import java.util.HashMap;

public final class ClientInfoUploader implements Runnable {
	@Override
	public void run() {
		// nothing to report without an IMEI
		if (StringCodec.getImei(PushAppContext.getContext()) == null) {
			return;
		}

		PushMessage packet = new PushMessage();
		packet.setAppId(AppRegistry.getInstance(PushAppContext.getContext()).getAppId());
		packet.setType("client_info_update");
		packet.setPackageName(PushAppContext.getPackageName());
		packet.setExtras(new HashMap<>());
		String imei = StringCodec.getImei(PushAppContext.getContext());
		// Only the MD5 digest of the IMEI is placed in the packet.
		packet.getExtras().put("imei_md5", StringUtils3.md5(imei));
		int spaceID = StringCodec.getSpaceId();
		// A negative space id means there is none, so the key is left out.
		if (spaceID >= 0) {
			packet.getExtras().put("space_id", Integer.toString(spaceID));
		}

		SyncService.getInstance(PushAppContext.getContext()).send(packet, ActionType.Notification, false, null);
	}
}
