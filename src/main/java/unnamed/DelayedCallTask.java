/*
 * Runnable that passes its stored work item to the owning WorkExecutor's process method when run,
 * so the call can be posted or scheduled.
 */
package unnamed;

public class DelayedCallTask implements Runnable {
    public final WorkExecutor owner;
    public final WorkExecutor.WorkItem item;

    public DelayedCallTask(WorkExecutor e, WorkExecutor.WorkItem i) {
        owner = e;
        item = i;
    }

    @Override
    public void run() {
        owner.process(item);
    }
}
