/*
 * Drives two pieces of scroll-dependent UI on the topic plate fragment: a back-to-top button shown
 * once the last visible row reaches position 15, and an interaction bar that swaps between its
 * in-list copy and a copy pinned at the top. onScrollStateChanged sets the owner's loading field
 * to true only while the user drags, and onScroll checks that flag. The button therefore follows
 * the list during a drag and is checked once more when the list comes to rest, but not during a
 * fling.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

public class ListScrollListener implements AbsListView.OnScrollListener {
    public final TopicPlateFragment owner;

    public ListScrollListener(TopicPlateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (owner.loading) {
            // Positions 15 and up show the button: a last visible position of 14 hides it, and 15
            // shows it.
            if (owner.topicListView.getLastVisiblePosition() >= 15) {
                owner.backToTopButton.setVisibility(View.VISIBLE);
            }
            if (owner.topicListView.getLastVisiblePosition() < 15) {
                owner.backToTopButton.setVisibility(View.GONE);
            }
        }

        // Pin the interaction bar below the title once it scrolls under it
        int[] location = new int[2];
        owner.titleView.getLocationOnScreen(location);
        int titleBottom = location[1] + owner.titleView.getMeasuredHeight();

        int[] interactionLocation = new int[2];
        owner.tabInteractionLayout.getLocationOnScreen(interactionLocation);
        // The pinned copy appears when the in-list bar's top has reached the title's bottom edge,
        // or whenever the first row has scrolled out of view; titleBottom > 0 excludes a title
        // whose position and height are still zero.
        if ((interactionLocation[1] <= titleBottom && titleBottom > 0) || firstVisibleItem > 0) {
            // INVISIBLE keeps the in-list bar's space, so the rows below it do not shift when the
            // pinned copy takes over.
            owner.tabInteractionLayout.setVisibility(View.INVISIBLE);
            owner.topInteractionLayout.setVisibility(View.VISIBLE);
        }
        else {
            owner.topInteractionLayout.setVisibility(View.GONE);
            owner.tabInteractionLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only touch scroll sets the flag.
        switch (scrollState) {
            default:
                return;
            case SCROLL_STATE_FLING:
                this.owner.loading = false;
                return;
            case SCROLL_STATE_TOUCH_SCROLL:
                this.owner.loading = true;
                return;
            // Idle re-checks the button here, because onScroll stops updating it once the flag is
            // cleared.
            case SCROLL_STATE_IDLE:
                this.owner.loading = false;
                if (owner.topicListView.getLastVisiblePosition() >= 15) {
                    owner.backToTopButton.setVisibility(View.VISIBLE);
                }
                if (owner.topicListView.getLastVisiblePosition() < 15) {
                    owner.backToTopButton.setVisibility(View.GONE);
                }
                break;
        }
    }
}
