/*
 * Keeps a boolean array taken from the params object in step with a list's checked rows. Each row
 * tap is then passed on to params.J, together with the row's current checked state and the
 * controller's b field.
 */
package unnamed;

import android.support.v7.app.AlertController;
import android.view.View;
import android.widget.AdapterView;

public class AlertMultiChoiceClickListener implements AdapterView.OnItemClickListener
{
  public final AlertController.a params;
  public final AlertController.RecycleListView listView;
  public final AlertController controller;

  public AlertMultiChoiceClickListener(AlertController.a params, AlertController.RecycleListView listView, AlertController controller)
  {
    this.params = params;
    this.listView = listView;
    this.controller = controller;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    boolean[] checkedItems = this.params.F;
    if (checkedItems != null) {
      // position indexes the array directly, so the array needs at least as many slots as the list
      // has rows. If it is null, only the callback below runs.
      checkedItems[position] = this.listView.isItemChecked(position);
    }
    this.params.J.onClick(this.controller.b, position, this.listView.isItemChecked(position));
  }
}
