/*
 * Click listener that dismisses the given dialog fragment, allowing state loss, and then passes
 * the same view to an optional second listener.
 */
package unnamed;

import android.view.View;

public final class DismissClickListener3 implements View.OnClickListener
{
    public final AlertDialogFragment dialog;
    public final View.OnClickListener listener;

    public DismissClickListener3(final AlertDialogFragment dialog, final View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(final View view) {
        this.dialog.dismissAllowingStateLoss();
        // A null listener is allowed, in which case the click only dismisses.
        if (this.listener != null) {
            this.listener.onClick(view);
        }
    }
}
