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

	@Override
	public void onSelectionChanged(long type, long fileId, boolean selected) {
	}

}
