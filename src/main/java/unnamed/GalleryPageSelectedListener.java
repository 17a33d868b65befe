package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.torvara.android.view.common.BaseImageActivityNew;
import com.torvara.android.widget.DxlImageGalleryView;

/**
 * Shows "look at the package" only for photos that belong to a package (a goodsId at that page).
 */
public class GalleryPageSelectedListener implements DxlImageGalleryView.PageSelectedListener {
    public final BaseImageActivityNew activity;

    public GalleryPageSelectedListener(BaseImageActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int pos, int size) {
        activity.pageIndex = pos;
        boolean hasSeries = activity.goodsIds != null && pos >= 0 && pos < activity.goodsIds.size()
                && !TextUtils.isEmpty(activity.goodsIds.get(pos));
        activity.lookTaoxiText.setVisibility(hasSeries ? View.VISIBLE : View.GONE);
    }
}
