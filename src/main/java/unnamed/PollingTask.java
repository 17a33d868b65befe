package unnamed;

/**
 * Task that OwnerRunnable refreshes.
 */
public abstract class PollingTask {
    public abstract void refresh();

    public static void refresh(PollingTask task) {
        task.refresh();
    }
}
