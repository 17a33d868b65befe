package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationWorksDetailActivity;

/**
 * Paging of the celebration works detail page: when the last work is reached the case loader
 * fetches the next page, which its listener adds to the pager.
 */
public class PullToNextCallback implements ItemCallback {
    public final WeddingCelebrationWorksDetailActivity activity;

    public PullToNextCallback(WeddingCelebrationWorksDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showPage(int pos) {
        activity.position = pos;
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void refreshPages() {
        if (activity.worksLoader != null && activity.worksLoader.hasMore()) {
            activity.worksLoader.load();
        }
    }
}
