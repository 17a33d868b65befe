package unnamed;

/**
 * This class represents a Runnable for the PollingTask.
 */
public class OwnerRunnable implements Runnable {
    public final PollingTask owner;

    public OwnerRunnable(final PollingTask owner) {
        this.owner = owner;
    }

    /**
     * The main entry of a runnable.
     */
    @Override
    public void run() {
        // Delegates to PollingTask so the refresh can be posted to a handler or thread as a
        // Runnable.
        PollingTask.refresh(owner);
    }
}
