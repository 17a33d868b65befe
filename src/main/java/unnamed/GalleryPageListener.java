/*
 * Keeps the activity's page counter in step with the gallery by writing "pos/count", for example
 * "3/10", on each page change.
 */
package unnamed;

import com.torvara.android.view.overseaswedding.OverseasWeddingImageActivity;
import com.torvara.android.widget.DxlImageGalleryView;

public class GalleryPageListener implements DxlImageGalleryView.PageSelectedListener {

	public final OverseasWeddingImageActivity activity;

	public GalleryPageListener(OverseasWeddingImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int pos, int count) {
		activity.pageText.setText(pos + "/" + count);
	}
}
