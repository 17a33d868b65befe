/*
 * Click listener that passes every click to ActionController.handleClick for the stored
 * controller, whichever view was clicked.
 */
package unnamed;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {
    public final ActionController target;

    public ButtonClickListener(ActionController target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        ActionController.handleClick(target);
    }
}
