/*
 * Fades a loaded bitmap into its ImageView over 600 ms, but only the first time each URI finishes
 * loading. A shared list of URIs that have already been animated decides this. Null bitmaps and
 * views that are not ImageViews are ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FadeInImageListener extends SimpleImageLoadingListener {

	/**
	 * Static and synchronized, so every listener instance and loading thread sees one shared
	 * record. Entries are only ever added here, never removed.
	 */
	public static final List<String> loadedUrls = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		if (loadedImage != null) {
			if (view instanceof ImageView) {
				ImageView imageView = (ImageView) view;
				boolean isFirstDisplay = !loadedUrls.contains(imageUri);
				if (isFirstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 600);
					loadedUrls.add(imageUri);
				}
			}
		}
	}
}
