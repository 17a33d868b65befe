package unnamed;

import com.torvara.android.widget.DxlHomeImgTxt;
import com.torvara.android.widget.DxlImageLayout;

/**
 * When a home tile's image fails to load, the tile shows its fallback image instead.
 */
public class HomeImageLoadListener extends DxlImageLayout.SimpleLoadingListener {
    public final DxlHomeImgTxt owner;

    public HomeImageLoadListener(DxlHomeImgTxt owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingFailed(String imageUri, DxlImageLayout view, DxlImageLayout.FailReason2 failReason) {
        if (view != null && view.mImageView != null && owner.imageLoadFailRes != 0) {
            view.mImageView.setImageResource(owner.imageLoadFailRes);
        }
    }
}
