/*
 * When the image loader finishes, shows the loaded bitmap in the story cover activity's cover
 * image. If the bitmap is null, it shows the default image instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.story.StoryCoverSettingActivity;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class StoryCoverLoadingListener extends SimpleImageLoadingListener {
    private final StoryCoverSettingActivity activity;

    public StoryCoverLoadingListener(StoryCoverSettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Calls the base handler first so its completion handling still runs.
        super.onLoadingComplete(imageUri, view, loadedImage);
        if (loadedImage == null) {
            activity.coverImage.setImageResource(R.drawable.image_load_default);
        } else {
            activity.coverImage.setImageBitmap(loadedImage);
        }
    }
}
