/*
 * Scroll listener that tells a pull-to-next view whether its list is at the top or the bottom,
 * resetting both flags on every scroll callback.
 */
package unnamed;

import android.widget.AbsListView;

import com.torvara.android.widget.pulltonextlayout.PullToNextView;

public class PullToNextScrollListener implements AbsListView.OnScrollListener {
    
    public final PullToNextView pullToNextView;
    
    public PullToNextScrollListener(PullToNextView pullToNextView) {
        this.pullToNextView = pullToNextView;
    }
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
    
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem == 0) {
            pullToNextView.isListViewTop = true;
        } else {
            pullToNextView.isListViewTop = false;
        }

        // The bottom is reached when the first index plus the visible count equals the total, for
        // example 8 + 2 == 10; an empty list counts as both top and bottom.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            pullToNextView.isListviewBottom = true;
        } else {
            pullToNextView.isListviewBottom = false;
        }
    }
}
