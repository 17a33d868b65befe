/*
 * Permission result handler bound to one wedding celebration detail activity, which it keeps so
 * the phone dialog can be opened on that activity after a grant.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

public class WeddingCelebrationDetailCallback implements PermissionRequester.PermissionCallback {

    public final WeddingCelebrationDetailActivity activity;

    public WeddingCelebrationDetailCallback(WeddingCelebrationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {

    }

    /**
     * Only a grant needs handling: it opens the phone dialog.
     */
    @Override
    public void onGranted() {
        activity.showPhoneDialog();
    }
}
