package unnamed;

import com.torvara.android.widget.DxlImageGalleryView;

public class GalleryTransitionListener implements Animation2.AnimationCallback {

    public final DxlImageGalleryView gallery;

    public GalleryTransitionListener(DxlImageGalleryView dxlImageGalleryView) {
        gallery = dxlImageGalleryView;
    }

    @Override
    public void onAnimationRepeat(Animation2 animation) {
    }

    @Override
    public void onAnimationCancel(Animation2 animation) {
    }

    @Override
    public void onAnimationStart(Animation2 animation) {
    }

    @Override
    public void onAnimationEnd(Animation2 animation) {
        // When the animation ends, slaveState records 0 if percent is exactly zero and 1
        // otherwise.
        gallery.slaveState = (gallery.percent == 0.0f ? 0 : 1);
    }
}
