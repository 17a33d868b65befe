package unnamed;

import com.torvara.android.view.profile.LoginVerifiedActivity;

/**
 * Verification callback: any result, true or false, continues the scene-based verify.
 */
public class LoginVerifiedCallback implements ActionCallback3 {
    public final LoginVerifiedActivity activity;

    public LoginVerifiedCallback(LoginVerifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean accepted) {
        // accepted is ignored; only load (a rejected code) produces the failure toast.
        this.activity.verifyCodeWithScene();
    }

    @Override
    public void load() {
        this.activity.showToast("验证码验证失败，请重新输入");
    }
}
