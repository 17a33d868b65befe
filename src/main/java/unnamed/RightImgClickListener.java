package unnamed;

import android.view.View;

import com.torvara.android.view.hotel.VRContentActivity;

/**
 * The right image area of the VR page is its close button: the web view is released and the
 * screen closes.
 */
public class RightImgClickListener implements View.OnClickListener {
    public final VRContentActivity activity;

    public RightImgClickListener(VRContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VRContentActivity.releaseWebView(activity);
        activity.finish();
    }
}
