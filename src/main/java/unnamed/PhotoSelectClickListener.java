/*
 * Toggles a photo's selection in the image adapter. It shows or hides the check and mask icons,
 * keeps selectedPaths in step, and then tells the adapter's listener.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * 图片选中/取消选中点击监听器。
 */
public class PhotoSelectClickListener implements View.OnClickListener {

    /**
     * The adapter owns the shared selectedPaths collection, the columns limit and the change
     * listener, all of which this listener changes or reads.
     */
    public final ImageAdapter host;
    public final ImageView checkIcon;
    public final ImageView maskIcon;
    public final String photoUrl;

    public PhotoSelectClickListener(ImageAdapter host, ImageView checkIcon,
                                    ImageView maskIcon, String photoUrl) {
        this.host = host;
        this.checkIcon = checkIcon;
        this.maskIcon = maskIcon;
        this.photoUrl = photoUrl;
    }

    @Override
    public void onClick(View v) {
        // A visible check mark means the photo is selected, so tapping it
        // deselects.
        if (checkIcon.getVisibility() == View.VISIBLE) {
            checkIcon.setVisibility(View.GONE);
            maskIcon.setVisibility(View.GONE);
            host.selectedPaths.remove(photoUrl);
        } else if (host.selectedPaths.size() == host.columns) {
            ImageAdapter imageAdapter = host;
            imageAdapter.activity.showToast("您最多只能选择" + imageAdapter.columns + "张照片");
            return;
        } else {
            checkIcon.setVisibility(View.VISIBLE);
            maskIcon.setVisibility(View.VISIBLE);
            host.selectedPaths.add(photoUrl);
        }
        // The listener is notified after either a select or a deselect, and only when one is set.
        if (host.listener != null) {
            host.listener.onChanged();
        }
    }
}
