package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity;
import com.torvara.android.widget.DxlImageLayout;

/**
 * Cover of a celebration series: the loaded image is kept as the cover drawable and the cover is
 * sized to the page width with the image's aspect ratio.
 */
public class CoverImageLoadCallback extends DxlImageLayout.SimpleLoadingListener {
    public final WeddingCelebrationSeriesDetailActivity activity;

    public CoverImageLoadCallback(WeddingCelebrationSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, DxlImageLayout view, Bitmap loadedImage) {
        if (loadedImage == null || loadedImage.getWidth() == 0) {
            return;
        }
        activity.coverDrawable = new BitmapDrawable(activity.getResources(), loadedImage);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = width * loadedImage.getHeight() / loadedImage.getWidth();
        activity.setCoverSize(width, height);
    }
}
