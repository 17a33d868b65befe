/*
 * Marks the pull-to-next layout as animating while a transition runs and, when it ends, brings the
 * layout's adapter and entries up to date.
 */
package unnamed;

public class PullToNextAnimationListener extends LifecycleAdapter {

    public final PullToNextLayout layout;

    public PullToNextAnimationListener(PullToNextLayout layout) {
        this.layout = layout;
    }


    @Override
    public void onAnimationStart(Animation2 animation) {
        layout.isAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animation2 animation) {
        layout.mAdapter.setCurrentPosition(layout.currentPTE.getPosition());
        layout.mItemCount = layout.mAdapter.getCount();
        layout.isAnimating = false;
        // The swap makes the former next entry current. The adapter position was set from the old
        // current entry, while setCurrentItem below uses the new one.
        PullToNextEntry temp = layout.nextPTE;
        layout.nextPTE = layout.currentPTE;
        layout.currentPTE = temp;
        layout.setCurrentItem(layout.currentPTE.getPosition());
    }
}
