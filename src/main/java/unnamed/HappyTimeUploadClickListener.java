/*
 * Closes out a photo upload on the post-photo screen when the view is clicked. It logs a
 * completion event, dismisses the shared progress dialog and then hands control back to the
 * activity.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.happytime.HappyTimePostPhotoActivity;

public class HappyTimeUploadClickListener implements View.OnClickListener {
    public final HappyTimePostPhotoActivity activity;

    public HappyTimeUploadClickListener(HappyTimePostPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The completion event is logged only when the activity's autoFinish flag is set.
        // Dismissing the dialog and finishing the upload happen either way.
        if (activity.autoFinish) {
            AnalyticsHelper.logEvent(activity, "\u5e78\u798f\u65f6\u5149",
                    "LoveAlbum_Upload_Done", "\u4e0a\u4f20_\u5b8c\u6210");
        }
        // The dialog is dismissed before onUploadComplete runs, so it is already gone by the time
        // the activity reacts.
        HappyTimePostPhotoActivity.getProgressDialog(activity).dismiss();
        activity.onUploadComplete();
    }
}
