/*
 * Keeps the honeymoon image activity's page counter in step with the gallery by writing the
 * selected page and total as "page/total", for example 3/12.
 */
package unnamed;

import com.torvara.android.view.honeymoon.HoneyMoonImageActivity;
import com.torvara.android.widget.DxlImageGalleryView;

public class ImageGalleryPageListener implements DxlImageGalleryView.PageSelectedListener {
    public final HoneyMoonImageActivity activity;

    public ImageGalleryPageListener(HoneyMoonImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int page, int total) {
        activity.pageText.setText(page + "/" + total);
    }
}
