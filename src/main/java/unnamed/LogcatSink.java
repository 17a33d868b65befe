package unnamed;

import android.util.Log;

/**
 * An implementation of a logger sink that writes messages via android's logcat system.
 */
public class LogcatSink implements Logger3 {

    /**
     * The tag for logcat messages.
     */
    public String tag;

    /**
     * Creates a new logcat sink.
     */
    public LogcatSink() {
        // default tag
        this.tag = "xiaomi";
    }

    @Override
    public void log(String message) {
        // Every message goes out at verbose level, with or without a throwable.
        Log.v(tag, message);
    }

    @Override
    public void log(String message, Throwable throwable) {
        Log.v(tag, message, throwable);
    }
}
