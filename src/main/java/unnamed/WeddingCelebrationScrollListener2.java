/*
 * Scroll listener that keeps three parts of the detail screen in step with the list. A header
 * image follows the first visible row, and the interaction tab bar swaps with a pinned copy once
 * it reaches the title bar. The back-to-top button is updated in onScroll only while the
 * touchScrolling flag is set, and once more when scrolling stops.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

public class WeddingCelebrationScrollListener2 implements AbsListView.OnScrollListener {
    public final WeddingCelebrationDetailActivity activity;

    public WeddingCelebrationScrollListener2(WeddingCelebrationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Scrolling the image by minus the first row's top keeps it moving with the list: a top of
        // -120 gives scrollTo(0, 120).
        if (activity.dropDownListView.getChildAt(0) != null) {
            activity.topImageLayout
                    .scrollTo(0, -activity.dropDownListView.getChildAt(0).getTop());
        }

        int[] spinnerLocation = new int[2];
        activity.titleController.getLocationOnScreen(spinnerLocation);
        int spinnerBottom = spinnerLocation[1] + activity.titleController.getMeasuredHeight();

        int[] tabLocation = new int[2];
        activity.interactionLayout.getLocationOnScreen(tabLocation);

        // Example: a title bar at y 50 with height 100 ends at 150, so a tab top of 140 has
        // reached it and the pinned copy shows; firstVisibleItem > 0 keeps the inline tab while
        // the first row is visible.
        if (tabLocation[1] <= spinnerBottom && spinnerBottom > 0 && firstVisibleItem > 0) {
            activity.interactionLayout.setVisibility(View.INVISIBLE);
            activity.topInteractionLayout.setVisibility(View.VISIBLE);
        } else {
            activity.topInteractionLayout.setVisibility(View.INVISIBLE);
            activity.interactionLayout.setVisibility(View.VISIBLE);
        }

        if (activity.touchScrolling) {
            // The button shows once the last visible position reaches 3 and hides below that.
            if (activity.dropDownListView.getLastVisiblePosition() >= 3) {
                activity.backTopView.show();
            }

            if (activity.dropDownListView.getLastVisiblePosition() < 3) {
                activity.backTopView.hide();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                activity.touchScrolling = false;
                if (activity.dropDownListView.getLastVisiblePosition() >= 3) {
                    activity.backTopView.show();
                }

                if (activity.dropDownListView.getLastVisiblePosition() < 3) {
                    activity.backTopView.hide();
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                activity.touchScrolling = true;
                break;
            // A fling clears the flag, so onScroll stops toggling the button until the idle case
            // settles it once.
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                activity.touchScrolling = false;
                break;
        }
    }
}
