/*
 * Runnable that sends a report of a throwable as an SDK exception event, built with the context's
 * session, when reporting is enabled.
 */
package unnamed;

import android.content.Context;

/**
 * 汇报SDK自身的exception
 */
public final class SdkExceptionReporter implements Runnable{

    public final Context context;
    public final Throwable throwable;

    public SdkExceptionReporter(Context context, Throwable throwable) {
        this.context = context;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        try {
            if (!DeviceInfo.isReportEnabled()) {
                return;
            }
            SdkErrorEvent errorEvent = new SdkErrorEvent(context, ActionUtils.getSession(context, false, null), throwable, ReportType.SDK_EXCEPTION);
            new ActionOwner(errorEvent).send();
        } catch (Throwable e) {
            ActionUtils.getLogger().error("reportSdkSelfException error: " + e);
        }
    }
}
