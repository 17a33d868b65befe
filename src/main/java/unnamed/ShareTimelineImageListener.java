package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Sina Weibo share of the happy-time album (text with the album link and its cover picture), run
 * once the cover has loaded.
 */
public class ShareTimelineImageListener extends SimpleImageLoadingListener {
    public final HappyTimeShareListener owner;
    public final String text;

    public ShareTimelineImageListener(HappyTimeShareListener owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        ShareManager.getInstance().shareBitmapToSina(owner.activity, loadedImage, text);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        ShareManager.getInstance().shareBitmapToSina(owner.activity, null, text);
    }
}
