package unnamed;

import com.torvara.android.BaseActivity;
import com.torvara.android.model.invitations.newcard.CardListModel;

/**
 * Saves and deletes invitation cards, and knows the card page proportions. A save goes to
 * /new/card/savecard; InvitationSaveHandler then fills a new card's id and preview URL and posts
 * "invitation_save_success" (or "invitation_save_fail").
 */
public class CardSaver {

    /** Card pages are 56 wide by 90 high, as the template grid draws them. */
    public static final int PAGE_WIDTH = 56;
    public static final int PAGE_HEIGHT = 90;

    public static int heightForWidth(int width) {
        return width * PAGE_HEIGHT / PAGE_WIDTH;
    }

    /**
     * Fills the preview template: %1 the template id, %2 the user id, %3 the card id.
     */
    public static String buildPreviewUrl(CardSaver saver, String template, CardListModel card) {
        String url = template.replace("%1", card.getTplId() == null ? "" : card.getTplId());
        url = url.replace("%2", UserSession.getUserId());
        return url.replace("%3", card.getBaseDataModel().getId() == null ? "" : card.getBaseDataModel().getId());
    }

    /**
     * Sends the whole card; with showProgress a "保存中" progress covers the screen until the
     * answer arrives.
     */
    public void save(BaseActivity activity, CardListModel card, boolean showProgress) {
        if (card == null) {
            return;
        }
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        if (showProgress) {
            config.setLoadingListener(new ActivityHolder(activity, "保存中"));
        }
        config.build();
        new CardRequests(config).saveCard(new InvitationSaveHandler(this, activity, card), card);
    }

    /**
     * Deletes the card on the server (/new/card/delcard); InvitationDeleteHandler then posts
     * "invitation_delete_success". With showProgress a "删除中" progress covers the screen.
     */
    public void deleteCard(BaseActivity activity, CardListModel card, boolean showProgress) {
        if (card == null || card.getBaseDataModel() == null) {
            return;
        }
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        if (showProgress) {
            config.setLoadingListener(new ActivityHolder(activity, "删除中"));
        }
        config.build();
        new CardRequests(config).deleteCard(new InvitationDeleteHandler(this, activity, card), card.getBaseDataModel().getId());
    }
}
