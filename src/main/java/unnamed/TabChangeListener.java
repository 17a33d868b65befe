/*
 * Listens to the product list's tag pager only to log an analytics event naming the selected tag.
 * The two scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.model.discovery.Tag;
import com.torvara.android.view.discovery.DiscoveryProductListActivity;

/**
 * Tag tabs of the product list: records which tag was opened (the pager shows the page itself).
 */
public class TabChangeListener implements ViewPager.OnPageChangeListener {
    public final DiscoveryProductListActivity activity;

    public TabChangeListener(DiscoveryProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The bounds check skips logging when the page has no matching tag instead of throwing.
        // For example, position 3 with only three tags loaded logs nothing.
        if (position >= 0 && position < activity.tags.size()) {
            Tag tag = activity.tags.get(position);
            AnalyticsHelper.logEvent(activity, "婚品列表", "Faxian_Hunpin_List_Tab", tag.getName());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
