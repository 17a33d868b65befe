package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

/**
 * Syncs the header with the list scroll, swaps the docked tab for a floating copy, and toggles the
 * float button.
 */
public class WeddingCelebrationScrollListener2 implements AbsListView.OnScrollListener {
    public final WeddingCelebrationDetailActivity activity;

    public WeddingCelebrationScrollListener2(WeddingCelebrationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Moves the header opposite to the first child's top so it scrolls with the list. It is
        // skipped while the list has no children.
        if (WeddingCelebrationDetailActivity.getListView(activity).getChildAt(0) != null) {
            WeddingCelebrationDetailActivity.getHeaderView(activity)
                    .scrollTo(0, -WeddingCelebrationDetailActivity.getListView(activity).getChildAt(0).getTop());
        }

        int[] spinnerLocation = new int[2];
        WeddingCelebrationDetailActivity.getSpinnerLayout(activity).getLocationOnScreen(spinnerLocation);
        int spinnerBottom = spinnerLocation[1] + WeddingCelebrationDetailActivity.getSpinnerLayout(activity).getMeasuredHeight();

        int[] tabLocation = new int[2];
        WeddingCelebrationDetailActivity.getTabLayout(activity).getLocationOnScreen(tabLocation);

        // The floating tab shows only when the real tab has reached the spinner's bottom edge on
        // screen and the first item has scrolled off. Otherwise the docked tab is visible.
        if (tabLocation[1] <= spinnerBottom && spinnerBottom > 0 && firstVisibleItem > 0) {
            WeddingCelebrationDetailActivity.getTabLayout(activity).setVisibility(View.INVISIBLE);
            WeddingCelebrationDetailActivity.getFloatingTabLayout(activity).setVisibility(View.VISIBLE);
        } else {
            WeddingCelebrationDetailActivity.getFloatingTabLayout(activity).setVisibility(View.INVISIBLE);
            WeddingCelebrationDetailActivity.getTabLayout(activity).setVisibility(View.VISIBLE);
        }

        // During finger scrolling the button shows once item 3 or later is visible. The same check
        // repeats at idle, because flings are not tracked here.
        if (WeddingCelebrationDetailActivity.isTouchScrolling(activity)) {
            if (WeddingCelebrationDetailActivity.getListView(activity).getLastVisiblePosition() >= 3) {
                WeddingCelebrationDetailActivity.getFloatButton(activity).show();
            }

            if (WeddingCelebrationDetailActivity.getListView(activity).getLastVisiblePosition() < 3) {
                WeddingCelebrationDetailActivity.getFloatButton(activity).hide();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                WeddingCelebrationDetailActivity.setTouchScrolling(activity, false);
                if (WeddingCelebrationDetailActivity.getListView(activity).getLastVisiblePosition() >= 3) {
                    WeddingCelebrationDetailActivity.getFloatButton(activity).show();
                }

                if (WeddingCelebrationDetailActivity.getListView(activity).getLastVisiblePosition() < 3) {
                    WeddingCelebrationDetailActivity.getFloatButton(activity).hide();
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                WeddingCelebrationDetailActivity.setTouchScrolling(activity, true);
                break;
            // A fling clears touch scrolling, so the button does not change until the list goes
            // idle.
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                WeddingCelebrationDetailActivity.setTouchScrolling(activity, false);
                break;
        }
    }
}
