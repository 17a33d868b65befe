/*
 * Stops the pull-to-refresh indicator of the thread detail screen that belongs to the host refresh
 * listener, once the refresh has finished.
 */
package unnamed;

import com.torvara.android.view.social.ThreadDetailActivity;

//动态详情 刷新数据 回调
public class ThreadDetailRefreshRunnable implements Runnable {
	public final ThreadRefreshListener host;

	public ThreadDetailRefreshRunnable(ThreadRefreshListener listener) {
		host = listener;
	}

	@Override
	public void run() {
		ThreadDetailActivity.getSwipeRefresh(host.activity).setRefreshing(false);
	}
}
