/*
 * Click handler that closes a POS pay dialog: it dismisses the dialog it was given, then ends the
 * host PosPayActivity through finishActivity.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.torvara.android.view.pay.PosPayActivity;

public class PosPayCloseListener implements View.OnClickListener {
    public final PosPayActivity activity;
    public final Dialog dialog;

    public PosPayCloseListener(PosPayActivity posPayActivity, Dialog dialog) {
        activity = posPayActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finishActivity();
    }
}
