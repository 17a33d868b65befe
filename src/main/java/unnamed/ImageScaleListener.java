/*
 * Chooses how HappyTimeActivity's album view scales each image, based on the loaded bitmap's
 * shape, after the base listener's completion handling runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.torvara.android.view.happytime.HappyTimeActivity;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ImageScaleListener extends SimpleImageLoadingListener {

	public final HappyTimeActivity activity;

	public ImageScaleListener(HappyTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		// Portrait bitmaps such as 600x800 are cropped to fill the view; square or landscape ones
		// such as 800x800 are fitted whole.
		if (loadedImage.getHeight() > loadedImage.getWidth()) {
			HappyTimeActivity.getAlbumView(activity).setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			HappyTimeActivity.getAlbumView(activity).setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
	}
}
