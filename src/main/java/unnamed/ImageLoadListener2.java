/*
 * When Universal Image Loader finishes loading a photo, this listener runs the base listener's
 * completion step and then shows the loaded bitmap in the upload view's photo.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.torvara.android.widget.album.ImageUploadView;
import com.torvara.android.widget.album.PhotoHorizontalView;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ImageLoadListener2 extends SimpleImageLoadingListener {

    public final PhotoHorizontalView photoView;
    public final ImageUploadView uploadView;

    public ImageLoadListener2(PhotoHorizontalView photoView, ImageUploadView uploadView) {
        super();
        this.photoView = photoView;
        this.uploadView = uploadView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // The bitmap is set on the upload view's own photo, not on the view the loader passes in.
        uploadView.getPhoto().setImageBitmap(loadedImage);
    }
}
