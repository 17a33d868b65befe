/*
 * Handles the title bar of the invitation editor. The left button leaves for the invitation index
 * and closes this screen. The first right button logs a send event and opens the options dialog,
 * and the second right button does nothing.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.view.invitations.EditInvitationActivity;
import com.torvara.android.view.invitations.InvitationIndexActivity;
import com.torvara.android.widget.DxlTitleView;

public class InvitationEditTitleListener implements DxlTitleView.TitleClickListener {
    public final EditInvitationActivity activity;

    public InvitationEditTitleListener(EditInvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLeftButtonClick() {
        Intent intent = new Intent(activity, InvitationIndexActivity.class);

        activity.jumpActivity(intent);
        activity.finishActivity();

        return false;
    }

    @Override
    public void onRightButton1Click() {
        AnalyticsHelper.logEvent(activity, "编辑喜帖", "B_BianJiXiTie_Send", "发送");

        activity.showOptionsDialog();
    }

    @Override
    public void onRightButton2Click() {
    }
}
