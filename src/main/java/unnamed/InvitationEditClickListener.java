/*
 * Turns clicks on three buttons into the activity's loadFailed and running flags. Success clears
 * both, error sets loadFailed and clears running, and start changes nothing; any other view id
 * falls through with no effect.
 */
package unnamed;

import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.invitations.EditInvitationInfoActivity;

public class InvitationEditClickListener implements View.OnClickListener {

    public final EditInvitationInfoActivity activity;


    public InvitationEditClickListener(EditInvitationInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //开始
            case R.id.btn_start:

                break;
            //成功
            case R.id.btn_success:
                activity.loadFailed = false;
                activity.running = false;
                break;
            case R.id.btn_error:
                activity.loadFailed = true;
                activity.running = false;
                break;
        }

    }
}
