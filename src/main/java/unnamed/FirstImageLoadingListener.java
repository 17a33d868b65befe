package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * First picture of a thread, preloaded when the thread opens: kept (small) as the thread's share
 * thumbnail.
 */
public class FirstImageLoadingListener extends SimpleImageLoadingListener {
    public final ThreadDetailHandler handler;

    public FirstImageLoadingListener(ThreadDetailHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            handler.activity.thumbnail = BitmapUtil.toThumbnail(loadedImage, 100);
        }
    }
}
