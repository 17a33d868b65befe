/*
 * Image loader callback that puts the user's avatar into the community presenter's avatar view
 * once the image has loaded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Puts the user's stored avatar, once loaded, into the community page's avatar view.
 */
public class AvatarLoadListener extends SimpleImageLoadingListener {
    public final CommunityLoginCallback callback;

    public AvatarLoadListener(CommunityLoginCallback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing when no bitmap came back or the presenter has no avatar view; other loader
     * events keep the base class's empty handling.
     */
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null && callback.presenter.avatarView != null) {
            callback.presenter.avatarView.setImageBitmap(loadedImage);
        }
    }
}
