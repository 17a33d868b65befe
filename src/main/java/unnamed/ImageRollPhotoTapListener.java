package unnamed;

import android.view.View;

import com.torvara.android.widget.DxlImageRollView;
import com.torvara.android.widget.photoview.PhotoView;

/**
 * A tap on a zoomable photo page of DxlImageRollView reports the current page to the roll's image
 * click listener, if one is set.
 */
public class ImageRollPhotoTapListener implements PhotoView.OnViewTapListener {

    public final DxlImageRollView.PhotoPagerAdapter adapter;

    public ImageRollPhotoTapListener(DxlImageRollView.PhotoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        if (adapter.outer.mOnImageRollViewClickListener != null) {
            adapter.outer.mOnImageRollViewClickListener.onItemClick(view, adapter.outer.getCurrentItem());
        }
    }
}
