package unnamed;

import com.torvara.android.widget.album.ImageUploadView;
import com.torvara.android.widget.album.PhotoHorizontalNewView;

/**
 * Scrolls PhotoHorizontalNewView so a newly added photo, appended at the end of the strip, is
 * in view. Nothing scrolls while the strip fits.
 */
public class ScrollToNewImageTask implements Runnable {

    public final PhotoHorizontalNewView photoView;
    public final ImageUploadView uploadView;

    public ScrollToNewImageTask(PhotoHorizontalNewView photoView, ImageUploadView uploadView) {
        this.photoView = photoView;
        this.uploadView = uploadView;
    }

    @Override
    public void run() {
        int visible = photoView.getWidth();
        int contentRight = uploadView.getRight() + photoView.container.getPaddingRight();
        if (contentRight > visible) {
            photoView.smoothScrollTo(contentRight - visible, 0);
        }
    }
}
