/*
 * Dismisses its dialog first and then passes the same view to the wrapped listener; with a null
 * listener the click only dismisses.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public class DismissOnClickListener implements View.OnClickListener
{
  public final DialogManager owner;
  public final Dialog dialog;
  public final View.OnClickListener listener;

  public DismissOnClickListener(DialogManager owner, Dialog dialog, View.OnClickListener listener)
  {
    this.owner = owner;
    this.dialog = dialog;
    this.listener = listener;
  }

  @Override
  public void onClick(View v)
  {
    this.dialog.dismiss();
    if (this.listener != null)
      this.listener.onClick(v);
  }
}
