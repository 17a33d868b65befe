package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Image load of a web page's share: once the share image has loaded (or failed to), the web
 * view's share dialog opens with that bitmap (null on failure).
 */
public class WebShareImageListener extends SimpleImageLoadingListener {
    public final ShareImageTask task;

    public WebShareImageListener(ShareImageTask task) {
        this.task = task;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        task.webView.shareDialog(task.activity, loadedImage, task.shareTitle, task.shareContent, task.imageUrl);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        task.webView.shareDialog(task.activity, null, task.shareTitle, task.shareContent, task.imageUrl);
    }
}
