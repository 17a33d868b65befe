/*
 * Handler on the given looper that turns messages into listener callbacks: what 0 means success,
 * and any other value means an error.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// 回调消息处理器
public class ResultHandler2 extends Handler {
	public final RequestManager.ResultProcessor listener;
	public final RequestManager owner;

	public ResultHandler2(RequestManager.ResultProcessor listener, Looper looper, RequestManager owner) {
		super(looper);
		this.listener = listener;
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			RequestManager.ResultProcessor.getListener(listener).onComplete(msg.obj);
		} else {
			RequestManager.ResultProcessor.getListener(listener).onError(
					new ShareError(msg.what, (String) msg.obj, null));
		}
	}
}
