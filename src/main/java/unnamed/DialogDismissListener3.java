/*
 * Click listener that closes its dialog if it is showing, then passes the stored data object to
 * the result callback, if one is set.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener3 extends DialogHelper.DialogCallback.DialogDismissBase
{
    public final DialogHelper.DialogCallback host;
    public final ResultCallback4 callback;
    public final Object callbackData;

    public DialogDismissListener3(DialogHelper.DialogCallback owner, Dialog dialog, ResultCallback4 resultCallback, Object data)
    {
        // The superclass is an inner class of DialogCallback, so its constructor needs owner as
        // the enclosing instance.
        owner.super(dialog);
        host = owner;
        callback = resultCallback;
        callbackData = data;
    }

    @Override
    public void onClick(View view)
    {
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
        if (callback != null)
        {
            callback.onResult(callbackData);
        }
    }
}
