package unnamed;

import android.text.TextUtils;

import com.torvara.android.view.GotoHomeActivity;
import com.torvara.android.view.SplashIntroActivity;

public class SplashNavigationListener implements ActionCallback3 {
    public final SplashIntroActivity activity;

    public SplashNavigationListener(SplashIntroActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears the per-user "show" flag and shows any message from apiConfig, then forwards to the
     * active instance if one exists.
     */
    @Override
    public void load() {
        PrefsStore.getInstance("user_order_flag").putBoolean(UserSession.getUserId() + "show", false);

        if (!TextUtils.isEmpty(this.activity.apiConfig.getMessage())) {
            this.activity.showToast(this.activity.apiConfig.getMessage());
        }

        ActionCallback3 callback = SplashIntroActivity.activeInstance;
        if (callback != null) {
            callback.load();
        }
    }

    /**
     * The success argument is ignored. With an active instance it receives false; opened from
     * inside the app (a login gate, which UserSession runs once the login is stored) the screen
     * just closes; otherwise it opens GotoHomeActivity before finishing.
     */
    @Override
    public void setLoading(boolean success) {
        ActionCallback3 callback = SplashIntroActivity.activeInstance;
        if (callback != null) {
            callback.setLoading(false);
            this.activity.finishActivity();
        } else if (this.activity.isInside) {
            this.activity.finishActivity();
        } else {
            this.activity.jumpActivity(GotoHomeActivity.class);
            this.activity.finishActivity();
        }
    }
}
