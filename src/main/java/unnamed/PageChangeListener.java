/*
 * Only a page selection acts; the scroll callbacks are empty.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.model.discovery.Tag;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationStyleActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Style tabs of the celebration style list: the selected style's name is kept on the screen and
 * the switch is logged.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final WeddingCelebrationStyleActivity activity;

    public PageChangeListener(WeddingCelebrationStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        List tags = WeddingCelebrationStyleActivity.getTags(activity);
        // A position outside the tag list is ignored, so styleName keeps its value and nothing is
        // logged.
        if (position >= 0 && position < tags.size()) {
            Tag tag = (Tag) tags.get(position);
            activity.styleName = tag.getName();
            // The chosen style's name goes into the event parameters, so each logged tab switch
            // records which style was opened.
            Map<String, String> params = new HashMap<String, String>();
            params.put("style", tag.getName());
            AnalyticsHelper.logEventWithScore(activity, "婚庆风格列表页", "B_HunQing_Style_Tab", "风格Tab", params);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
