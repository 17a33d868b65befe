package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity;

/**
 * Scroll of the celebration series page: the title bar turns solid over the cover, the fixed tab
 * bar shows once the in-list tab header (list position 2) has scrolled away, and the back-to-top
 * button shows after a few rows.
 */
public class ListScrollHandler implements AbsListView.OnScrollListener {
    public final WeddingCelebrationSeriesDetailActivity activity;

    public ListScrollHandler(WeddingCelebrationSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        activity.updateTitleAlpha(firstVisibleItem);
        if (activity.topTabLayout != null) {
            activity.topTabLayout.setVisibility(firstVisibleItem >= 2 ? View.VISIBLE : View.GONE);
        }
        if (activity.backTopView != null) {
            activity.backTopView.setVisibility(firstVisibleItem >= 3 ? View.VISIBLE : View.GONE);
        }
    }
}
