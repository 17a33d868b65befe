/*
 * Keeps a log sink's level, on/off switch and formatter, all changeable after construction.
 * Callers go through logIfEnabled, which calls the subclass's write only when the sink is enabled
 * and FlagUtils.hasFlag accepts the sink level against the record level.
 */
package unnamed;

public abstract class AbstractLogger {
    public volatile int level;
    public volatile boolean enabled;
    public LogFormatter formatter;

    public AbstractLogger() {
        this(LogConfig.blockCountLimit, true, LogFormatter.INSTANCE);
    }

    public AbstractLogger(int level, boolean enabled, LogFormatter formatter) {
        // Defaults are assigned first and then replaced through the setters, so a subclass that
        // overrides a setter also sees the constructor arguments.
        this.level = LogConfig.blockCountLimit;
        this.enabled = true;
        this.formatter = LogFormatter.INSTANCE;
        this.setLevel(level);
        this.setEnabled(enabled);
        this.setFormatter(formatter);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setFormatter(LogFormatter formatter) {
        this.formatter = formatter;
    }

    public LogFormatter getFormatter() {
        return this.formatter;
    }

    public abstract void write(int level, Thread thread, long timestamp, String tag, String message, Throwable throwable);

    public void logIfEnabled(int level, Thread thread, long timestamp, String tag, String message, Throwable throwable) {
        if (this.isEnabled() && FlagUtils.hasFlag(this.level, level)) {
            this.write(level, thread, timestamp, tag, message, throwable);
        }
    }
}
