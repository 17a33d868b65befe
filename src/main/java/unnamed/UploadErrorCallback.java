/*
 * Closes the progress when the request finishes; only a failure also shows a toast asking to retry
 * the upload.
 */
package unnamed;

import com.torvara.android.view.happytime.HapyTimeEditAlbumActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Error side of the free-slots check: closes the progress and asks to retry.
 */
public class UploadErrorCallback extends BusinessHandler {
    public final HapyTimeEditAlbumActivity activity;

    public UploadErrorCallback(HapyTimeEditAlbumActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is not read, so a success never starts an upload here.
        activity.dismissProgress();
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dismissProgress();
        activity.showToast("网络不稳定，请重试上传");
    }
}
