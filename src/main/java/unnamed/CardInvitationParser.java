/*
 * Turns a JSON response into a card model holding an unread count and a list of invitation cards.
 * The data object is read only when the top-level code is the string "1"; otherwise the model
 * comes back with no list set. Each card gets optional base data and audio, a template id, a
 * preview URL filled from the template, the session user id and the base-data id, a share URL
 * copied from the preview URL, and the raw pages string, which the list model parses itself.
 */
package unnamed;

import com.torvara.android.model.invitations.newcard.CardAudiosModel;
import com.torvara.android.model.invitations.newcard.CardBaseDataModel;
import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.android.model.invitations.newcard.CardModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析电子请柬信息列表
 */
public class CardInvitationParser extends JsonParser<CardModel> {


    @Override
    public CardModel parse(String json) throws Exception {
        JSONObject object = new JSONObject(json);
        String code = object.optString("code");
        CardModel cardModel = new CardModel();
        // optString gives an empty string for a missing code, so a missing code takes the same
        // path as any other non-"1" code.
        if ("1".equals(code)) {
            JSONObject dataObject = object.optJSONObject("data");
            List<CardListModel> cardListModels = new ArrayList<>();
            // With code "1" but no data object, the result still gets an empty list and no unread
            // count.
            if (dataObject != null) {
                String unreadCount = dataObject.optString("unread_count");
                cardModel.setUnReadCount(unreadCount);

                JSONArray card_list = dataObject.optJSONArray("card_list");
                if (card_list != null) {
                    for (int i = 0, count = card_list.length(); i < count; i++) {
                        JSONObject cardObject = card_list.optJSONObject(i);
                        CardListModel listModel = new CardListModel();

                        // Fields missing from base_data come back from optString as empty strings.
                        JSONObject base_data = cardObject.optJSONObject("base_data");
                        if (base_data != null) {
                            CardBaseDataModel baseDataModel = new CardBaseDataModel();
                            baseDataModel.setId(base_data.optString("id"));
                            baseDataModel.setBrideName(base_data.optString("bride_name"));
                            baseDataModel.setGroomName(base_data.optString("groom_name"));
                            baseDataModel.setHotelName(base_data.optString("hotel_name"));
                            baseDataModel.setLatitude(base_data.optString("latitude"));
                            baseDataModel.setLongitude(base_data.optString("longitude"));
                            baseDataModel.setWeddingTime(base_data.optString("wedding_time"));
                            baseDataModel.setHotelAddress(base_data.optString("address_detail"));
                            baseDataModel.setPoiID(base_data.optString("poiId"));
                            listModel.setBaseDataModel(baseDataModel);
                        }

                        // A missing template_id becomes an empty string, which then fills the %1
                        // slot of the preview URL.
                        listModel.setTplId(cardObject.optString("template_id"));

                        //audios_attributes
                        JSONObject audio_attributes = cardObject.optJSONObject("audios_attributes");
                        if (audio_attributes != null) {
                            CardAudiosModel audiosModel = new CardAudiosModel();
                            audiosModel.setMusicId(audio_attributes.optString("music_id"));
                            audiosModel.setMusicName(audio_attributes.optString("music_name"));
                            audiosModel.setMusicUrl(audio_attributes.optString("music_url"));
                            listModel.setAudiosModel(audiosModel);
                        }

                        // Must follow the base-data step, because the URL needs its id; a card
                        // without base_data gets no preview URL.
                        if (listModel.getBaseDataModel() != null) {
                            listModel.setPreviewUrl(buildPreviewUrl(listModel));
                        }
                        // Copies whatever preview URL the card has at this point; for a card
                        // without base data, that is the model's untouched value.
                        listModel.setShareUrl(listModel.getPreviewUrl());
                        listModel.getModelsFromJson(cardObject.optString("pages"));
                        cardListModels.add(listModel);
                    }
                }
            }

            // Set on every "1" response, even when no cards were read.
            cardModel.setCardListModels(cardListModels);
        }
        return cardModel;
    }

    /**
     * %1, %2 and %3 take the template id, the session user id and the base-data id. The field is
     * public, static and not final, so assigning it changes every later preview URL.
     */
    public static String previewUrlTemplate = "http://event.acmewed.example/M-tools/invitation/%1/?uid=%2&id=%3&fromApp=0";

    /**
     * Needs base data on the card; parse checks for it before calling. Example: template t7, user
     * 42 and id 9 give t7 in the path and uid=42&id=9 in the query.
     */
    public final String buildPreviewUrl(CardListModel cardListModel) {
        String previewUrl = previewUrlTemplate.replace("%1", cardListModel.getTplId());
        previewUrl = previewUrl.replace("%2", UserSession.getUserId());
        previewUrl = previewUrl.replace("%3", cardListModel.getBaseDataModel().getId());
        return previewUrl;
    }
}
