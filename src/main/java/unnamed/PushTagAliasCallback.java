/*
 * Receives the result of setting the push tags and alias and logs it under the manager's tag. A
 * code of 6002, a timeout as the log message says, is retried once a minute later through the
 * manager's handler, but only when the network is available. Any code other than 0 and 6002 is
 * logged as an error.
 */
package unnamed;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

public class PushTagAliasCallback implements TagAliasCallback {

	public final PushManager pushManager;

	public PushTagAliasCallback(PushManager pushManager) {
		this.pushManager = pushManager;
	}

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {

		switch (code) {
		case 0:
			Log.i(pushManager.tag, "Set tag and alias success");
			break;
		case 6002:
			Log.i(pushManager.tag, "Failed to set alias and tags due to timeout. Try again after 60s.");
			if (PushManager.isNetworkAvailable(pushManager.context)) {
				// The retry message has what=1002 and carries the tags as its object. The delay
				// 1000 * 60 is 60000 ms, and how the handler reacts is up to its message handling.
				pushManager.handler.sendMessageDelayed(pushManager.handler.obtainMessage(1002, tags), 1000 * 60);
			} else {
				Log.i(pushManager.tag, "No network");
			}
			break;

		default:
			String logs = "Failed with errorCode = " + code;
			Log.e(pushManager.tag, logs);
		}
	}
}
