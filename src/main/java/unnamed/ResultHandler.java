/*
 * Runs on the Handler's looper for a LocationThread. A message whose what is 1 hands its String
 * obj to the locator's address listener, if one is set. A what of 0, or any other value, does
 * nothing, and any exception is caught and dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class ResultHandler extends Handler {
	public LocationThread host;

	public ResultHandler(LocationThread host) {
		this.host = host;
	}

	public final void handleMessage(Message msg) {
		try {
			switch (msg.what) {
				case 0:

					break;
				case 1:

					if (LocationService.getAddressListener(host.locator) != null) {
						String locationAddress = (String) msg.obj;
						LocationService.getAddressListener(host.locator).onAddress(locationAddress);
					}
					break;
			}
		} catch (Exception e) {
		}

	}
}
