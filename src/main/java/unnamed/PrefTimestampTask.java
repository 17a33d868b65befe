/*
 * A throttled task that, on completion, stores the current time in milliseconds under its key in
 * the owner's preferences. commit writes synchronously before onDone returns.
 */
package unnamed;

/**
 * 完成时记录时间戳的任务
 */
public class PrefTimestampTask extends ThrottleTask.Task {
    public final ThrottleTask owner;
    public final String key;

    public PrefTimestampTask(ThrottleTask owner, ThrottleTask.Callback callback, String key) {
        super(callback);
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void onDone() {
        ThrottleTask.getPreferences(this.owner).edit().putLong(this.key, System.currentTimeMillis()).commit();
    }
}
