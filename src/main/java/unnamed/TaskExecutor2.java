package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared background pool that runs request tasks and small database jobs.
 */
public class TaskExecutor2 {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4);

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public static ExecutorService getInstance() {
        return EXECUTOR;
    }
}
