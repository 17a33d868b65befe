/*
 * Title-bar handler for InvitationMyActivity. The left button finishes the screen, the first right
 * button hands the activity and its card list model to the CardSaver held by
 * InvitationIndexActivity's static instance, and the second right button does nothing.
 */
package unnamed;

import com.torvara.android.view.invitations.InvitationIndexActivity;
import com.torvara.android.view.invitations.InvitationMyActivity;
import com.torvara.android.widget.DxlTitleView;

/**
 * 我的请柬标题栏点击监听器
 * 左按钮 → 返回
 * 右按钮1 → 交给 CardSaver 处理当前请柬
 */
public class InvitationMyTitleListener implements DxlTitleView.TitleClickListener {

    public final InvitationMyActivity activity;

    public InvitationMyTitleListener(InvitationMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButton1Click() {
        // Requires InvitationIndexActivity.instance to be set; if it is null, this click throws a
        // NullPointerException.
        InvitationIndexActivity indexInstance = InvitationIndexActivity.instance;
        CardSaver helper = indexInstance.cardSaver;
        InvitationMyActivity myActivity = this.activity;
        helper.save(myActivity, InvitationMyActivity.getCardListModel(myActivity), true);
    }

    @Override
    public boolean onLeftButtonClick() {
        activity.finishActivity();
        return false;
    }

    @Override
    public void onRightButton2Click() {
    }
}
