/*
 * Passes a dialog cancel on to the stored callback, together with the token fixed at construction.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogCancelListener2 implements DialogInterface.OnCancelListener {
    public final DialogHelper.DialogCallback holder;
    public final ResultCallback4 callback;
    public final Object token;

    public DialogCancelListener2(DialogHelper.DialogCallback holder, ResultCallback4 callback, Object token) {
        this.holder = holder;
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ResultCallback4 cb = this.callback;
        // With no callback, cancelling does nothing. The token may be null and is passed on
        // unchanged.
        if (cb != null) {
            cb.onResult(this.token);
        }
    }
}
