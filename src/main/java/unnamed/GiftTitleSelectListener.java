/*
 * Tab listener for the gift list screen's title indicator: selecting tab i moves the screen's view
 * pager to page i, so tabs and pages stay matched by index.
 */
package unnamed;

import com.torvara.android.view.pay.GiftZhuCeListActivity;
import com.torvara.android.widget.viewflow.GiftTitleIndicator;

public class GiftTitleSelectListener implements GiftTitleIndicator.OnTabChangeListener {

    public final GiftZhuCeListActivity activity;

    public GiftTitleSelectListener(GiftZhuCeListActivity giftzhucelistactivity) {
        this.activity = giftzhucelistactivity;
    }

    @Override
    public void onTabChanged(int i) {
        GiftZhuCeListActivity.getViewPager(this.activity).setCurrentItem(i);
    }
}
