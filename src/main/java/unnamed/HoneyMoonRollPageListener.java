package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.model.honeymoon.HoneyMoonIndexModel;
import com.torvara.android.view.honeymoon.HoneyMoonIndexActivity;

import java.util.List;

/**
 * Honeymoon home banner: the name and price under the banner follow the picture shown.
 */
public class HoneyMoonRollPageListener implements ViewPager.OnPageChangeListener {
    public final HoneyMoonIndexActivity activity;

    public HoneyMoonRollPageListener(HoneyMoonIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        List<HoneyMoonIndexModel> related = activity.honeyMoonModel.getRelated();
        if (related == null || related.isEmpty()) {
            return;
        }
        // The roll may be endless, so the position is folded onto the banner list.
        HoneyMoonIndexModel model = related.get(position % related.size());
        activity.nameText.setText(model.getName());
        activity.descText.setText("\u00A5" + model.getPrice() + "起");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
