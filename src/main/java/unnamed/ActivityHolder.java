/*
 * Forwards a request's progress start and end to the host's progress dialog. Without a host, both
 * calls do nothing.
 */
package unnamed;

/**
 * Shows the host's progress dialog while a request runs.
 */
public class ActivityHolder implements ProgressController {

    public final RequestCallback3 activity;

    public final String message;
    public final boolean cancelable;

    /**
     * Defaults to the loading text and a cancelable dialog.
     */
    public ActivityHolder(RequestCallback3 host) {
        this(host, "加载中...", true);
    }

    public ActivityHolder(RequestCallback3 host, String message) {
        this(host, message, true);
    }

    /**
     * The message and the cancel flag are fixed here and reused by every start call.
     */
    public ActivityHolder(RequestCallback3 host, String message, boolean cancelable) {
        this.activity = host;
        this.message = message;
        this.cancelable = cancelable;
    }

    @Override
    public void start() {
        if (activity != null) {
            activity.showProgress(null, message, cancelable, null);
        }
    }

    @Override
    public void dismissProgress() {
        if (activity != null) {
            activity.dismissProgress();
        }
    }
}
