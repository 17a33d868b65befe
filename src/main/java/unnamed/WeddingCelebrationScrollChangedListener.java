package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

/**
 * Scroll of the celebration page's drag layout: the fixed top tab bar shows once the in-list tab
 * header has moved under the title bar, and the back-to-top button once the page has scrolled.
 */
public class WeddingCelebrationScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final WeddingCelebrationDetailActivity activity;

    public WeddingCelebrationScrollChangedListener(WeddingCelebrationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        if (activity.tabHeaderView == null || activity.topController == null) {
            return;
        }
        int[] tab = new int[2];
        int[] title = new int[2];
        activity.tabHeaderView.getLocationOnScreen(tab);
        activity.topController.getLocationOnScreen(title);
        boolean pinned = activity.tabHeaderView.isShown() && tab[1] <= title[1] + activity.topController.getHeight();
        if (activity.topInteractionLayout != null) {
            activity.topInteractionLayout.setVisibility(pinned ? View.VISIBLE : View.GONE);
        }
        if (activity.backTopView != null) {
            activity.backTopView.setVisibility(pinned ? View.VISIBLE : View.GONE);
        }
    }
}
