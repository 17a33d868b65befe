/*
 * Image-loading listener for the web view screen. When the image finishes loading, it stores the
 * bitmap on the activity as the share image. It then starts sharing for the saved URL.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.torvara.android.view.BaseWebViewActivity;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class WebImageLoadListener extends SimpleImageLoadingListener {

    public final BaseWebViewActivity activity;
    public final String url;

    public WebImageLoadListener(BaseWebViewActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view,
                                  Bitmap loadedImage) {

        super.onLoadingComplete(imageUri, view, loadedImage);
        // shareBitmap is assigned before shareToPlatform is called, so the share step already has
        // the loaded image.
        activity.shareBitmap = loadedImage;
        activity.shareToPlatform(url);
    }
}
