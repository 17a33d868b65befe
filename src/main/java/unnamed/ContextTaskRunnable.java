/*
 * Runs ActionUtils.process for a stored Context with a false flag and a null callback, and sends
 * any failure to the shared error reporter.
 */
package unnamed;

import android.content.Context;

public final class ContextTaskRunnable implements Runnable {

    public final Context context;
    public final EventParams callback;

    public ContextTaskRunnable(final Context context) {
        super();
        this.context = context;
        callback = null;
    }

    @Override
    public final void run() {
        try {
            ActionUtils.process(context, false, callback);
        } catch (final Throwable t) {
            ActionUtils.getErrorReporter().report(t);
        }
    }

}
