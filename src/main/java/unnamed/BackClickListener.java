/*
 * Closes the activity held by the given ExitConfirmBackListener when the view is tapped. The
 * listener is used only to reach that activity's finishActivity.
 */
package unnamed;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    public final ExitConfirmBackListener listener;
    
    public BackClickListener(final ExitConfirmBackListener listener) {
        super();
        this.listener = listener;
    }
    
    @Override
    public void onClick(final View view) {
        this.listener.activity.finishActivity();
    }
}
