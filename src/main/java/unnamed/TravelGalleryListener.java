/*
 * Page-selection listener for an image gallery; it holds the activity, but onPageSelected has an
 * empty body, so a selection has no effect.
 */
package unnamed;

import com.torvara.android.view.travel.TravelBizImageActivity;
import com.torvara.android.widget.DxlImageGalleryView;

public class TravelGalleryListener implements DxlImageGalleryView.PageSelectedListener {
    public final TravelBizImageActivity activity;
    public TravelGalleryListener(TravelBizImageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPageSelected(int position, int total) {
    }
}
