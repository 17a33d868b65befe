package unnamed;

import android.os.Bundle;

import com.torvara.android.BaseActivity;

/**
 * QQ login before a multi-image share: once the login succeeds the prepared bundle is shared; a
 * failed login shows its message, a cancelled one does nothing.
 */
public class LoginThenShareCallback implements ResultCallback4 {
    public final ShareManager manager;
    public final BaseActivity activity;
    public final Bundle args;

    public LoginThenShareCallback(ShareManager manager, BaseActivity activity, Bundle args) {
        this.manager = manager;
        this.activity = activity;
        this.args = args;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(Object response) {
        ShareManager.forwardBundleToWx(manager, activity, args);
    }

    @Override
    public void onResult(ShareError error) {
        ShareManager.forwardToast(manager, activity, error.message);
    }
}
