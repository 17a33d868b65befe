/*
 * Holds a SelectMusicActivity, and any click on the view it is attached to calls that activity's
 * finishActivity, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.invitations.SelectMusicActivity;

// Finishes the activity when tapped.
public class SelectMusicBackListener implements View.OnClickListener {

    public final SelectMusicActivity activity;

    public SelectMusicBackListener(SelectMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finishActivity();
    }
}
