/*
 * Opens the full-screen image viewer when a picture of the honeymoon detail's roll is tapped. The
 * detail model's keyword list serves as the picture URL list; each URL gets an ItemImageModel
 * named after the detail title, and the tapped position is clamped into range.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.honeymoon.ItemImageModel;
import com.torvara.android.widget.DxlImageRollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A tap on the honeymoon detail's picture roll opens its pictures full screen at the tapped one.
 */
public class HoneymoonRollClickListener implements DxlImageRollView.OnImageClickListener {
    public final HoneymoonDetailFragment fragment;

    public HoneymoonRollClickListener(HoneymoonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A missing detail model or an empty keyword list ends the tap silently, and no analytics
        // event is logged.
        List<String> urls = fragment.detailModel == null ? null : fragment.detailModel.getKeywords();
        if (urls == null || urls.isEmpty()) {
            return;
        }
        AnalyticsHelper.logEvent(fragment.activity, "蜜月详情页", "MiYueDetail_BigPictures", "查看大图");
        // Built in step with the URLs, so image i describes urls.get(i).
        ArrayList<ItemImageModel> images = new ArrayList<ItemImageModel>();
        for (int i = 0; i < urls.size(); i++) {
            ItemImageModel image = new ItemImageModel();
            image.setName(fragment.detailModel.getTitle());
            images.add(image);
        }
        // Clamps the start index: with 3 URLs, position 5 becomes 2, and a negative position
        // becomes 0.
        fragment.openImageViewer(new ArrayList<String>(urls), images, Math.max(0, Math.min(position, urls.size() - 1)));
    }
}
