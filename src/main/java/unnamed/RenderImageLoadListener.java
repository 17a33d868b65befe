/*
 * Handles a loaded bitmap for an invitation render view. It sets the bitmap into the target
 * RenderImageView using the render view's context, marks the tag as picked, and links the tag and
 * the image view both ways.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.torvara.android.view.invitations.RenderImageView;
import com.torvara.android.view.invitations.RenderView;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class RenderImageLoadListener extends SimpleImageLoadingListener {
    public final RenderView.RenderImageTag holder;
    public final RenderView view;
    public final RenderImageView imageView;

    public RenderImageLoadListener(RenderView view, RenderImageView imageView, RenderView.RenderImageTag holder) {
        this.view = view;
        this.imageView = imageView;
        this.holder = holder;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The superclass call keeps the library's default handling of completion.
        super.onLoadingComplete(imageUri, view, loadedImage);
        this.imageView.setupImage(this.view.mContext, loadedImage, null, null);
        // The tag is marked picked only after a successful load; failed or cancelled loads go to
        // the superclass methods and leave the tag unchanged.
        this.holder.setPicked(true);
        this.imageView.setTag(this.holder);
        // The view holds the tag and the tag holds the view, so either one can be reached from the
        // other.
        this.holder.imageView = this.imageView;
    }
}
