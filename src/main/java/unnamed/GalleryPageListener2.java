/*
 * Receives page-selection events from a gallery view it keeps a reference to, and takes no action
 * on them.
 */
package unnamed;

import com.torvara.android.widget.DxlImageGalleryView;

public class GalleryPageListener2 implements DxlImageGalleryView.PageSelectedListener {

    public final DxlImageGalleryView galleryView;

    public GalleryPageListener2(DxlImageGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public void onPageSelected(int pos, int size) {
    }
}
