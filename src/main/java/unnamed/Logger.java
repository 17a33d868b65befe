package unnamed;

import android.util.Log;

/**
 * Debug log line with a tag.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
