package unnamed;

/**
 * Writes one line to the log file off the caller's thread.
 */
public class LogRunnable implements Runnable {

    public final HttpManager manager;
    public final String content;

    public LogRunnable(HttpManager manager, String content) {
        this.manager = manager;
        this.content = content;
    }

    @Override
    public void run() {
        manager.logDebug(content);
    }
}
