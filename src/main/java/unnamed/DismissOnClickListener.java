package unnamed;

import android.app.Dialog;
import android.view.View;

public class DismissOnClickListener implements View.OnClickListener
{
  public final DialogManager owner;
  public final Dialog dialog;
  public final View.OnClickListener listener;

  public DismissOnClickListener(DialogManager paramDialogManager, Dialog paramDialog, View.OnClickListener paramOnClickListener)
  {
    this.owner = paramDialogManager;
    this.dialog = paramDialog;
    this.listener = paramOnClickListener;
  }

  @Override
  public void onClick(View paramView)
  {
    // Dismisses before the wrapped listener runs. A null listener only dismisses.
    this.dialog.dismiss();
    if (this.listener != null)
      this.listener.onClick(paramView);
  }
}
