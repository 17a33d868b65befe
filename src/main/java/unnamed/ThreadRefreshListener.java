/*
 * Handles pull-to-refresh on a thread detail screen.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.torvara.android.view.social.ThreadDetailActivity;

public class ThreadRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	public final ThreadDetailActivity activity;

	public ThreadRefreshListener(ThreadDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// On page 1 no page is loaded; a ThreadDetailRefreshRunnable is posted to run 800 ms later
		// instead.
		if (ThreadDetailActivity.getPageIndex(activity) == 1) {
			ThreadDetailActivity.getHandler(activity).postDelayed(new ThreadDetailRefreshRunnable(this),
					800L);
			return;
		}
		// Steps back to the page before pageSize, so a pageSize of 5 gives page 4; a pageSize of 1
		// or less gives page 1.
		if (ThreadDetailActivity.getPageSize(activity) > 1) {
			ThreadDetailActivity.setPageIndex(activity, ThreadDetailActivity.getPageSize(activity) - 1);
		} else {
			ThreadDetailActivity.setPageIndex(activity, 1);
		}
		// Floors are included for every page except page 1.
		ThreadDetailActivity.setIncludeFloors(activity,
				ThreadDetailActivity.getPageIndex(activity) == 1 ? false : true);
		activity.loadFirstPage();
	}
}
