/*
 * Keeps the travel business detail screen's header in step with its list scroll. On each scroll it
 * mirrors the drop-down list's offset onto listView, swaps the in-list tab bar for a pinned copy
 * once the tab bar reaches the title bar, and shows or hides the back-to-top button.
 * onScrollStateChanged sets loadingMore, which limits those button updates to touch scrolling plus
 * one check when scrolling goes idle.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.torvara.android.view.travel.TravelBizDetailActivity;

public class TravelBizDetailScrollListener implements AbsListView.OnScrollListener {
    public final TravelBizDetailActivity activity;

    public TravelBizDetailScrollListener(TravelBizDetailActivity context) {
        activity = context;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (activity.dropDownListView.getChildAt(0) != null) {
            // The first visible child's top is negated, so listView scrolls by the same amount the
            // drop-down list has moved.
            activity.listView.scrollTo(0, -activity.dropDownListView.getChildAt(0).getTop());
        }

        int[] location = new int[2];
        activity.titleController.getLocationOnScreen(location);
        // Screen Y of the title bar's bottom edge. Example: a title at y 50 with height 100 gives
        // 150, so a tab row at y 140 gets pinned.
        int titleBottomLine = location[1] + activity.titleController.getMeasuredHeight();

        int[] tabInteractionLocation = new int[2];
        activity.tabInteractionLayout.getLocationOnScreen(tabInteractionLocation);

        // The pinned copy is used only past the first item and with a positive title bottom;
        // otherwise the in-list tab shows.
        if (tabInteractionLocation[1] <= titleBottomLine && titleBottomLine > 0
                && firstVisibleItem > 0) {
            activity.tabInteractionLayout.setVisibility(View.INVISIBLE);
            activity.topInteractionLayout.setVisibility(View.VISIBLE);
        } else {
            activity.topInteractionLayout.setVisibility(View.INVISIBLE);
            activity.tabInteractionLayout.setVisibility(View.VISIBLE);
        }


        if (activity.loadingMore) {
            // Back-to-top appears once the last visible position reaches 3 and hides below that.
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
            case SCROLL_STATE_IDLE:
                // Going idle ends touch scrolling and re-checks back-to-top once. During a fling
                // loadingMore is false, so onScroll leaves the button alone until idle.
                activity.loadingMore = false;
                if (activity.dropDownListView.getLastVisiblePosition() >= 3) {
                    activity.backTopView.show();
                }
                if (activity.dropDownListView.getLastVisiblePosition() < 3) {
                    activity.backTopView.hide();
                }
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                activity.loadingMore = true;
                break;
            case SCROLL_STATE_FLING:
                activity.loadingMore = false;
                break;
            default:
                break;
        }
    }
}
