package unnamed;

import android.view.View;

import com.torvara.android.widget.album.ImageAllActivity;

/**
 * The back arrow of the all-images grid: leaves it like the back key does.
 */
public class ImageAllBackClickListener implements View.OnClickListener {

    public final ImageAllActivity activity;

    public ImageAllBackClickListener(ImageAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.back(v);
    }
}
