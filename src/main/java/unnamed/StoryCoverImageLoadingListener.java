/*
 * Image loader callback that puts a loaded story cover bitmap into the activity's cover view, or a
 * default image when no bitmap came back.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.story.StoryCoverSettingActivity;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class StoryCoverImageLoadingListener extends SimpleImageLoadingListener {
    public final StoryCoverSettingActivity activity;

    public StoryCoverImageLoadingListener(StoryCoverSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view,
            Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // If there is no bitmap, the default drawable is shown so the cover is not left blank.
        if (loadedImage == null) {
            activity.coverImage.setImageResource(R.drawable.image_load_default);
        } else {
            activity.coverImage.setImageBitmap(loadedImage);
        }
    }
}
