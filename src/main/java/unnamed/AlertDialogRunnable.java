package unnamed;

import android.support.v7.app.AlertController;
import android.view.View;

/**
 * Posts AlertController work to run later with the two views that were captured.
 */
public class AlertDialogRunnable
  implements Runnable
{
  public final AlertController controller;
  public final View firstView;
  public final View secondView;
  
  public AlertDialogRunnable(AlertController paramAlertController, View paramView1, View paramView2)
  {
    this.controller = paramAlertController;
    this.firstView = paramView1;
    this.secondView = paramView2;
  }
  
  @Override
  public void run()
  {
    AlertController.a(this.controller.A, this.firstView, this.secondView);
  }
}
