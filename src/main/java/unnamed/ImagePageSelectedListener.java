package unnamed;

import com.torvara.android.view.common.BaseImageActivity;
import com.torvara.android.widget.DxlImageGalleryView;

/**
 * Keeps the gallery's page counter ("3/12") and pageIndex in step with the page on screen.
 */
public class ImagePageSelectedListener implements DxlImageGalleryView.PageSelectedListener {
    public final BaseImageActivity activity;

    public ImagePageSelectedListener(BaseImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int pos, int size) {
        activity.pageIndex = pos;
        activity.pageText.setText((pos + 1) + "/" + size);
    }
}
