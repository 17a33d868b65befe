/*
 * Captures a context, label and title so that ContextActions.perform can be run later as a
 * Runnable, with null as its last argument.
 */
package unnamed;

import android.content.Context;

public final class DeferredAction implements Runnable {
    public final Context context;
    public final String label;
    public final String title;

    public DeferredAction(Context context, String label, String title) {
        this.context = context;
        this.label = label;
        this.title = title;
    }

    @Override
    public void run() {
        ContextActions.perform(this.context, this.label, this.title, null);
    }
}
