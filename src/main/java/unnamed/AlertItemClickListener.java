/*
 * Relays an adapter-view item click to params.x, passing controller.b and the clicked position. It
 * then dismisses controller.b unless params.H is set.
 */
package unnamed;

import android.support.v7.app.AlertController;
import android.view.View;
import android.widget.AdapterView;

public class AlertItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertController.a params;
    public final AlertController controller;

    public AlertItemClickListener(AlertController.a params, AlertController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        this.params.x.onClick(this.controller.b, position);
        // The handler is called before this check, so it runs whether or not the dismiss follows.
        if (!this.params.H) {
            this.controller.b.dismiss();
        }
    }
}
