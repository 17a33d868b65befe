package unnamed;

import com.torvara.android.widget.DxlImageGalleryView;

public class SlaveAnimEndListener implements ImageCacheCleaner.AnimatorUpdateListener {
    
    public final DxlImageGalleryView gallery;
    
    public SlaveAnimEndListener(DxlImageGalleryView gallery) {
        this.gallery = gallery;
    }
    
    @Override
    public void onAnimationUpdate(ImageCacheCleaner valueAnimator) {
        // The animator must produce Float values, or this cast fails. percent is stored before
        // slaveUpdate runs.
        gallery.percent = (Float) valueAnimator.getAnimatedValue();
        gallery.slaveUpdate();
    }
}
