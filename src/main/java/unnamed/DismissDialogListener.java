/*
 * Closes the dialog passed to the constructor when the bound view is clicked. The pay activity
 * reference is kept alongside it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.torvara.android.view.pay.PosPayActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final PosPayActivity activity;
    public final Dialog dialog;

    public DismissDialogListener(PosPayActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
