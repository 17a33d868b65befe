/*
 * Logs an analytics event naming the selected tag when the discovery list's pager changes page;
 * scroll callbacks are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.model.discovery.Tag;
import com.torvara.android.view.discovery.DiscoveryProductListActivity;

public class TagPageChangeListener implements ViewPager.OnPageChangeListener {
    public final DiscoveryProductListActivity activity;

    public TagPageChangeListener(DiscoveryProductListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int idx) {

        // A page with no matching tag logs nothing instead of throwing; with five tags, for
        // example, index 5 is skipped.
        if (idx >= 0 && idx < activity.tags.size()) {

            AnalyticsHelper.logEvent(activity, "婚品列表", "Faxian_Small_category",
                    activity.tags.get(idx).getName());
        }
    }

}
