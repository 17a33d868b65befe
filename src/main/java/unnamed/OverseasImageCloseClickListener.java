/*
 * Closes OverseasWeddingImageActivity through its finishActivity method when the attached view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.overseaswedding.OverseasWeddingImageActivity;

public class OverseasImageCloseClickListener implements View.OnClickListener {
	
	public final OverseasWeddingImageActivity activity;
	
	public OverseasImageCloseClickListener(OverseasWeddingImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishActivity();
	}

}
