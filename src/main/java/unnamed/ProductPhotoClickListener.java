package unnamed;

import android.view.View;

import com.torvara.android.view.discovery.DiscoveryProductDetailActivity;

/**
 * A product photo row: opens the photo viewer on that photo (the viewer's first image is the
 * cover, so the row position is shifted by one). The row stores its position as the view's tag.
 */
public class ProductPhotoClickListener implements View.OnClickListener {
    public final DiscoveryProductDetailActivity activity;

    public ProductPhotoClickListener(DiscoveryProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        int position = tag instanceof Integer ? (Integer) tag : 0;
        activity.openPhotoViewer(position + 1);
    }
}
