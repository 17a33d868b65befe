package unnamed;

import com.torvara.android.view.invitations.TemplatesActivity;

/**
 * Upload progress listener for templates; selection changes are ignored.
 */
public class TemplatesListener implements UploadProgressListener {
	public final TemplatesActivity activity;

	public TemplatesListener(TemplatesActivity activity) {
		this.activity = activity;
	}

	/**
	 * Upload progress of the template photos: a progress shows while they upload and closes with
	 * the last report.
	 */
	@Override
	public void onProgress(long totalBytes, long downloadedBytes, boolean isDone) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isDone) {
					activity.dismissProgress();
				} else {
					activity.showProgress("", "上传中...", false, null);
				}
			}
		});
	}

}
