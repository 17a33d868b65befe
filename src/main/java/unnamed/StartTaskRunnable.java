/*
 * Starts the given PendingTask through PendingTask.start when run.
 */
package unnamed;

public class StartTaskRunnable implements Runnable {
    public final PendingTask task;

    public StartTaskRunnable(PendingTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        PendingTask.start(task);
    }
}
