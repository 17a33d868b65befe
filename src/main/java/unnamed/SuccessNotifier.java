/*
 * A Runnable that tells the start listener of the task's method that loading has completed.
 * Nothing happens when no listener is set.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

/**
 * Tells the config's load listener that a request finished successfully.
 */
public class SuccessNotifier implements Runnable {

    public final BusinessHandler handler;
    public final NetworkTask task;

    public SuccessNotifier(BusinessHandler handler, NetworkTask task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void run() {
        // The listener is read when run executes, not in the constructor.
        LoadListener listener = task.getMethod().startListener;
        if (listener != null) {
            listener.onLoadMoreComplete();
        }
    }
}
