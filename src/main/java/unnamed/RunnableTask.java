/*
 * Wraps a plain Runnable as a WorkExecutor job whose run simply calls it.
 */
package unnamed;

public final class RunnableTask extends WorkExecutor.Job {
    public final Runnable runnable;

    public RunnableTask(Runnable task) {
        this.runnable = task;
    }

    @Override
    public void run() {
        this.runnable.run();
    }
}
