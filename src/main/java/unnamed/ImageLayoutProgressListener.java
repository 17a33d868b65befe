package unnamed;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.torvara.android.widget.DxlImageLayout;

/**
 * Passes Universal Image Loader progress on to a DxlImageLayout's outer progress listener, with
 * the layout as the view.
 */
public class ImageLayoutProgressListener implements ImageLoadingProgressListener {
    public final DxlImageLayout layout;

    public ImageLayoutProgressListener(DxlImageLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        if (layout.outerImageLoadingProgressListener != null) {
            layout.outerImageLoadingProgressListener.onLoadingProgressChanged(imageUri, layout, current, total);
        }
    }
}
