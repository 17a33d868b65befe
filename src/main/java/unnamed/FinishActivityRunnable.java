/*
 * A Runnable that, when run, closes the PreviewWebViewActivity it holds by calling its
 * finishActivity method.
 */
package unnamed;

import com.torvara.android.view.invitations.PreviewWebViewActivity;

public class FinishActivityRunnable implements Runnable {

    public final PreviewWebViewActivity activity;

    public FinishActivityRunnable(PreviewWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finishActivity();
    }
}
