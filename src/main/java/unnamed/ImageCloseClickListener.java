package unnamed;

import android.view.View;

import com.torvara.android.view.common.BaseImageActivity;

/**
 * Close button of the image gallery's title bar: leaves the gallery.
 */
public class ImageCloseClickListener implements View.OnClickListener {
    public final BaseImageActivity activity;

    public ImageCloseClickListener(BaseImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
