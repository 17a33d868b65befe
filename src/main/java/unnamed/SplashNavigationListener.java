package unnamed;

import android.text.TextUtils;

import com.torvara.android.view.GotoHomeActivity;
import com.torvara.android.view.SplashIntroActivity;

public class SplashNavigationListener implements ActionCallback {
    public final SplashIntroActivity activity;

    public SplashNavigationListener(SplashIntroActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears the per-user "show" flag and shows any message from apiConfig, then forwards to the
     * active instance if one exists.
     */
    @Override
    public void onAction() {
        PrefsStore.getInstance("user_order_flag").putBoolean(UserSession.getUserId() + "show", false);

        if (!TextUtils.isEmpty(this.activity.apiConfig.getMessage())) {
            this.activity.showToast(this.activity.apiConfig.getMessage());
        }

        ActionCallback callback = SplashIntroActivity.activeInstance;
        if (callback != null) {
            callback.onAction();
        }
    }

    /**
     * The success argument is ignored. With an active instance it receives false, and otherwise
     * this screen opens GotoHomeActivity before finishing.
     */
    @Override
    public void onActionResult(boolean success) {
        ActionCallback callback = SplashIntroActivity.activeInstance;
        if (callback != null) {
            callback.onActionResult(false);
            this.activity.finishActivity();
        } else {
            this.activity.jumpActivity(GotoHomeActivity.class);
            this.activity.finishActivity();
        }
    }
}
