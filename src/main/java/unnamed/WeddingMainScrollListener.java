package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.torvara.android.view.wedding.WeddingMainActivity;

/**
 * Shows the floating tab bar once the in-list tab bar (the last list header) has scrolled out of
 * view at the top, and hides it again when the header is back.
 */
public class WeddingMainScrollListener implements AbsListView.OnScrollListener {

    public final WeddingMainActivity activity;

    public WeddingMainScrollListener(WeddingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View floatTab = WeddingMainActivity.getFloatTabContainer(activity);
        if (floatTab == null) {
            return;
        }
        int tabHeaderPosition = WeddingMainActivity.getHeaderCount(activity) - 1;
        boolean pinned = firstVisibleItem >= tabHeaderPosition;
        floatTab.setVisibility(pinned ? View.VISIBLE : View.GONE);
        View line = WeddingMainActivity.getTopBottomLine(activity);
        if (line != null) {
            line.setVisibility(pinned ? View.GONE : View.VISIBLE);
        }
    }
}
