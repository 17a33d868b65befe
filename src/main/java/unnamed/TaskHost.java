package unnamed;

/**
 * Runs the task that TaskHostRunnable posts.
 */
public abstract class TaskHost {
    public abstract void runTask();

    public static void runTask(TaskHost host) {
        host.runTask();
    }
}
