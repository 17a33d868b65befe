/*
 * Routes each click on the attached view to the action handler of the fragment reached through the
 * host panel's adapter.
 */
package unnamed;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {

    public final ActionPanel host;

    public ActionClickListener(ActionPanel host){
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.adapter.fragment.onActionClick();
    }
}
