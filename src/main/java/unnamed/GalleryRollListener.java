/*
 * Image-roll click handler that runs the gallery's info animation, but only while the gallery is
 * in portrait mode.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.DxlImageGalleryView;
import com.torvara.android.widget.DxlImageRollView;

public class GalleryRollListener implements DxlImageRollView.OnImageClickListener {
    public final DxlImageGalleryView view;

    public GalleryRollListener(DxlImageGalleryView galleryView) {
        view = galleryView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clicks made while not in portrait are ignored.
        if (this.view.isPortrait) {
            this.view.infoAnim();
        }
    }
}
