/*
 * Opens SimpleImageActivity for an image grid on click, starting it through the adapter's activity
 * and passing the adapter's whole URL list plus the position fixed at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.wedding.WeddingBizCommentImgActivity;

public class ImagePreviewClickListener2 implements View.OnClickListener {

	public final WeddingBizCommentImgActivity.ImageAdapter imageAdapter;
	/**
	 * Position within imageUrls to show first.
	 */
	public final int startIndex;

	public ImagePreviewClickListener2(WeddingBizCommentImgActivity.ImageAdapter imageAdapter, int startIndex) {
		this.imageAdapter = imageAdapter;
		this.startIndex = startIndex;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.imageAdapter.activity, SimpleImageActivity.class);
		// The whole list is sent rather than one URL, so startIndex is an index into it.
		intent.putStringArrayListExtra("urls", this.imageAdapter.imageUrls);
		intent.putExtra("startIndex", startIndex);
		this.imageAdapter.activity.jumpActivity(intent);
	}

}
