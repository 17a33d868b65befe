/*
 * Captures an AlertController and two views so that a later run, such as one posted to a message
 * queue, calls AlertController.a with the controller's A field and those two views in that order.
 */
package unnamed;

import android.support.v7.app.AlertController;
import android.view.View;

public class AlertDialogRunnable
  implements Runnable
{
  public final AlertController controller;
  public final View firstView;
  public final View secondView;
  
  public AlertDialogRunnable(AlertController controller, View firstView, View secondView)
  {
    this.controller = controller;
    this.firstView = firstView;
    this.secondView = secondView;
  }
  
  @Override
  public void run()
  {
    AlertController.a(this.controller.A, this.firstView, this.secondView);
  }
}
