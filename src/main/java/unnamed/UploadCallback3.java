package unnamed;

import com.torvara.android.view.happytime.HappyTimePostPhotoActivity;

/**
 * End of the album upload batch: the result shows (success only when no photo failed).
 */
public class UploadCallback3 implements ImageStore.UploadListener {
    public final HappyTimePostPhotoActivity activity;

    public UploadCallback3(HappyTimePostPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadFinished(int succeeded, final int failed) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (failed > 0) {
                    activity.autoFinish = false;
                }
                activity.finishIfDone();
            }
        });
    }
}
