/*
 * When an image is re-uploaded, drops its id from the view's failed tasks and tells the upload
 * listener, if one is set, that the image was removed.
 */
package unnamed;

import com.torvara.android.widget.album.ImageUploadView;
import com.torvara.android.widget.album.PhotoHorizontalNewView;

public class UploadListener implements ImageUploadView.ReuploadListener {
    public final PhotoHorizontalNewView view;

    public UploadListener(PhotoHorizontalNewView view) {
        this.view = view;
    }

    @Override
    public void onReupload(String id) {
        view.failureTasks.remove(id);
        if (view.onUploadListener != null) view.onUploadListener.onImageRemoved(id);
    }
}
