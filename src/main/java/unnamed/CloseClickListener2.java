/*
 * Closes the screen by calling finishActivity on the held RequestCallback3 whenever the attached
 * view is clicked.
 */
package unnamed;

import android.view.View;

public class CloseClickListener2 implements View.OnClickListener {

    public final RequestCallback3 activity;

    public CloseClickListener2(RequestCallback3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishActivity();
    }

}
