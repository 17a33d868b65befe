package unnamed;

import com.torvara.android.widget.album.ImageUploadView;
import com.torvara.android.widget.album.PhotoHorizontalView;

/**
 * "Upload again" on a failed photo of PhotoHorizontalView: the path leaves the failure list, its
 * progress starts over and the upload listener is handed the path again, which starts a new upload.
 */
public class ReuploadListener implements ImageUploadView.ReuploadListener {

    public final PhotoHorizontalView view;

    public ReuploadListener(PhotoHorizontalView view) {
        this.view = view;
    }

    @Override
    public void onReupload(String filePath) {
        view.failureTasks.remove(filePath);
        if (view.photoMap.containsKey(filePath)) {
            view.photoMap.get(filePath).setProgress(0);
        }
        if (view.onUploadListener != null) {
            view.onUploadListener.onImageAdded(filePath);
        }
    }
}
