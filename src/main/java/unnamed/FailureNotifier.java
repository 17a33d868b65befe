/*
 * Only the task is read: the load listener is taken from the task's method config when run, not at
 * construction, and nothing happens when it is null.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

/**
 * Tells the config's load listener that a request failed.
 */
public class FailureNotifier implements Runnable {

    public final BusinessHandler handler;
    public final NetworkTask task;

    public FailureNotifier(BusinessHandler handler, NetworkTask task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void run() {
        LoadListener listener = task.getMethod().startListener;
        if (listener != null) {
            listener.onLoadFail();
        }
    }
}
