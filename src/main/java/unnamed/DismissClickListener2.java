/*
 * Click listener that always dismisses its dialog first and then forwards the clicked view to the
 * wrapped listener when one was given, so with a null listener a click just closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public final View.OnClickListener listener;
    public final DialogManager presenter;

    public DismissClickListener2(DialogManager p, Dialog d, View.OnClickListener l) {
        this.presenter = p;
        this.dialog = d;
        this.listener = l;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        if (this.listener != null) {
            this.listener.onClick(view);
        }
    }
}
