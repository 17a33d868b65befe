/*
 * Captures an AlertController and two views so that a static AlertController call, taking the
 * controller's g field and both views, can run later as a Runnable.
 */
package unnamed;

import android.support.v7.app.AlertController;
import android.view.View;

public class AlertButtonLayoutRunnable implements Runnable {
    public final AlertController alertController;
    public final View firstView;
    public final View secondView;

    public AlertButtonLayoutRunnable(AlertController alertController, View first, View second) {
        this.alertController = alertController;
        this.firstView = first;
        this.secondView = second;
    }

    @Override
    public void run() {
        // The controller's g field is read when run executes, not when this object is built.
        AlertController.a(alertController.g, this.firstView, this.secondView);
    }
}
