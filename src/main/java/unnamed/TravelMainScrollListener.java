/*
 * Decides on every list scroll which copy of the tab bar to show: the one inside the list or the
 * fixed one under the title view. It does this by comparing on-screen Y positions.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.torvara.android.view.travel.TravelMainActivity;

public class TravelMainScrollListener implements AbsListView.OnScrollListener {

	public final TravelMainActivity activity;

	public TravelMainScrollListener(TravelMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		int[] position = new int[2];
		activity.titleView.getLocationOnScreen(position);
		// locationY is the title view's bottom edge on screen; a title at y 50 with height 120
		// gives 170.
		int locationY = position[1] + activity.titleView.getMeasuredHeight();

		int[] inputRootValue = new int[2];
		activity.rollView.getLocationOnScreen(inputRootValue);
		// Either branch cancels any running animation on the title view.
		if (inputRootValue[1] > position[1] || !(firstVisibleItem > 0)) {
			ViewPropertyAnimatorCompat2.forView(activity.titleView).cancel();
		} else {
			ViewPropertyAnimatorCompat2.forView(activity.titleView).cancel();
		}

		// 列表中的栏滚到顶部视图下方时改为显示悬浮栏
		int[] inputListValue = new int[2];
		activity.floatingTabContainer.getLocationOnScreen(inputListValue);

		// The first visible item must be past 0 as well, so at the top of the list the in-list bar
		// always shows. A locationY of 0 or less means the title has not been laid out on screen.
		if (inputListValue[1] <= locationY && locationY > 0 && firstVisibleItem > 0) {
			activity.floatingTabContainer.setVisibility(View.INVISIBLE);
			activity.topTabContainer.setVisibility(View.VISIBLE);
			activity.topBottomLine.setVisibility(View.VISIBLE);
		} else {
			activity.topTabContainer.setVisibility(View.GONE);
			activity.floatingTabContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

}
