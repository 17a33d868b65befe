/*
 * Only onPageSelected acts; the two scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.model.overseaswedding.WeddingImageModel;
import com.torvara.android.view.overseaswedding.OverseasWeddingImageActivity;

/**
 * Overseas wedding picture viewer: the caption under the picture follows the page shown.
 */
public class OverseasImagePageListener implements ViewPager.OnPageChangeListener {
    public final OverseasWeddingImageActivity activity;

    public OverseasImagePageListener(OverseasWeddingImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The index is stored before the bounds check. So currentPage follows the pager even when
        // no model exists at that position, and the caption then keeps its old text.
        activity.currentPage = position;
        if (activity.imageModels == null || position < 0 || position >= activity.imageModels.size()) {
            return;
        }
        WeddingImageModel model = activity.imageModels.get(position);
        activity.countText.setText(model.getName());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
