/*
 * Image-loading listener that runs when an image finishes loading. It sets the bitmap up in the
 * render image view and marks the render tag as picked.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.torvara.android.view.invitations.RenderImageView;
import com.torvara.android.view.invitations.RenderView;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class RenderImageLoadListener2 extends SimpleImageLoadingListener {

    public final RenderView renderView;
    public final RenderImageView imageView;
    public final RenderView.RenderImageTag callback;

    public RenderImageLoadListener2(RenderView renderView, RenderImageView imageView, RenderView.RenderImageTag callback) {
        this.renderView = renderView;
        this.imageView = imageView;
        this.callback = callback;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        imageView.setupImage(renderView.mContext, loadedImage, null, null);
        // Tag and view are linked both ways: the view holds the tag as its tag, and the tag's
        // imageView field points back to the view.
        callback.setPicked(true);
        imageView.setTag(callback);
        callback.imageView = imageView;
    }
}
