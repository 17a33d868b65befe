/*
 * Keeps the caption under the honeymoon image pager matched to the page shown, reading the
 * selected page's model from the activity's image list. The scroll callbacks are left empty.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.model.honeymoon.ItemImageModel;
import com.torvara.android.view.honeymoon.HoneyMoonImageActivity;

public class HoneyMoonImagePageListener implements ViewPager.OnPageChangeListener {

    public final HoneyMoonImageActivity activity;

    public HoneyMoonImagePageListener(HoneyMoonImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The page position indexes the image model list directly, so the pager must not have more
        // pages than the list has entries.
        ItemImageModel model = HoneyMoonImageActivity.getImageModels(activity).get(position);
        HoneyMoonImageActivity.getBottomText(activity).setText(model.getName());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
