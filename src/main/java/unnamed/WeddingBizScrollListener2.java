package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;

/**
 * Scroll listener for the wedding business detail list. It keeps a header in step with the content
 * list and swaps the inline interaction bar for a pinned copy under the title bar. It also shows a
 * back-to-top view from the fourth row on. The activity's loaded flag is set here on touch
 * scrolling and cleared on idle or fling, and it gates the back-to-top update in onScroll.
 */
public class WeddingBizScrollListener2 implements AbsListView.OnScrollListener {

    public final WeddingBizDetailActivity activity;

    public WeddingBizScrollListener2(WeddingBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // to make header be fixed when list scrolls
        if (WeddingBizDetailActivity.getContentList(activity).getChildAt(0) != null) {
            // Scrolls listView by the negative top of the content list's first child, so a first
            // row 40 above the top gives scrollTo(0, 40). With no child, nothing moves.
            WeddingBizDetailActivity.getListView(activity).scrollTo(0,
                    -WeddingBizDetailActivity.getContentList(activity).getChildAt(0).getTop());
        }
        int[] topLoc = new int[2];
        WeddingBizDetailActivity.getTitleController(activity).getLocationOnScreen(topLoc);
        // topY is the screen Y of the title bar's bottom edge. Example: a title at y 50 with
        // height 100 gives 150, so a bar at y 140 with firstVisibleItem 1 switches to the pinned
        // copy. A topY of 0 or less never pins.
        final int topY = topLoc[1] + WeddingBizDetailActivity.getTitleController(activity).getMeasuredHeight();
        int[] tabLoc = new int[2];
        activity.interactionLayout.getLocationOnScreen(tabLoc);
        if (tabLoc[1] <= topY && topY > 0 && firstVisibleItem > 0) {
            activity.interactionLayout.setVisibility(View.INVISIBLE);
            activity.topInteractionLayout.setVisibility(View.VISIBLE);
        } else {
            activity.topInteractionLayout.setVisibility(View.INVISIBLE);
            activity.interactionLayout.setVisibility(View.VISIBLE);
        }

        // to show and hide return top view
        if (activity.loaded) {
            // The two checks are complementary, so exactly one of show or hide runs.
            if (WeddingBizDetailActivity.getContentList(activity).getLastVisiblePosition() >= 3) {
                WeddingBizDetailActivity.getBackTopView(activity).show();
            }
            if (WeddingBizDetailActivity.getContentList(activity).getLastVisiblePosition() < 3) {
                WeddingBizDetailActivity.getBackTopView(activity).hide();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                this.activity.loaded = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                this.activity.loaded = false;
                // Idle repeats the back-to-top check without the flag, because loaded has just
                // been cleared and onScroll would skip it.
                if (WeddingBizDetailActivity.getContentList(this.activity).getLastVisiblePosition() >= 3) {
                    WeddingBizDetailActivity.getBackTopView(this.activity).show();
                }
                if (WeddingBizDetailActivity.getContentList(this.activity).getLastVisiblePosition() < 3) {
                    WeddingBizDetailActivity.getBackTopView(this.activity).hide();
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                this.activity.loaded = false;
                break;
        }
    }
}
