/*
 * Puts the result of a Universal Image Loader request into the new-story screen's cover image;
 * only the completion callback acts, while the started, failed and cancelled callbacks do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.story.NewStoryActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class StoryImageLoadListener implements ImageLoadingListener {
    public final NewStoryActivity activity;

    public StoryImageLoadListener(NewStoryActivity newStoryActivity) {
        this.activity = newStoryActivity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View v) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap falls back to the image_load_h drawable.
        if (loadedImage == null) {
            this.activity.coverImage.setImageResource(R.drawable.image_load_h);
        } else {
            this.activity.coverImage.setImageBitmap(loadedImage);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View v) {
    }
}
