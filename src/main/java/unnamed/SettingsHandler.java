package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread end of the settings' cache clearing and logout: message CACHE_CLEARED closes the
 * progress and says the cache is clear; AccountRequest.LOGGED_OUT closes it and builds the rows again
 * for the signed-out user.
 */
public class SettingsHandler extends Handler {
    public static final int CACHE_CLEARED = 1;

    public final SettingsFragment fragment;

    public SettingsHandler(SettingsFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == CACHE_CLEARED) {
            fragment.dismissProgress();
            fragment.showToast("缓存已清理");
        } else if (msg.what == AccountRequest.LOGGED_OUT) {
            fragment.dismissProgress();
            fragment.container.removeAllViews();
            fragment.addSettingItems();
            fragment.bindClickListeners();
        }
    }
}
