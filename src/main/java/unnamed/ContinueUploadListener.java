package unnamed;

import android.content.DialogInterface;

import com.torvara.android.view.happytime.HapyTimeEditAlbumActivity;

/**
 * "继续上传" of the leave-editor dialog: stays and saves (validates, then uploads).
 */
public class ContinueUploadListener implements DialogInterface.OnClickListener {
    public final HapyTimeEditAlbumActivity activity;

    public ContinueUploadListener(HapyTimeEditAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.validateAndSave();
    }
}
