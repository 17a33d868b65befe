/*
 * Opens the link behind a tapped banner image: the tapped position selects a URI string from the
 * activity's goodsImages, and DeepLinkRouter opens it.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;
import com.torvara.android.widget.DxlImageRollView;

public class WeddingCelebrationImageClickListener implements
        DxlImageRollView.OnImageClickListener {
    public final WeddingCelebrationDetailActivity activity;

    public WeddingCelebrationImageClickListener(
            WeddingCelebrationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View imageView, int pos) {
        // pos must be a valid index into goodsImages, or get throws.
        String uri = activity.goodsImages.get(pos);
        DeepLinkRouter.openUri(activity, activity, Uri.parse(uri), null);
    }

}
