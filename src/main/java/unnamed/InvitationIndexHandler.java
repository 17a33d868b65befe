/*
 * Loads the invitation index. A card-model reply is stored and the card list is rebuilt from it;
 * any other reply shows an error toast. A failed request shows the no-connection message.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.android.model.invitations.newcard.CardModel;
import com.torvara.android.view.invitations.InvitationIndexActivity;
import com.torvara.library.controller.BusinessHandler;

public class InvitationIndexHandler extends BusinessHandler {

    public final InvitationIndexActivity activity;

    public InvitationIndexHandler(InvitationIndexActivity invitationIndexActivity, RequestCallback3 callback) {
        super(callback);
        this.activity = invitationIndexActivity;
    }

    @Override
    public void onSuccess(Object data) {
        // The spinner is stopped first on every path, including the error toast.
        activity.swipeRefreshLayout.setRefreshing(false);
        if (data instanceof CardModel) {
            // Stored before the list is rebuilt, because getCardModel below reads it back.
            InvitationIndexActivity.setCardModel(activity, (CardModel) data);
            activity.cardListModels.clear();
            // A blank entry goes in at index 0. With three cards from the server, the list holds
            // four and the first card sits at index 1.
            activity.cardListModels.add(new CardListModel());
            activity.cardListModels.addAll(activity.getCardModel().getCardListModels());
            activity.refreshCardList();
        } else {
            activity.showToast("加载数据出错");
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.showToast(activity.getString(R.string.network_no_connect_text));
    }
}
