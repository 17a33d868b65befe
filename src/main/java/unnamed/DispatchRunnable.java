/*
 * Wraps BatchAdapter.dispatchBatch for one adapter so the call can be posted or scheduled as a
 * Runnable.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final BatchAdapter owner;

    public DispatchRunnable(BatchAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BatchAdapter.dispatchBatch(owner);
    }
}
