package unnamed;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * This class builds a log with log header and log body.
 */
public class LogBuilder {

    public String tag = null;
    public String category = "HMS";
    public int level = 0;
    public long timeMillis = 0L;
    public long threadId = 0L;
    public int processId;
    public int stackDepth = 0;
    public String fileName;
    public int lineNumber;
    public final StringBuilder message = new StringBuilder();

    /**
     * Constructs a new {@code LogBuilder} instance with the given tag, log level, and log category.
     *
     * @param stackDepth The stack depth for capturing the information of the current thread.
     * @param tag Tag for the log to be used.
     * @param level Log level, for example 3 for debug.
     * @param category Log category, "HMS" if null.
     */
    public LogBuilder(int stackDepth, String tag, int level, String category) {
        this.stackDepth = stackDepth;
        this.tag = tag;
        this.level = level;
        if (category != null) {
            this.category = category;
        }
        // The caller's position is captured when the builder is created, so stackDepth counts
        // frames up from the thread's stack-trace call.
        capture();
    }

    /**
     * Captures the information of the current thread.
     * @return Returns the LogBuilder instance.
     */
    public final LogBuilder capture() {
        timeMillis = System.currentTimeMillis();

        Thread currentThread = Thread.currentThread();
        threadId = currentThread.getId();
        processId = android.os.Process.myPid();

        StackTraceElement[] stackTraces = currentThread.getStackTrace();
        // If the stack is shallower than stackDepth, fileName stays null and lineNumber stays 0.
        if (stackTraces.length > stackDepth) {
            StackTraceElement element = stackTraces[stackDepth];
            fileName = element.getFileName();
            lineNumber = element.getLineNumber();
        }

        return this;
    }

    /**
     * Appends the {@code object} to the log message.
     *
     * @param <T> The class type of the data.
     * @param object The data to be appended to the log.
     * @return Returns the {@code LogBuilder} instance.
     */
    public <T> LogBuilder append(T object) {
        message.append(object);
        return this;
    }

    /**
     * Appends throwable to log message.
     *
     * @param throwable Throwable waiting to append.
     * @return Returns the LogBuilder instance.
     */
    public LogBuilder appendThrowable(Throwable throwable) {
        append('\n');
        append(Log.getStackTraceString(throwable));
        return this;
    }

    public final StringBuilder appendHeader(StringBuilder sb) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

        sb.append('[');
        sb.append(sdf.format(timeMillis));
        sb.append(' ');
        sb.append(levelName(level));
        sb.append('/');
        sb.append(category);
        sb.append('/');
        sb.append(tag);
        sb.append(' ');
        sb.append(processId);
        sb.append(':');
        sb.append(threadId);
        sb.append(' ');
        sb.append(fileName);
        sb.append(':');
        sb.append(lineNumber);
        sb.append(']');

        return sb;
    }

    public final StringBuilder appendMessage(StringBuilder sb) {
        sb.append(' ');
        sb.append(message.toString());

        return sb;
    }

    /**
     * Builds a string with the log header information.
     * @return Returns the string.
     */
    public String buildHeader() {
        StringBuilder builder = new StringBuilder();
        appendHeader(builder);
        return builder.toString();
    }

    /**
     * Builds a string with the log message information.
     * @return Returns the string.
     */
    public String buildMessage() {
        StringBuilder builder = new StringBuilder();
        appendMessage(builder);
        return builder.toString();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        appendHeader(builder);
        appendMessage(builder);
        return builder.toString();
    }

    public static String levelName(int level) {
        String levelName = String.valueOf(level);

        // Only levels 3 to 6 get letters; other levels print as their number, for example 2 prints
        // as "2".
        switch (level) {
            case 3:
                levelName = "D";
                break;
            case 4:
                levelName = "I";
                break;
            case 6:
                levelName = "E";
                break;
            case 5:
                levelName = "W";
                break;
        }

        return levelName;
    }
}
