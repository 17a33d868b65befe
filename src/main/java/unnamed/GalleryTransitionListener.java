package unnamed;

import android.animation.Animator;

import com.torvara.android.widget.DxlImageGalleryView;

public class GalleryTransitionListener implements Animator.AnimatorListener {

    public final DxlImageGalleryView gallery;

    public GalleryTransitionListener(DxlImageGalleryView dxlImageGalleryView) {
        gallery = dxlImageGalleryView;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // When the animation ends, slaveState records 0 if percent is exactly zero and 1
        // otherwise.
        gallery.slaveState = (gallery.percent == 0.0f ? 0 : 1);
    }
}
