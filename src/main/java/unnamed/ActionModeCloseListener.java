/*
 * Click handler that ends an action mode: any click on the view it is attached to finishes the
 * mode through the stored callback, whichever view was clicked.
 */
package unnamed;

import android.support.v7.widget.ActionBarContextView;
import android.view.View;

public class ActionModeCloseListener implements View.OnClickListener {
    
    public final ActionBarContextView actionBarView;
    public final ActionModeCallback actionModeCallback;
    
    public ActionModeCloseListener(ActionBarContextView actionBarContextView, ActionModeCallback actionModeCallback) {
        this.actionBarView = actionBarContextView;
        this.actionModeCallback = actionModeCallback;
    }
    
    @Override
    public void onClick(View view) {
        actionModeCallback.finish();
    }
}
