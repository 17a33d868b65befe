/*
 * Handles failed image loads in the roll view's plain pager by showing the banner placeholder
 * drawable and stopping the loading indicator.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlImageVideoRollView;

public class RollImageLoadListener extends DxlImageLayout.SimpleLoadingListener {

    public final DxlImageVideoRollView.PlainImagePagerAdapter listener;

    public RollImageLoadListener(DxlImageVideoRollView.PlainImagePagerAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void onLoadingFailed(String imageUri, DxlImageLayout view, DxlImageLayout.FailReason2 failReason2) {
        // The base failure handling runs first, then the placeholder replaces whatever the image
        // view held.
        super.onLoadingFailed(imageUri, view, failReason2);
        view.getImageView().setImageResource(R.drawable.img_banner_top1_ph);
        view.stopLoading();
    }
}
