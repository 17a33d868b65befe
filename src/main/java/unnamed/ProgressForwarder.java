/*
 * Passes image download progress on to the layout's outer progress listener, reporting the layout
 * itself instead of the inner view. When no outer listener is set, updates are dropped.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.DxlImageLayout;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class ProgressForwarder implements ImageLoadingProgressListener {

    public final DxlImageLayout layout;

    public ProgressForwarder(DxlImageLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        if (layout.outerImageLoadingProgressListener != null) {
            layout.outerImageLoadingProgressListener.onLoadingProgressChanged(imageUri, layout, current, total);
        }
    }
}
