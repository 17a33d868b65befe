/*
 * Turns vertical flings on a gallery view into an open or closed flag: a fast upward fling sets
 * toOpen to true, and a fast downward fling sets it to false.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.torvara.android.widget.DxlImageGalleryView;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final DxlImageGalleryView gallery;

    public GestureListener(DxlImageGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        super.onFling(e1, e2, velocityX, velocityY);
        // Velocity is in pixels per second and negative means upward; for example -2500 opens,
        // while 1500 changes nothing and returns false, so the fling is not reported as handled.
        if (velocityY < -2000) {
            gallery.toOpen = true;
            return true;
        } else if (velocityY > 2000) {
            gallery.toOpen = false;
            return true;
        } else {
            return false;
        }
    }
}
