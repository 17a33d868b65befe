/*
 * Scrolls the photo strip to its right end when its content is wider than the view.
 */
package unnamed;

import com.torvara.android.widget.album.ImageUploadView;
import com.torvara.android.widget.album.PhotoHorizontalView;

public class ScrollToPickRunnable implements Runnable {
	public final PhotoHorizontalView photoView;
	public final ImageUploadView uploadView;
	
    public ScrollToPickRunnable(PhotoHorizontalView photohorizontalview, ImageUploadView imageuploadview) {
        photoView = photohorizontalview;
        uploadView = imageuploadview;
    }

    public void run() {
        int i = photoView.getWidth();
        int j = photoView.container.getChildCount();
        // Estimates the content width as every child but one at the upload view's width, plus the
        // pick view's width. For example, 6 children with widths 120 and 100 give 5*120+100 = 700,
        // so a 500-wide view scrolls to x = 200.
        j = (j - 1) * uploadView.getWidth() + photoView.pick.getWidth();
        if (j > i)
            photoView.smoothScrollTo(j - i, 0);
    }
}
