/*
 * Adapts a wedding celebration detail screen to the refund tip manager's navigation callback.
 * Confirm and success both just dismiss the progress indicator. Navigation and toast requests go
 * straight to the activity.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

public class CelebrationDetailNavigator implements RefundTipManager.NavigationCallback {
    public final WeddingCelebrationDetailActivity activity;

    public CelebrationDetailNavigator(WeddingCelebrationDetailActivity weddingCelebrationDetailActivity) {
        this.activity = weddingCelebrationDetailActivity;
    }

    /**
     * Has the same effect as onSuccess: the wait ends and nothing else happens.
     */
    @Override
    public void onConfirm() {
        this.activity.dismissProgress();
    }

    @Override
    public void jumpActivity(Class cls) {
        this.activity.jumpActivity(cls);
    }

    @Override
    public void onSuccess() {
        this.activity.dismissProgress();
    }

    @Override
    public void showToast(String message) {
        this.activity.showToast(message);
    }
}
