/*
 * Keeps a thumbnail of the product cover on the product page once the image has loaded, for
 * sharing. Start, failure and cancel are ignored, so in those cases coverBitmap keeps whatever
 * value it had before.
 */
package unnamed;

import android.graphics.Bitmap;

import com.torvara.android.view.discovery.DiscoveryProductDetailActivity;
import com.torvara.android.widget.DxlImageLayout;

/**
 * Keeps the loaded product cover as the share thumbnail of the product page.
 */
public class CoverLoadedListener implements DxlImageLayout.LoadingListener {
    public final DiscoveryProductDetailActivity activity;

    public CoverLoadedListener(DiscoveryProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, DxlImageLayout view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, DxlImageLayout view, DxlImageLayout.FailReason2 failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, DxlImageLayout view, Bitmap loadedImage) {
        // A null bitmap leaves coverBitmap unchanged. Otherwise the page stores the result of
        // BitmapUtil.toThumbnail, not the full image.
        if (loadedImage != null) {
            activity.coverBitmap = BitmapUtil.toThumbnail(loadedImage, 100);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, DxlImageLayout view) {
    }
}
