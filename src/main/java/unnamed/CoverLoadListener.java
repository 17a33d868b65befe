package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.torvara.android.widget.DxlImageLayout;

/**
 * Cover of a wedding series: the loaded image is kept as the cover drawable and the cover is
 * sized to the screen width with the image's aspect ratio.
 */
public class CoverLoadListener extends DxlImageLayout.SimpleLoadingListener {
    public final WeddingSeriesDetailFragment fragment;

    public CoverLoadListener(WeddingSeriesDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingComplete(String imageUri, DxlImageLayout view, Bitmap loadedImage) {
        if (loadedImage == null || loadedImage.getWidth() == 0 || view == null) {
            return;
        }
        fragment.coverDrawable = new BitmapDrawable(view.getResources(), loadedImage);
        int width = view.getResources().getDisplayMetrics().widthPixels;
        int height = width * loadedImage.getHeight() / loadedImage.getWidth();
        fragment.layoutCover(width, height);
    }
}
