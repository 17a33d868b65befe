package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.torvara.android.widget.DxlImageGalleryView;

/**
 * Listens to the gallery's info-layer toggle. A faded-out title bar still takes touches, so it is
 * made invisible once the hide has finished, and visible again as soon as a show starts.
 */
public class InfoAnimListener extends AnimatorListenerAdapter {

    public final DxlImageGalleryView gallery;

    public InfoAnimListener(DxlImageGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        gallery.titleBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The gallery flips isInfoVisible right after starting the set, so here it already
        // holds the state the animation led to.
        if (!gallery.isInfoVisible) {
            gallery.titleBar.setVisibility(View.INVISIBLE);
        }
    }
}
