/*
 * Writes a log line only when its level is at least minLevel. The header and message are built
 * through LogBuilder, and the text is passed with the raw arguments to a shared static logger.
 */
package unnamed;

public class LogWriter {
    public static final ResultCallback3 logger = new LogBackend.LogBackendAdapter(new LogBackend());
    public String tag;
    /**
     * Levels below 4 are dropped unless this is lowered.
     */
    public int minLevel = 4;

    public boolean isLoggable(int level) {
        return level >= minLevel;
    }

    public void log(int level, String token, String str) {
        if (isLoggable(level)) {
            LogBuilder builder = createRecord(level, token, str, null);
            String text = builder.buildHeader() + builder.buildMessage();
            logger.onResult(text, level, token, str);
        }
    }

    /**
     * log passes null for the throwable.
     */
    public final LogBuilder createRecord(int level, String token, String str, Throwable t) {
        LogBuilder builder = new LogBuilder(8, this.tag, level, token);
        builder.append(str);
        builder.appendThrowable(t);
        return builder;
    }
}
