package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.torvara.android.view.wedding.WeddingMainActivity;

/**
 * Shows the pinned tab bar (top_tab_container) in place of the in-list tab bar (the last list
 * header) once that header reaches the top, and the in-list bar again when the list is back.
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
        floatTab.setVisibility(pinned ? View.INVISIBLE : View.VISIBLE);
        WeddingMainActivity.getTopTabContainer(activity).setVisibility(pinned ? View.VISIBLE : View.GONE);
        View line = WeddingMainActivity.getTopBottomLine(activity);
        if (line != null) {
            line.setVisibility(pinned ? View.VISIBLE : View.GONE);
        }
    }
}
