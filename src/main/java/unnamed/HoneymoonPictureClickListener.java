/*
 * Responds to a tap on the honeymoon picture carousel by logging a view-large-picture analytics
 * event. It then opens the image viewer over the wedding's image models at the tapped position, so
 * browsing starts from the picture that was tapped.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.DxlImageRollView;

public class HoneymoonPictureClickListener implements DxlImageRollView.OnImageClickListener {
    public final OverseasWeddingDetailFragment owner;

    public HoneymoonPictureClickListener(OverseasWeddingDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {
        AnalyticsHelper.logEvent(OverseasWeddingDetailFragment.hostActivityX(owner), "蜜月详情页", "MiYueDetail_BigPictures", "查看大图");
        OverseasWeddingDetailFragment.openImageViewer(owner, OverseasWeddingDetailFragment.getWedding(owner).getImageModels(), position);
    }
}
