/*
 * Opens a captioned image viewer for one content block of the host fragment. The block's model is
 * read from the clicked view's tag, keyed by the view's own id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.overseaswedding.WeddingContentModel;
import com.torvara.android.view.common.InformativeImageActivity;

public class ImagePreviewClickListener extends DebouncedClickListener {
    public final OverseasWeddingDetailFragment host;

    public ImagePreviewClickListener(OverseasWeddingDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onViewClick(View view) {
        // The tag is stored under the view's own id, so whoever binds the view must use setTag(id,
        // model).
        WeddingContentModel contentModel = (WeddingContentModel) view.getTag(view.getId());
        Intent intent = new Intent(OverseasWeddingDetailFragment.getHostActivity(host),
                InformativeImageActivity.class);
        // Urls and descriptions both come from the same image model list, so their entries line up
        // by index; the viewer always opens at the first image.
        intent.putExtra("urls",
                OverseasWeddingDetailFragment.getImageUrls(host, contentModel.getImageModels()));
        intent.putExtra("descriptions",
                OverseasWeddingDetailFragment.getContentNames(host, contentModel.getImageModels()));
        intent.putExtra("startIndex", 0);
        host.jumpActivity(intent);
    }
}
