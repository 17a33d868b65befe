package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

public class WeddingCelebrationDetailCallback implements PermissionRequester.PermissionCallback {

    public final WeddingCelebrationDetailActivity activity;

    public WeddingCelebrationDetailCallback(WeddingCelebrationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {

    }

    /**
     * Only denial needs handling; a grant needs nothing further here.
     */
    @Override
    public void onDenied() {
        activity.showPhoneDialog();
    }
}
