/*
 * Receives the push SDK's result for setting tags and alias and logs it under the manager's tag.
 * Code 6002 is logged as a timeout. In that case, only when the network is available, message 1001
 * with the alias is posted to the manager's handler after a delay.
 */
package unnamed;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

public class TagAliasResultCallback implements TagAliasCallback{
	public final PushManager manager;

	public TagAliasResultCallback(PushManager manager) {
		this.manager = manager;
	}

	@Override
	public void gotResult(int errorCode, String alias, Set<String> tags) {
		String logs;
		switch(errorCode){
		case 0:
			logs = "Set tag and alias success";
			Log.i(manager.tag,logs);
			break;
		case 6002:
			logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
			Log.i(manager.tag,logs);
			if(PushManager.isNetworkAvailable(manager.context)){
				// 1000 * 60 = 60000 ms, the 60 seconds named in the log message.
				manager.handler.sendMessageDelayed(manager.handler.obtainMessage(1001, alias), 1000 * 60);
			}else{
				Log.i(manager.tag,"No network");
			}
			break;
		default:
			logs="Failed with errorCode = "+errorCode;
			Log.e(manager.tag,logs);
		}
	}

}
