/*
 * Resizes an image container once its bitmap finishes loading, so the image fills the screen width
 * at the bitmap's own aspect ratio. The layout being resized is the one passed to the constructor,
 * not the view handed to the callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationCaseDetailActivity;
import com.torvara.android.widget.DxlImageLayout;

public class AspectRatioImageListener extends DxlImageLayout.SimpleLoadingListener {

    public final WeddingCelebrationCaseDetailActivity.ImageAdapter listener;
    public final DxlImageLayout imageLayout;


    public AspectRatioImageListener(WeddingCelebrationCaseDetailActivity.ImageAdapter listener, DxlImageLayout imageLayout) {
        this.listener = listener;
        this.imageLayout = imageLayout;
    }

    @Override
    public void onLoadingComplete(String imageUri, DxlImageLayout view, Bitmap loadedImage) {
        // Height is screen width times bitmap height over bitmap width, multiplied before dividing
        // so integer math keeps precision; e.g. 1080 wide screen, 800x600 bitmap gives
        // 1080*600/800 = 810.
        LinearLayout.LayoutParams linearParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenWidth() * loadedImage.getHeight() / loadedImage.getWidth());
        imageLayout.setLayoutParams(linearParams);
    }
}
