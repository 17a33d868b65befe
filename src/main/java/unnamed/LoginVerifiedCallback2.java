/*
 * Callback for the verified-login screen. Its setLoading shows the service's message, opens the
 * go-home screen and closes the current activity whatever the boolean is, and load does nothing.
 */
package unnamed;

import com.torvara.android.view.GotoHomeActivity;
import com.torvara.android.view.profile.LoginVerifiedActivity;

public class LoginVerifiedCallback2 implements ActionCallback3 {
    public final LoginVerifiedActivity activity;

    public LoginVerifiedCallback2(LoginVerifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean success) {
        activity.showToast(activity.service.getMessage());
        activity.jumpActivity(GotoHomeActivity.class);
        activity.finishActivity();
    }

    @Override
    public void load() {

    }
}
