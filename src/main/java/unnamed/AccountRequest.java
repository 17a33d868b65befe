package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * Account actions of the settings screen. The server keeps no session of its own (the login
 * cookie is the session), so signing out is local: the stored account and cookie are dropped and the
 * caller's handler then gets LOGGED_OUT.
 */
public class AccountRequest {
    public static final int LOGGED_OUT = 2;

    public final Context context;

    public AccountRequest(Context context) {
        this.context = context;
    }

    public void logout(Handler handler) {
        UserSession.logout(context);
        if (handler != null) {
            handler.obtainMessage(LOGGED_OUT).sendToTarget();
        }
    }
}
