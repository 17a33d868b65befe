/*
 * Bridges image loader callbacks to a DxlImageLayout. It clears the view and starts the layout's
 * loading state on start, stops it on completion, resizes the layout to the image's aspect ratio
 * when mAdjustToImage is set, and fades in a URI only the first time it completes. Each of the
 * four events is then passed to the layout's outer listener, when one is set, with the layout
 * itself as the view. The layout's displayedImages set is the shared record of which URIs have
 * already faded in.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.torvara.android.widget.DxlImageLayout;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLayoutLoadingListener implements ImageLoadingListener {

    public final DxlImageLayout layout;

    /**
     * 构造
     *
     * @param dxlImageLayout layout
     */
    public ImageLayoutLoadingListener(DxlImageLayout dxlImageLayout) {
        layout = dxlImageLayout;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        if (layout.outerImageLoadingListener != null) {
            layout.outerImageLoadingListener.onLoadingCancelled(imageUri, layout);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Completion work runs under this listener's lock, so completions delivered through it
        // update the layout's size and displayedImages one at a time.
        synchronized (this) {
            layout.stopLoading();
            if (layout.mAdjustToImage) {
                int oldWidth = layout.mImageView.getMeasuredWidth();
                int oldHeight = layout.mImageView.getMeasuredHeight();
                // Resizes only when the image size differs from the measured view, both image
                // sides are positive and the view has a measured width.
                if ((oldWidth != loadedImage.getWidth() || oldHeight != loadedImage.getHeight())
                        && loadedImage.getWidth() > 0 && loadedImage.getHeight() > 0 && oldWidth > 0) {
                    double ratio = 0;
                    double newHeight = 0;
                    double destHeight = 0;
                    // The height keeps the image's aspect ratio at the view's current width: a
                    // 1200x800 image in a 600-wide view gives ratio 2.0 and destHeight 400.0, so
                    // the layout becomes 600x400; the int cast drops any fraction.
                    ratio = loadedImage.getWidth() / (double) oldWidth;
                    newHeight = (double)loadedImage.getHeight();
                    destHeight = newHeight / ratio;
                    layout.setLayoutSize(oldWidth, (int) destHeight);
                }
            }
            if (loadedImage != null && view instanceof ImageView) {
                final ImageView imageView = (ImageView) view;
                // The fade runs only for a URI not yet in displayedImages, so a later reload of
                // the same URI shows without the animation.
                boolean firstDisplay = !layout.displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 600);
                    layout.displayedImages.add(imageUri);
                }
            }

            if (layout.outerImageLoadingListener != null) {
                layout.outerImageLoadingListener.onLoadingComplete(imageUri, layout, loadedImage);
            }
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (layout.outerImageLoadingListener != null) {
            // The loader's fail reason is rewrapped with type UNKNOWN; only its cause is carried
            // over to the outer listener.
            layout.outerImageLoadingListener.onLoadingFailed(imageUri, layout, new DxlImageLayout.FailReason2(DxlImageLayout.FailReason2.FailType.UNKNOWN, failReason.getCause()));
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // Clearing the bitmap first keeps a reused view from showing its previous image while the
        // new one loads.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(null);
        }
        layout.startLoading();
        if (layout.outerImageLoadingListener != null) {
            layout.outerImageLoadingListener.onLoadingStarted(imageUri, layout);
        }
    }
}
