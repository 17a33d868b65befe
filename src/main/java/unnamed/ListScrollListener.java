package unnamed;

import android.view.View;
import android.widget.AbsListView;

/**
 * Shows the back-to-top button past the 15th row and keeps the interaction bar pinned under the
 * title.
 */
public class ListScrollListener implements AbsListView.OnScrollListener {
    public final TopicPlateFragment owner;

    public ListScrollListener(TopicPlateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {
        // The button is updated during scrolling only while the touch-scroll flag is set;
        // otherwise it waits for the idle state.
        if (TopicPlateFragment.isLoading(owner)) {
            if (TopicPlateFragment.getTopicListView(owner).getLastVisiblePosition() >= 15) {
                TopicPlateFragment.getBackToTopButton(owner).setVisibility(View.VISIBLE);
            }
            if (TopicPlateFragment.getTopicListView(owner).getLastVisiblePosition() < 15) {
                TopicPlateFragment.getBackToTopButton(owner).setVisibility(View.GONE);
            }
        }

        // Pin the interaction bar below the title once it scrolls under it
        int[] location = new int[2];
        TopicPlateFragment.getTitleView(owner).getLocationOnScreen(location);
        int titleBottom = location[1] + TopicPlateFragment.getTitleView(owner).getMeasuredHeight();

        int[] interactionLocation = new int[2];
        TopicPlateFragment.getInteractionLayout(owner).getLocationOnScreen(interactionLocation);
        // The top copy replaces the in-list bar once the bar reaches the title's bottom edge, or
        // as soon as the first visible row is past 0.
        if ((interactionLocation[1] <= titleBottom && titleBottom > 0) || paramInt1 > 0) {
            // INVISIBLE, not GONE, keeps the bar's space so the list does not jump.
            TopicPlateFragment.getInteractionLayout(owner).setVisibility(View.INVISIBLE);
            TopicPlateFragment.getTopInteractionLayout(owner).setVisibility(View.VISIBLE);
        }
        else {
            TopicPlateFragment.getTopInteractionLayout(owner).setVisibility(View.GONE);
            TopicPlateFragment.getInteractionLayout(owner).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
        // States 0, 1 and 2 are idle, touch scroll and fling; only touch scroll sets the flag.
        switch (paramInt) {
            default:
                return;
            case 2:
                TopicPlateFragment.setLoading(this.owner, false);
                return;
            case 1:
                TopicPlateFragment.setLoading(this.owner, true);
                return;
            case 0:
                TopicPlateFragment.setLoading(this.owner, false);
                // At rest the button is checked again, since updates stop during a fling.
                if (TopicPlateFragment.getTopicListView(owner).getLastVisiblePosition() >= 15) {
                    TopicPlateFragment.getBackToTopButton(owner).setVisibility(View.VISIBLE);
                }
                if (TopicPlateFragment.getTopicListView(owner).getLastVisiblePosition() < 15) {
                    TopicPlateFragment.getBackToTopButton(owner).setVisibility(View.GONE);
                }
                break;
        }
    }
}
