package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlImageRollView;

/**
 * A roll image that fails to load shows the banner placeholder and stops its loading indicator.
 */
public class ImageRollLoadingListener extends DxlImageLayout.SimpleLoadingListener {
    public final DxlImageRollView.DefaultImagePagerAdapter adapter;

    public ImageRollLoadingListener(DxlImageRollView.DefaultImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingFailed(String imageUri, DxlImageLayout view, DxlImageLayout.FailReason2 failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        view.getImageView().setImageResource(R.drawable.img_banner_top1_ph);
        view.stopLoading();
    }
}
