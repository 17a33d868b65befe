package unnamed;

/**
 * "回复" on a floor of the thread page (from the JS bridge, run on the UI thread): after a login
 * opens the reply screen quoting that floor.
 */
public class ImageClickRunnable implements Runnable {
    public final ThreadDetailJsCallback holder;
    public final String pid;
    public final String username;
    public final String quoteMessage;
    public final String dateline;

    public ImageClickRunnable(ThreadDetailJsCallback holder, String pid, String username, String quoteMessage,
                              String dateline) {
        this.holder = holder;
        this.pid = pid;
        this.username = username;
        this.quoteMessage = quoteMessage;
        this.dateline = dateline;
    }

    @Override
    public void run() {
        UserSession.ensureLogin(holder.activity, new ReplyDialogListener(this), true);
    }
}
