/*
 * Scrolls the current page back to the top if it is a LoadMoreListFragment, and then always shows
 * the detail page of the hosting activity.
 */
package unnamed;

import android.view.View;

public class BackTopClickListener implements View.OnClickListener {
    public final WeddingSeriesContentFragment holder;

    public BackTopClickListener(WeddingSeriesContentFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (WeddingSeriesContentFragment.getCurrentFragment(holder) instanceof LoadMoreListFragment) {
            ((LoadMoreListFragment) WeddingSeriesContentFragment.getCurrentFragment(holder)).listView.smoothScrollToPosition(0);
        }
        holder.detailActivity.showDetailPage();
    }
}
