/*
 * On click, scrolls the current child list back to its first row when that child is a
 * relevant-series fragment, then always asks the travel activity to show its detail page.
 */
package unnamed;

import android.view.View;

//点击 列表回到顶部
public class ScrollToTopClickListener2 implements View.OnClickListener {
	public final TravelSeriesFragment host;

	public ScrollToTopClickListener2(TravelSeriesFragment fragment) {
		host = fragment;
	}

	@Override
	public void onClick(View view) {
		// Other child fragment types are not scrolled, but the detail page is still shown.
		if (TravelSeriesFragment.getCurrentFragment(host) instanceof TravelRelevantSeriesFragment) {
			((TravelRelevantSeriesFragment) TravelSeriesFragment.getCurrentFragment(host)).listView.smoothScrollToPosition(0);
		}
		host.travelActivity.showDetailPage();
	}
}
