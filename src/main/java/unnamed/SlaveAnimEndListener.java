/*
 * Animator update listener that drives the gallery: each frame copies the animated value into its
 * percent field, then calls slaveUpdate, so the animator must produce Float values.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.torvara.android.widget.DxlImageGalleryView;

public class SlaveAnimEndListener implements ValueAnimator.AnimatorUpdateListener {
    
    public final DxlImageGalleryView gallery;
    
    public SlaveAnimEndListener(DxlImageGalleryView gallery) {
        this.gallery = gallery;
    }
    
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        gallery.percent = (Float) valueAnimator.getAnimatedValue();
        gallery.slaveUpdate();
    }
}
