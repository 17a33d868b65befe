/*
 * Static wrappers over android.util.Log: log is verbose level, and debug, info and error use their
 * matching levels. Each level has a form without a tag that forwards to the tagged form with TAG,
 * and the tagged form turns a null message into the text "null".
 */
package unnamed;

import android.util.Log;

/**
 * The app's log: each call goes to logcat under the given tag (or "dxl" without one).
 */
public class Logger2 {

    public static final String TAG = "dxl";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Short alias of the tagged debug call, with the same level.
     */
    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Writes to standard output instead of logcat, without a tag.
     */
    public static void print(String msg) {
        System.out.println(msg);
    }
}
