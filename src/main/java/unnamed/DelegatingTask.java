/*
 * Runnable that, when run, hands its stored payload to TaskHolder.deliver along with the
 * TaskHolder that the owning task refers to.
 */
package unnamed;

public class DelegatingTask implements Runnable {
    public final TaskHolder.Task owner;
    public final ValueHolder2 payload;

    public DelegatingTask(TaskHolder.Task owner, ValueHolder2 payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        TaskHolder.deliver(this.owner.taskHolder, payload);
    }
}
