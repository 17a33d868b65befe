package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.model.profile.User;
import com.torvara.android.view.profile.LoginVerifiedActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Account actions of the splash, intro and verification screens, sent through LoginRequest to the
 * account server: the start-up login check, password login, SMS-code login / sign-up and code
 * checks. A successful login is stored through {@link UserSession#onLoginSuccess}; the screen's
 * callback then gets setLoading(false) (success) or load() (failure, after a toast with the
 * server's message).
 */
public class AccountPresenter {

    public final RequestCallback3 host;

    /** The login result holder (registry code "51") the login parsers fill. */
    public final SessionState account = (SessionState) ClassRegistry.forCode("51");

    public AccountPresenter(RequestCallback3 host) {
        this.host = host;
    }

    public static SessionState getAccount(AccountPresenter presenter) {
        return presenter.account;
    }

    /**
     * Start-up check of the stored login (the account server answers from its cookie); handler
     * gets message {@link ActivityHost#MSG_ACCOUNT_LOADED} when the check is over, whatever it said.
     */
    public void load(final Handler handler) {
        new LoginRequest().checkLogin(new BusinessHandler(host) {
            @Override
            public void onSuccess(Object response) {
                handler.sendEmptyMessage(ActivityHost.MSG_ACCOUNT_LOADED);
            }

            @Override
            public void onFailure(ResultCode resultCode) {
                handler.sendEmptyMessage(ActivityHost.MSG_ACCOUNT_LOADED);
            }
        });
    }

    /** Password login. */
    public void login(final String mobile, String password, String scene, final ActionCallback3 callback) {
        LoginResultHandler handler = new LoginResultHandler(mobile, callback);
        handler.scene = scene;
        new LoginRequest().loginWithPassword(handler, mobile, password);
    }

    /** Sign-up (or login) with the SMS code sent to mobile. */
    public void register(String mobile, String code, String scene, ActionCallback3 callback) {
        new LoginRequest().loginWithVerifyCode(new LoginResultHandler(mobile, callback), mobile, code,
                UserSession.resolveScene(scene));
    }

    /** Login with the SMS code, from the verification screen. */
    public void verifyCodeWithScene(String mobile, String code, String scene, ActionCallback3 callback) {
        new LoginRequest().loginWithVerifyCode(new LoginResultHandler(mobile, callback), mobile, code,
                UserSession.resolveScene(scene));
    }

    /** Checks an SMS code only: setLoading(true) when the server accepts it, else load(). */
    public void verifyCode(String mobile, String code, final ActionCallback3 callback) {
        new LoginRequest().verifySmsCode(new BusinessHandler(host) {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof CodeMsgModel && "1".equals(((CodeMsgModel) response).getCode())) {
                    callback.setLoading(true);
                } else {
                    callback.load();
                }
            }

            @Override
            public void onFailure(ResultCode resultCode) {
                callback.load();
            }
        }, mobile, code);
    }

    /** Sends a login code to mobile; handler gets message 1 when the request is over. */
    public void sendCode(String mobile, Handler handler) {
        new LoginRequest().sendSmsCode(new CodeResultHandler(this, host, handler), mobile);
    }

    public void onCodeSuccess() {
        if (host != null) {
            host.showToast("验证码已发送");
        }
    }

    public void onCodeInvalid(Handler handler) {
        if (host != null) {
            host.showToast("请输入11位正确的手机号码");
        }
        handler.sendEmptyMessage(1);
    }

    /** A verified account goes on with the action it was checked for. */
    public static void startVerify(AccountPresenter presenter, String targetId, String targetType, ActionCallback3 callback) {
        if (callback != null) {
            callback.setLoading(true);
        }
    }

    public void onVerified() {
        Logger2.debug("AccountPresenter", "account verified");
    }

    /** Stores a successful login and tells the screen; shows the server's message otherwise. */
    public class LoginResultHandler extends BusinessHandler {
        public final String mobile;
        public final ActionCallback3 callback;
        /** The registration source the login screen was opened with (password login only). */
        public String scene;

        public LoginResultHandler(String mobile, ActionCallback3 callback) {
            super(host);
            this.mobile = mobile;
            this.callback = callback;
        }

        @Override
        public void onSuccess(Object response) {
            SessionState result = response instanceof SessionState ? (SessionState) response : account;
            if (result.isReady() && result.getUser() != null && !TextUtils.isEmpty(result.getUser().getId())) {
                User user = result.getUser();
                // A number the server has not verified ("verified" 0) signs in with an SMS code on
                // the verification screen instead.
                if ("0".equals(user.getVerified()) && ActionController.getActivity(host) != null) {
                    Intent intent = new Intent(ActionController.getActivity(host), LoginVerifiedActivity.class);
                    intent.putExtra("mMobile", mobile);
                    intent.putExtra(UserSession.EXTRA_REG_SCENE, scene);
                    host.jumpActivity(intent);
                    return;
                }
                if (!TextUtils.isEmpty(user.getAvatar())) {
                    DatabaseManager.getInstance().saveSetting("avatar", user.getAvatar());
                }
                // The login form shows this account again next time (AccountCodec format).
                PrefsStore.forName("user_info").putString("account", AccountCodec.encode(mobile));
                UserSession.onLoginSuccess(user, mobile, mobile);
                if (callback != null) {
                    callback.setLoading(false);
                }
            } else {
                // The login parsers keep the server's msg in the password field.
                if (host != null && !TextUtils.isEmpty(result.getPassword())) {
                    host.showToast(result.getPassword());
                }
                if (callback != null) {
                    callback.load();
                }
            }
        }

        @Override
        public void onFailure(ResultCode resultCode) {
            if (callback != null) {
                callback.load();
            }
        }
    }
}
