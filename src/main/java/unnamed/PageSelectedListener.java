package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelBizImageActivity;
import com.torvara.android.widget.DxlImageGalleryView;

/**
 * Page of the celebration business gallery: the gallery state and the last position follow it.
 */
public class PageSelectedListener implements DxlImageGalleryView.PageSelectedListener {
    public final WeddingCelBizImageActivity activity;

    public PageSelectedListener(WeddingCelBizImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int pos, int size) {
        activity.galleryState.update(pos, size);
        activity.lastPosition = pos;
    }
}
