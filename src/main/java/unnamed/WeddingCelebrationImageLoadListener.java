/*
 * Once an image finishes loading, resizes its layout to fill the width and sets the height from
 * the bitmap's aspect ratio, so the image shows without distortion.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationCaseDetailInfoActivity;
import com.torvara.android.widget.DxlImageLayout;

public class WeddingCelebrationImageLoadListener extends DxlImageLayout.SimpleLoadingListener {
		public final WeddingCelebrationCaseDetailInfoActivity.ImageAdapter caseInfo;
		public final DxlImageLayout imageLayout;

		public WeddingCelebrationImageLoadListener(WeddingCelebrationCaseDetailInfoActivity.ImageAdapter caseInfo, DxlImageLayout imageLayout) {
			this.caseInfo = caseInfo;
			this.imageLayout = imageLayout;
		}

		@Override
		public void onLoadingComplete(String imageUri, DxlImageLayout view, Bitmap loadedImage) {
			// The height is the screen width times the image height divided by the image width, in
			// integer math with the multiplication done first. For example, a 1080 screen and an
			// 800x600 bitmap give 1080*600/800 = 810.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenWidth()
					* loadedImage.getHeight() / loadedImage.getWidth());
			imageLayout.setLayoutParams(layoutParams);
		}
	}
