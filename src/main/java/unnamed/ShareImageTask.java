/*
 * Opens a web view's share dialog, first loading the share image when a URL is given. With a URL,
 * the image is loaded through Universal Image Loader, and a WebShareImageListener built on this
 * task receives the result. Without a URL, the dialog opens at once with no bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.torvara.android.BaseActivity;
import com.torvara.android.widget.webview.DxlWebView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ShareImageTask implements Runnable {

    public final DxlWebView webView;
    public final BaseActivity activity;
    public final String imageUrl;
    public final String shareTitle;
    public final String shareContent;

    public ShareImageTask(DxlWebView webView, String imageUrl, BaseActivity activity, String shareTitle,
                   String shareContent) {
        this.webView = webView;
        this.imageUrl = imageUrl;
        this.activity = activity;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(imageUrl)) {
            // The image is subsampled by integer factors, cached on disk and decoded as RGB_565,
            // which uses two bytes per pixel instead of four.
            final DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();

            ImageLoader.getInstance().loadImage(imageUrl, options, new WebShareImageListener(this));
        } else {
            webView.shareDialog(activity, null, shareTitle, shareContent, imageUrl);
        }
    }
}
