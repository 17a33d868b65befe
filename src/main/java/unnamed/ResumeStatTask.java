/*
 * Runnable that reports a resume to ActionUtils, using the app key read from the context; listener
 * is always null because the only constructor sets it so.
 */
package unnamed;

import android.content.Context;

public final class ResumeStatTask
        implements Runnable {

    public final EventListener listener;
    public final Context context;

    public ResumeStatTask(Context context) {
        this.context = context;
        this.listener = null;
    }

    @Override
    public final void run() {
        // A null context only logs an error; nothing is reported.
        if (context == null) {
            ActionUtils.getLogger().error("The Context of StatService.onResume() can not be null!");
            return;
        }
        ActionUtils.onResume(context, KeyUtil.getAppKey(context), listener);
    }
}
