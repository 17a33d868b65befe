/*
 * On click, runs a login check through UserSession and passes a CelebrationDialogListener bound to
 * this listener to carry out the follow-up.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

public class WeddingCelebrationClickListener implements View.OnClickListener {

    public final WeddingCelebrationDetailActivity activity;

    public WeddingCelebrationClickListener(WeddingCelebrationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserSession.checkLogin(this.activity, new CelebrationDialogListener(this));
    }

}
