/*
 * Adapts a TaskHost to Runnable by passing it to the static TaskHost.runTask when run.
 */
package unnamed;

public class TaskHostRunnable implements Runnable{
    public final TaskHost host;

    public TaskHostRunnable(TaskHost host) {
        super();
        this.host = host;
    }

    @Override
    public void run() {
        TaskHost.runTask(this.host);
    }
}
