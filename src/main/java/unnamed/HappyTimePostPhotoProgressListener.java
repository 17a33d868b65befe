/*
 * Listener for the progress bar's completion event that asks the activity to show its result,
 * passing the activity's own autoFinish field as the argument.
 */
package unnamed;

import com.torvara.android.view.happytime.HappyTimePostPhotoActivity;
import com.torvara.android.widget.DxlProgressBar;

public class HappyTimePostPhotoProgressListener implements DxlProgressBar.OnProgressCompleteListener {
	public final HappyTimePostPhotoActivity activity;

	public HappyTimePostPhotoProgressListener(HappyTimePostPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressComplete() {
		this.activity.showResult(this.activity.autoFinish);
	}
}
