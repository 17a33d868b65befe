package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationWorksDetailActivity;

/**
 * Permission result for the works detail screen. A grant opens the contact dialog with the screen's
 * extra params.
 */
public class WorksRefreshListener2 implements PermissionRequester.PermissionCallback {
    public final WeddingCelebrationWorksDetailActivity activity;

    @Override
    public void onDenied() {
    }

    public WorksRefreshListener2(WeddingCelebrationWorksDetailActivity weddingCelebrationWorksDetailActivity) {
        this.activity = weddingCelebrationWorksDetailActivity;
    }

    @Override
    public void onGranted() {
        WeddingCelebrationWorksDetailActivity weddingCelebrationWorksDetailActivity = this.activity;
        weddingCelebrationWorksDetailActivity.showContactDialog(weddingCelebrationWorksDetailActivity.extraParams);
    }
}
