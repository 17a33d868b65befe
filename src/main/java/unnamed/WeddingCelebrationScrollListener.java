/*
 * Scroll listener for the wedding celebration main list. On each scroll it compares the on-screen
 * positions of the title bar, the banner and the header tab row. When the header tabs reach the
 * bottom of the title bar, they are hidden and a pinned top tab bar with its bottom line is shown.
 * Otherwise the pinned bar is removed and the header tabs are shown.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity;

public class WeddingCelebrationScrollListener implements AbsListView.OnScrollListener {
    public final WeddingCelebrationMainActivity activity;

    public WeddingCelebrationScrollListener(
            WeddingCelebrationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        int[] titlePos = new int[2];
        activity.titleView.getLocationOnScreen(titlePos);
        // Screen y of the title's bottom edge: a top at 50 px plus a 120 px measured height gives
        // 170.
        int headerHeight = titlePos[1]
                + activity.titleView.getMeasuredHeight();

        int[] bannerPos = new int[2];
        activity.bannerImage.getLocationOnScreen(bannerPos);

        // Both branches cancel the same animator's animations, so the title looks the same
        // either way.
        if (bannerPos[1] <= titlePos[1] && firstVisibleItem > 0) {
            ViewPropertyAnimatorCompat2
                    .forView(activity.titleView)
                    .cancel();
        } else {
            ViewPropertyAnimatorCompat2.forView(
                    activity.titleView)
                    .cancel();
        }

        int[] tabPos = new int[2];
        activity.headerTabContainer.getLocationOnScreen(tabPos);
        // headerHeight > 0 skips the swap before the title is measured, and firstVisibleItem > 0
        // keeps the pinned bar off while the first row is showing. INVISIBLE keeps the header
        // tabs' layout space.
        if (tabPos[1] <= headerHeight && headerHeight > 0 && firstVisibleItem > 0) {
            activity.headerTabContainer.setVisibility(
                    View.INVISIBLE);
            activity.topTabBottomLine.setVisibility(View.VISIBLE);
            activity.topTabContainer.setVisibility(
                    View.VISIBLE);
        } else {
            activity.topTabContainer.setVisibility(
                    View.GONE);
            activity.headerTabContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
