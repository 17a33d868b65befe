package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.torvara.android.BaseActivity;
import com.torvara.android.model.profile.User;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The signed-in user. The account lives in the settings table (user_id holds the encrypted user
 * line the server hands out, order_user_id the plain id, plus account, name, avatar...), so it
 * survives restarts and the database refresh of DatabaseUtil.
 *
 * Login gates: {@link #checkLogin} and its other names run the action at once when a user is
 * signed in (the callback's {@code setLoading(true)}); otherwise they keep the callback and open
 * the login screen (SplashIntroActivity in its in-app login state). When a login succeeds
 * ({@link #onLoginSuccess}, called by AccountPresenter) each waiting callback gets what it gets
 * when the user was signed in already, {@code setLoading(true)}; a login screen closed without a
 * login ({@link #onLoginFailed}, from the screen's onDestroy) gives {@code load()}.
 */
public class UserSession {

    /** Gate callbacks waiting for a login to finish. */
    public static final ArrayList<ActionCallback3> pendingCallbacks = new ArrayList<ActionCallback3>();

    /** Registration source sent with a login or sign-up when the caller names none. */
    public static final String DEFAULT_SCENE = "app_android";

    /**
     * The login screen (the intro screen in its in-app login state) and its extras. Named by class
     * name so that the 40-odd screens using this class do not pull the intro screen into their
     * compile.
     */
    public static final String LOGIN_ACTIVITY = "com.torvara.android.view.SplashIntroActivity";
    public static final String EXTRA_IS_INSIDE = "isInside";
    public static final String EXTRA_REG_SCENE = "reg_scene";

    // ---- state ----

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserId());
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    /** The user's line as the server knows it ("" when nobody is signed in). */
    public static String getUserId() {
        return setting("user_id");
    }

    public static String getUserLine() {
        return getUserId();
    }

    /** The plain user id (order and card services); the user line when no plain id was stored. */
    public static String getUid() {
        String uid = setting("order_user_id");
        return TextUtils.isEmpty(uid) ? getUserId() : uid;
    }

    /** Key under which per-user preference flags are kept. */
    public static String getAccountKey() {
        return getUserId();
    }

    public static String getMobile() {
        String mobile = PrefsStore.getInstance().getString("login_mobile_phone", "");
        if (TextUtils.isEmpty(mobile)) {
            mobile = sessionState().mobile;
        }
        return mobile == null ? "" : mobile;
    }

    public static String getPhone() {
        return getMobile();
    }

    public static String getStoredValue() {
        return getMobile();
    }

    /** The user's display name. */
    public static String getCurrent() {
        String name = setting("name");
        return TextUtils.isEmpty(name) ? getMobile() : name;
    }

    /** The login cookie the account server set (sent along to web pages). */
    public static String getSession() {
        return PrefsStore.getInstance().getString("login_cookie", "");
    }

    public static String generateRequestId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String resolveScene(String scene) {
        return TextUtils.isEmpty(scene) ? DEFAULT_SCENE : scene;
    }

    public static String sceneFrom(String scene) {
        return resolveScene(scene);
    }

    // ---- login gates ----

    public static void checkLogin(Context context, ActionCallback3 callback) {
        checkLogin(context, callback, false);
    }

    /**
     * Runs callback now when signed in, else opens the login screen and runs it after the login.
     * showLoginForm opens the screen straight on its login form (no intro first).
     */
    public static void checkLogin(Context context, ActionCallback3 callback, boolean showLoginForm) {
        if (isLoggedIn()) {
            if (callback != null) {
                callback.setLoading(true);
            }
            return;
        }
        if (callback != null && !pendingCallbacks.contains(callback)) {
            pendingCallbacks.add(callback);
        }
        openLogin(context, null);
    }

    public static void requireLogin(Context context, ActionCallback3 callback) {
        checkLogin(context, callback, false);
    }

    public static void requireLogin(Context context, ActionCallback3 callback, boolean showLoginForm) {
        checkLogin(context, callback, showLoginForm);
    }

    public static void ensureLogin(Context context, ActionCallback3 callback) {
        checkLogin(context, callback, false);
    }

    public static void ensureLogin(Context context, ActionCallback3 callback, boolean showLoginForm) {
        checkLogin(context, callback, showLoginForm);
    }

    public static void ensureLoginThen(Context context, ActionCallback3 callback) {
        checkLogin(context, callback, false);
    }

    public static void checkLoginAndRun(Context context, ActionCallback3 callback, boolean showLoginForm) {
        checkLogin(context, callback, showLoginForm);
    }

    public static void checkLoginForAction(Context context, ActionCallback3 callback, boolean showLoginForm) {
        checkLogin(context, callback, showLoginForm);
    }

    public static void check(Context context, ActionCallback3 callback) {
        checkLogin(context, callback, false);
    }

    public static void submit(Context context, ActionCallback3 callback) {
        checkLogin(context, callback, false);
    }

    public static void request(Context context, ActionCallback3 callback) {
        checkLogin(context, callback, false);
    }

    /** The push receiver: the stored session is read and the callback runs, signed in or not. */
    public static void load(Context context, ActionCallback3 callback) {
        if (callback != null) {
            callback.setLoading(isLoggedIn());
        }
    }

    /** The web bridge asks for the user (and city); it gets them after a login if needed. */
    public static void requestUserInfo(Context context, ActionCallback3 callback, boolean needCity) {
        checkLogin(context, callback, false);
    }

    /** Forum pages: the forum takes the app's login, so only the app login is needed. */
    public static void syncLogin(Context context, String url, ActionCallback3 callback) {
        checkLogin(context, callback, false);
    }

    /** torvara://login: the login screen, unless someone is signed in already. */
    public static void login(Context context, ActionCallback3 callback) {
        checkLogin(context, callback, true);
    }

    /** Opens the in-app login screen; scene is the registration source (may be null). */
    public static void openLogin(Context context, String scene) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, LOGIN_ACTIVITY);
        intent.putExtra(EXTRA_IS_INSIDE, true);
        if (!TextUtils.isEmpty(scene)) {
            intent.putExtra(EXTRA_REG_SCENE, scene);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- login results ----

    /**
     * Stores a signed-in user (AccountPresenter calls this after a successful login) and runs the
     * callbacks that waited for it.
     */
    public static void onLoginSuccess(User user, String account, String mobile) {
        DatabaseManager db = DatabaseManager.getInstance();
        if (user != null) {
            db.saveSetting("user_id", nonNull(user.getId()));
            db.saveSetting("name", nonNull(user.getName()));
            db.saveSetting("sex", nonNull(user.getSex()));
        }
        if (!TextUtils.isEmpty(account)) {
            db.saveSetting("account", account);
        }
        if (!TextUtils.isEmpty(mobile)) {
            PrefsStore.getInstance().putString("login_mobile_phone", mobile);
        }
        SessionState state = sessionState();
        state.loggedIn = true;
        if (user != null) {
            state.user = user;
        }
        ArrayList<ActionCallback3> callbacks = new ArrayList<ActionCallback3>(pendingCallbacks);
        pendingCallbacks.clear();
        for (ActionCallback3 callback : callbacks) {
            callback.setLoading(true);
        }
    }

    /** A login that failed or was left: the waiting gates give up. */
    public static void onLoginFailed() {
        ArrayList<ActionCallback3> callbacks = new ArrayList<ActionCallback3>(pendingCallbacks);
        pendingCallbacks.clear();
        for (ActionCallback3 callback : callbacks) {
            callback.load();
        }
    }

    /** Signs the user out: the stored account and login cookie are dropped. */
    public static void logout(Context context) {
        DatabaseManager db = DatabaseManager.getInstance();
        String[] keys = {"account", "password", "user_id", "order_user_id", "name", "avatar", "real_name", "sex"};
        for (String key : keys) {
            db.saveSetting(key, "");
        }
        PrefsStore.getInstance().remove("login_cookie");
        sessionState().reset("");
        sessionState().loggedIn = false;
        pendingCallbacks.clear();
    }

    public static SessionState sessionState() {
        return (SessionState) ClassRegistry.forCode("51");
    }

    public static String setting(String key) {
        String value = DatabaseManager.getInstance().getSetting(key);
        return value == null ? "" : value;
    }

    public static String nonNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * A login gate callback written as "on success" / "on failure"; the gate calls
     * setLoading (signed in) or load (no login).
     */
    public abstract static class LoginCallback implements ActionCallback3 {

        public void onSuccess() {
        }

        public void onFailure() {
        }

        @Override
        public void setLoading(boolean wasLoggedIn) {
            onSuccess();
        }

        @Override
        public void load() {
            onFailure();
        }
    }
}
