/*
 * Image-load listener for banner pages: when loading fails, it runs the base handling, shows a
 * placeholder banner drawable and stops the layout's loading.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlImageRollView;

public class BannerImageLoadListener extends DxlImageLayout.SimpleLoadingListener {
    public final DxlImageRollView.DefaultImagePagerAdapter rollListener;

    public BannerImageLoadListener(DxlImageRollView.DefaultImagePagerAdapter rollListener) {
        super();
        this.rollListener = rollListener;
    }

    @Override
    public void onLoadingFailed(String imageUri, DxlImageLayout view, DxlImageLayout.FailReason2 failReason) {
        // The superclass handling runs before the placeholder is set.
        super.onLoadingFailed(imageUri, view, failReason);
        view.getImageView().setImageResource(R.drawable.img_banner_top1_ph);
        // Loading is stopped only after the fallback image is in place.
        view.stopLoading();
    }
}
