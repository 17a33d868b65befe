/*
 * Static logging front end where every level method ends in println, which hands the priority, tag
 * and message to the installed LogDelegate or, when none is set, to android.util.Log. The
 * Throwable variants append a newline and the full stack trace text to the message before logging
 * it.
 */
package unnamed;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtil {

	/**
	 * Volatile so that a delegate set on one thread is seen by logging calls on other threads.
	 */
	public static volatile LogDelegate delegate;

	public static void error(String tag, String msg, Throwable e) {
		error(tag, msg + "\n" + stackTraceToString(e));
	}

	public static void verbose(String tag, String message) {
		println(Log.VERBOSE, tag, message);
	}

	public static void warn(String tag, String msg, Throwable e) {
		warn(tag, msg + "\n" + stackTraceToString(e));
	}

	public static void verbose(String tag, String msg, Throwable e) {
		verbose(tag, msg + "\n" + stackTraceToString(e));
	}

	public static void error(String tag, String message) {
		println(Log.ERROR, tag, message);
	}

	public static void debug(String tag, String message) {
		println(Log.DEBUG, tag, message);
	}

	public static void info(String tag, String message) {
		println(Log.INFO, tag, message);
	}

	public static void warn(String tag, String message) {
		println(Log.WARN, tag, message);
	}

	public static String stackTraceToString(Throwable e) {
		final StringWriter stringWriter = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(stringWriter);
		e.printStackTrace(printWriter);
		printWriter.flush();
		return stringWriter.toString();
	}

	public interface LogDelegate {

		void println(int priority, String tag, String message);

        boolean isLoggable(String tag, int level);

    }

    /*
     * Delegation code
     */
	public static void println(int priority, String tag, String message) {
		// Reading the field once into a local keeps the null check and the call on the same
		// delegate, even if another thread swaps the field in between.
		final LogDelegate logDelegate = delegate;
		if (logDelegate != null) {
			logDelegate.println(priority, tag, message);
		} else {
			Log.println(priority, tag, message);
		}
	}

	public static boolean isLoggable(String tag, int level) {
		final LogDelegate logDelegate = delegate;
		if (logDelegate != null) {
			return logDelegate.isLoggable(tag, level);
		} else {
			return Log.isLoggable(tag, level);
		}
	}
}
