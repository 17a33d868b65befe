/*
 * Gives static entry points into one shared WorkExecutor: submit a task now, after a delay, or as
 * a Runnable wrapped in RunnableTask.
 */
package unnamed;

public class TaskExecutor {
    public static WorkExecutor executor = new WorkExecutor(true, 20);

    public static void execute(final WorkExecutor.Task task){
        executor.submit(task);
    }

    public static void executeDelayed(final WorkExecutor.Task task, long deloy){
        executor.submit(task, deloy);
    }

    public static void execute(final Runnable runnable){
        executor.submit(new RunnableTask(runnable));
    }
}
