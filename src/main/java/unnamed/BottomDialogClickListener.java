/*
 * Click handler for a dialog's negative action: it dismisses the dialog first, then passes the
 * same clicked view to the negative listener stored in the builder's params.
 */
package unnamed;

import android.view.View;

public class BottomDialogClickListener implements View.OnClickListener {
    public final MessageDialog dialog;
    public final MessageDialog.DialogBuilder builder;
    
    public BottomDialogClickListener(MessageDialog.DialogBuilder builder, MessageDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // A missing negative listener is allowed, and the dialog has already been dismissed by
        // then.
        if (MessageDialog.DialogBuilder.getParams(builder).getNegativeListener() != null) {
            MessageDialog.DialogBuilder.getParams(builder).getNegativeListener().onClick(view);
        }

    }
}
