/*
 * Tap listener for one page of the photo pager. A tap on the photo forwards that page's position
 * to the roll view's image-click listener.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.DxlImageVideoRollView;
import com.torvara.android.widget.photoview.PhotoView;

public class PhotoTapListener implements PhotoView.OnViewTapListener {
    public final DxlImageVideoRollView.PhotoPagerAdapter outer;
    public final int position;

    public PhotoTapListener(DxlImageVideoRollView.PhotoPagerAdapter photoPagerAdapter, int i) {
        this.outer = photoPagerAdapter;
        this.position = i;
    }

    @Override
    public void onViewTap(View view, float f, float f2) {
        // The roll view is found from the tapped view. With no roll view or no listener the tap is
        // dropped, and null is passed in place of the clicked view.
        DxlImageVideoRollView rollView = PhotoItemClickListener.rollOf(view);
        if (rollView != null && rollView.mOnImageRollViewClickListener != null) {
            rollView.mOnImageRollViewClickListener.onImageClick(null, this.position);
        }
    }
}
