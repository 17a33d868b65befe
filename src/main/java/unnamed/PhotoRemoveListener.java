/*
 * Delete listener for an upload thumbnail. It drops the thumbnail's file path from the photo
 * strip's selected URLs, then tells the strip that its data changed so it can refresh.
 */
package unnamed;

import com.torvara.android.widget.album.ImageUploadView;
import com.torvara.android.widget.album.PhotoHorizontalView;

public class PhotoRemoveListener implements ImageUploadView.DeleteListener {
    public final PhotoHorizontalView view;

    public PhotoRemoveListener(PhotoHorizontalView view) {
        this.view = view;
    }

    @Override
    public void onDelete(ImageUploadView iv) {
        view.selectedImageUrls.remove(iv.getFilePath());
        view.onDataSetChanged();
    }
}
