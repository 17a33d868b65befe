/*
 * Handles the server reply to saving an invitation card and reports the outcome through EventBus
 * channels. It posts either a fail event, or a success event followed by a close-page event. A
 * card without an id takes its id from the reply and gets its preview and share URLs built from
 * it.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.library.controller.BusinessHandler;

import org.json.JSONObject;

public class InvitationSaveHandler extends BusinessHandler {

    public final CardSaver owner;
    public final CardListModel card;

    public InvitationSaveHandler(CardSaver t, RequestCallback3 callback, CardListModel model) {
        super(callback);
        owner = t;
        card = model;
    }

    @Override
    public void onSuccess(Object data) {
        // An empty id marks a card being saved for the first time. A card that already has an id
        // skips parsing and goes straight to the success events.
        if (card.getBaseDataModel().getId().isEmpty()) {
            try {
                JSONObject json = new JSONObject((String) data);
                if (TextUtils.isEmpty(json.optString("id"))) {
                    EventBus.get("invitation_save_fail").post(card);
                    return;
                }
                // The id is set before buildPreviewUrl is called, so that call receives the card
                // with its new id.
                card.getBaseDataModel().setId(json.optString("id"));
                card.setPreviewUrl(
                        CardSaver.buildPreviewUrl(
                                owner,
                                CardInvitationParser.previewUrlTemplate, card));
                // The share URL is the same string as the preview URL.
                card.setShareUrl(
                        card.getPreviewUrl());
            } catch (Exception e) {
                e.printStackTrace();
                EventBus.get("invitation_save_fail").post(card);
                return;
            }
        }
        EventBus.get("invitation_save_success").post(card);
        EventBus.get("invitation_close_bussiness_page").post(card);
    }

    @Override
    public void onFailure(ResultCode c) {
        EventBus.get("invitation_save_fail").post(card);
    }
}
