/*
 * Runnable that cancels the progress on the loading layout of the thread detail activity held by
 * the given JS callback, reaching that layout through a static accessor.
 */
package unnamed;

import com.torvara.android.view.social.ThreadDetailActivity;

/**
 * 关闭等待
 */
public class ThreadDetailCancelTask implements Runnable {

	public final ThreadDetailJsCallback callback;
	
	public ThreadDetailCancelTask(ThreadDetailJsCallback jsCallback) {
		callback = jsCallback;
	}

	@Override
	public void run() {
		ThreadDetailActivity.getLoadingLayout(callback.activity).cancleProgress();
	}

}
