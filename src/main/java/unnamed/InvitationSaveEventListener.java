package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.android.view.invitations.InvitationDSPActivity;

/**
 * Listens on both "invitation_save_success" and "invitation_save_fail" for the reorder/delete
 * screen. Both carry the card; a card that still has no id was not saved, so the user is told and
 * can try again. Otherwise the screen closes.
 */
public class InvitationSaveEventListener implements EventListener {
    public final InvitationDSPActivity activity;

    public InvitationSaveEventListener(InvitationDSPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        activity.dismissProgress();
        CardListModel card = data instanceof CardListModel ? (CardListModel) data : null;
        if (card == null || card.getBaseDataModel() == null || TextUtils.isEmpty(card.getBaseDataModel().getId())) {
            activity.showToast("保存失败，请稍后重试");
            return;
        }
        activity.finishActivity();
    }
}
