/*
 * Event listener that closes the bound EditInvitationInfoActivity whenever any event arrives; the
 * event object itself is ignored.
 */
package unnamed;

import com.torvara.android.view.invitations.EditInvitationInfoActivity;

/**
 * 回调触发时关闭编辑请柬信息页
 */
public class EditInvitationFinisher implements EventListener {

    public final EditInvitationInfoActivity activity;

    public EditInvitationFinisher(EditInvitationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object e) {
        activity.finishActivity();
    }
}
