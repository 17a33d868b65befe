/*
 * When an upload view's delete fires, this removes that view's file path from the photo view's
 * selected URLs and then asks the photo view to refresh.
 */
package unnamed;

import com.torvara.android.widget.album.ImageUploadView;
import com.torvara.android.widget.album.PhotoHorizontalNewView;

public class PhotoRemovalListener implements ImageUploadView.DeleteListener {
    public final PhotoHorizontalNewView photoView;

    public PhotoRemovalListener(PhotoHorizontalNewView view) {
        this.photoView = view;
    }

    @Override
    public void onDelete(ImageUploadView dView) {
        // The path is removed by value, and a path not in the collection leaves it unchanged.
        photoView.selectedImageUrls.remove(dView.getFilePath());
        photoView.onDataSetChanged();
    }
}
