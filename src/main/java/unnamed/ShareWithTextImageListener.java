package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * WeChat-moments share of the happy-time album with its text, run once the album cover has loaded
 * (without a cover the share goes out without a thumbnail).
 */
public class ShareWithTextImageListener extends SimpleImageLoadingListener {
    public final HappyTimeShareListener owner;
    public final String text;
    public final String url;

    public ShareWithTextImageListener(HappyTimeShareListener owner, String text, String url) {
        this.owner = owner;
        this.text = text;
        this.url = url;
    }

    private void share(Bitmap bitmap) {
        Bitmap thumb = bitmap == null ? null : BitmapUtil.toThumbnail(bitmap, 100);
        ShareManager.getInstance().shareToWeChat(owner.activity, thumb, text, text, url, true);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        share(loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        share(null);
    }
}
