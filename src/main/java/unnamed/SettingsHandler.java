package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread end of the settings' cache clearing: message CACHE_CLEARED closes the progress and
 * says the cache is clear.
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
        }
    }
}
