/*
 * Click listener that dismisses the dialog given to its constructor; the manager is kept in a
 * field, but onClick reads only the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener2 implements View.OnClickListener {
	public final DialogManager host;
    public final Dialog dialog;

    public DialogDismissListener2(DialogManager host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
