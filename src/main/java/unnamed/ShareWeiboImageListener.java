package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * WeChat-friend share of the happy-time album, run once the album cover has loaded (without a
 * cover the share goes out without a thumbnail).
 */
public class ShareWeiboImageListener extends SimpleImageLoadingListener {
    public final HappyTimeShareListener owner;
    public final String url;

    public ShareWeiboImageListener(HappyTimeShareListener owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    private void share(Bitmap bitmap) {
        Bitmap thumb = bitmap == null ? null : BitmapUtil.toThumbnail(bitmap, 100);
        ShareManager.getInstance().shareToWeChat(owner.activity, thumb, owner.activity.album.getTitle(),
                "我们的幸福时光与您分享!", url, false);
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
