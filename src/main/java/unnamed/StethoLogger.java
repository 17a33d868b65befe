/*
 * Level-gated logging facade that sends every message to LogUtil under the tag "stetho". Each
 * method checks isLoggable first. Error and warning levels always pass, while other levels defer
 * to LogUtil.isLoggable. The Format variants build their text with String.format before that
 * check.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public class StethoLogger {

    public static void error(Throwable t, String message) {
        if (isLoggable(Log.ERROR)) {
            LogUtil.error("stetho", message, t);
        }
    }

    public static void error(String message) {
        if (isLoggable(Log.ERROR)) {
            LogUtil.error("stetho", message);
        }
    }

    public static void warnFormat(String format, Object... args) {
        warn(formatMessage(format, args));
    }

    public static void verbose(String message) {
        if (isLoggable(Log.VERBOSE)) {
            LogUtil.verbose("stetho", message);
        }
    }

    public static void warn(String message) {
        if (isLoggable(Log.WARN)) {
            LogUtil.warn("stetho", message);
        }
    }

    public static void info(String message) {
        if (isLoggable(Log.INFO)) {
            LogUtil.info("stetho", message);
        }
    }

    public static void debug(String message) {
        if (isLoggable(Log.DEBUG)) {
            LogUtil.debug("stetho", message);
        }
    }

    public static void warnWithThrowable(Throwable t, String message) {
        if (isLoggable(Log.WARN)) {
            LogUtil.warn("stetho", message, t);
        }
    }

    public static boolean isLoggable(int level) {
        switch (level) {
            case Log.ERROR:
            case Log.WARN:
                // errors and warnings are always logged
                return true;
            default:
                // Verbose, debug, info and any other level go through LogUtil's own check for the
                // same tag.
                return LogUtil.isLoggable("stetho", level);
        }
    }

    public static String formatMessage(String format, Object... args) {
        // Locale.US keeps number formatting the same on every device locale; for example, "%.1f"
        // with 1.5 gives "1.5" rather than "1,5".
        return String.format(Locale.US, format, args);
    }

    public static void verboseFormat(String format, Object... args) {
        // The message is formatted even when verbose output is disabled, so the formatting cost is
        // always paid.
        verbose(formatMessage(format, args));
    }

}
