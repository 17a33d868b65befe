package unnamed;

/**
 * Task that StartTaskRunnable starts.
 */
public abstract class PendingTask {
    public abstract void start();

    public static void start(PendingTask task) {
        task.start();
    }
}
