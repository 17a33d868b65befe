/*
 * Writes error-level logcat lines; a null message is logged as "null".
 */
package unnamed;

import android.util.Log;

public class LogUtils {

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
